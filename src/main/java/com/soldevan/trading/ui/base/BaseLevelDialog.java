/*
 * Base for full-screen dialogs whose display is queued by the shared DialogManager by priority.
 * Construction stretches the window edge to edge, inflates the subclass layout and calls initView.
 * showDialog hands the dialog to the manager instead of showing it, and the manager calls show
 * once it reaches the head of the queue. show starts a VTouchAction that then sees every touch the
 * dialog dispatches. dismiss reports the close, records a cancel event through
 * LaliDialogBuriedUtils and takes the dialog off the queue so the next one can appear.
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

import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.LaliDialogBuriedUtils;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;

public abstract class BaseLevelDialog extends Dialog {
    private VTouchAction vTouchAction;
    public Context context;
    public View mView;
    public DialogManager mDialogManager;

    /**
     * The layout is built from this constructor, so a subclass's getLayout and initView run before
     * the subclass constructor body and field initializers; they cannot rely on fields the
     * subclass assigns.
     */
    public BaseLevelDialog(Context context, int theme) {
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
        // Inflating with a null parent drops the root's layout attributes from the XML;
        // setContentView then gives the view match-parent params inside the full-size window set
        // above.
        mView = LayoutInflater.from(getContext()).inflate(getLayout(), null);
        super.setContentView(mView);
        // initView runs after setContentView so the overridden findViewById, which searches mView,
        // can find the inflated views.
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // vTouchAction stays null until show runs, so touches before the first show are dispatched
        // but not tracked.
        if (vTouchAction != null) {
            vTouchAction.handleTouchEvent(ev);
        }
        return coverDispatchTouchEvent(ev);
    }

    /**
     * Subclasses can override this hook to change normal dispatch while the tracking above still
     * sees each event first.
     */
    public boolean coverDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void show() {
        super.show();
        // A fresh VTouchAction is made on each show, registered against the window's root view
        // under the runtime class's simple name.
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
            vTouchAction.dialogIsDismiss(context, getWindow().getDecorView().getRootView(), this.getClass().getSimpleName());
        }
    }

    public abstract int getLayout();


    public abstract void initView();
    @Override
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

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
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unRegisterDialogViewTree();
    }

    /**
     * DialogManager maps this name to a queue priority; unrecognised names get the lowest
     * priority, 999.
     */
    public abstract String getDialogLevelName();

    /**
     * Does nothing, not even the show event, when the owning Activity is finishing or destroyed,
     * since showing a window on it would fail. Otherwise the dialog is only queued, so it may
     * appear later or never; the show event is recorded at queue time, not when it becomes
     * visible.
     */
    public void showDialog() {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()
                    || ((Activity) context).isFinishing()) {
                return;
            }
        }
        if (mDialogManager != null) {
            mDialogManager.showDialog(this);
        }
        LaliDialogBuriedUtils.getInstance()
                .showDialogEvent(this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        // Removal from the queue comes last, because removeDialog at once shows the next queued
        // dialog.
        super.dismiss();
        unRegisterDialogViewTree();
        LaliDialogBuriedUtils.getInstance()
                .cancelDialogEvent(this.getClass().getSimpleName());
        // cancel() ends here too, so either way of closing takes the dialog off the queue and
        // shows the next one.
        try {
            // Failures while removing are swallowed so dismissing never throws from queue
            // bookkeeping.
            if (mDialogManager != null) {
                mDialogManager.removeDialog(this);
            }
        } catch (Exception e) {
        }
    }

}
