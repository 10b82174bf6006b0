/*
 * Base for full-screen dialogs that show directly, outside the DialogManager priority queue. Each
 * constructor builds the view at once through setCustomView, which stretches the window, inflates
 * the subclass layout and then calls initView. These calls run before the subclass's own
 * constructor body does.
 */
package com.soldevan.trading.baselib.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.soldevan.trading.baselib.activity.BaseApplication;

public abstract class BaseNormalDialog extends Dialog {
    public Context context;
    public DialogManager mDialogManager;
    public View mView;

    public BaseNormalDialog(Context context) {
        super(context);
        this.context = context;
        setCustomView(context);
    }

    public BaseNormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCustomView(context);
    }

    public BaseNormalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setCustomView(context);
    }

    @Override
    public View findViewById(int id) {
        // The search goes through the inflated mView, so it finds the views that initView expects.
        return this.mView.findViewById(id);
    }

    public Resources getAppResource() {
        return BaseApplication.getInstance().getResources();
    }

    public abstract int getLayout();

    public abstract void initView();

    public void setCustomView(Context context) {

        mDialogManager = DialogManager.getInstance();

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

        this.context = context;

        // The layout is inflated with no parent; the MATCH_PARENT window params set above decide
        // its size.
        mView = LayoutInflater.from(getContext()).inflate(getLayout(), null);
        super.setContentView(mView);

        initView();
    }

    public void showDialog() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Nothing is shown when the hosting activity is destroyed or finishing.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // show is called directly, so this dialog is not ordered against dialogs queued in
        // DialogManager.
        show();
    }
}
