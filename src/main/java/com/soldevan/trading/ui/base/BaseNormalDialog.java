/*
 * Base for full-screen dialogs that show immediately, outside any queue. Construction stretches
 * the window edge to edge, inflates the subclass layout and calls initView, and onStart tints the
 * navigation bar when the subclass returns a colour resource. show starts a VTouchAction that sees
 * every dispatched touch, and dismiss reports the close and records a cancel event through
 * LaliDialogBuriedUtils. Although it fetches the DialogManager instance, nothing in this class
 * adds itself to or removes itself from that queue.
 */
package com.soldevan.trading.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.LaliDialogBuriedUtils;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;

public abstract class BaseNormalDialog extends Dialog {
    private VTouchAction vTouchAction;
    public Context context;
    public View mView;
    public DialogManager mDialogManager;


    /**
     * getLayout and initView are called from this constructor, before a subclass constructor body
     * runs, so they cannot rely on fields the subclass assigns.
     */
    public BaseNormalDialog(Context context, int theme) {
        super(context, theme);
        //自定义弹窗布局
        this.context = context;
        setCustomView(context);
    }

    public void setCustomView(Context context) {

        mDialogManager = DialogManager.getInstance();
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.context = context;
        // With a null parent the XML root's layout attributes are dropped; setContentView gives
        // the view match-parent params in the full-size window.
        mView = LayoutInflater.from(getContext()).inflate(getLayout(), null);
        super.setContentView(mView);
        // initView runs after setContentView so the overridden findViewById, which searches mView,
        // finds the inflated views.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            int navigationColor = getNavigationBarColor();
            // Zero leaves the theme's navigation bar colour; any other value is resolved as a
            // colour resource ID through ContextCompat, so a raw ARGB value here would be read as
            // a resource ID.
            if (navigationColor != 0) {
                window.setNavigationBarColor(ContextCompat.getColor(getContext(), navigationColor));
            }
        }
    }

    /**
     * 系统导航栏颜色设置
     *
     * @return 弹窗颜色资源ID
     */
    public abstract int getNavigationBarColor();


    public abstract void initView();

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // vTouchAction is null until show runs, so touches before then are dispatched without
        // tracking.
        if (vTouchAction != null) {
            vTouchAction.handleTouchEvent(ev);
        }
        return coverDispatchTouchEvent(ev);
    }

    /**
     * Override point for dispatch that still lets the tracking above see each event first.
     */
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void show() {
        super.show();
        // Each show creates a new tracker, registered on the window's root view under the runtime
        // class's simple name.
        vTouchAction = new VTouchAction();
        vTouchAction.registerViewTDialog(context, getWindow().getDecorView().getRootView(), this.getClass().getSimpleName());

    }

    /**
     * Reports the close only while the dialog still counts as showing, creating a tracker if show
     * never made one.
     */
    private void unRegisterDialogViewTree() {
        if (isShowing()) {
            if (vTouchAction == null) {
                vTouchAction = new VTouchAction();
            }
            vTouchAction.dialogIsDismiss(context, getWindow().getDecorView().getRootView(),
                    this.getClass().getSimpleName());
        }
    }

    public abstract int getLayout();

    /**
     * Falls back to the application's resources if reading the dialog's context throws, for
     * example when context is null.
     */
    public Resources getAppResource() {
        Resources resources = null;
        try {
            resources = context.getResources();
        } catch (Exception e) {
            resources = BaseApplication.getInstance().getResources();
        }
        return resources;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches only the inflated layout, not the window decor.
        return mView.findViewById(id);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterDialogViewTree();
    }


    /**
     * Shows at once unless the owning Activity is finishing or destroyed, in which case neither
     * the show nor the show event happens.
     */
    public void showDialog() {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()
                    || ((Activity) context).isFinishing()) {
                return;
            }
        }
        show();
        LaliDialogBuriedUtils.getInstance()
                .showDialogEvent(this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        // Dismissing here does not cause any other dialog to be shown.
        super.dismiss();
        unRegisterDialogViewTree();
        LaliDialogBuriedUtils.getInstance()
                .cancelDialogEvent(this.getClass().getSimpleName());
    }

}
