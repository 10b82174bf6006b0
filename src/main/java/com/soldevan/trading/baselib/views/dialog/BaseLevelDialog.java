/*
 * Base for full-screen dialogs whose showing goes through the shared DialogManager queue, so that
 * only the queue's highest-priority entry is put on screen. Each constructor builds the view at
 * once through setCustomView, which fetches the manager, stretches the window, inflates the
 * subclass layout and calls initView. Because these abstract methods run from the superclass
 * constructor, they run before the subclass's own field initializers and constructor body. Callers
 * should use showDialog rather than show, and closing the dialog takes it off the queue.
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

public abstract class BaseLevelDialog extends Dialog {
    public Context context;
    public DialogManager mDialogManager;
    public View mView;

    public BaseLevelDialog(Context context) {
        super(context);
        this.context = context;
        setCustomView(context);
    }

    public BaseLevelDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCustomView(context);
    }

    public BaseLevelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        setCustomView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // cancel() ends here too, so either way of closing takes the dialog off the queue and
        // shows the next one.
        try {
            if (this.mDialogManager != null) {
                this.mDialogManager.removeDialog(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View findViewById(int id) {
        // Lookups search the inflated mView rather than the window, so they resolve as soon as
        // setCustomView has inflated the layout.
        return this.mView.findViewById(id);
    }

    public Resources getAppResource() {
        return BaseApplication.getInstance().getResources();
    }

    /**
     * The returned name picks the dialog's queue priority in DialogManager; a name not listed in
     * DialogLevelSampleName gets the lowest priority, 999.
     */
    public abstract String getDialogLevelName();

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

        // The layout is inflated with no parent, so its root's own layout params are dropped; the
        // MATCH_PARENT window params set above size it instead.
        mView = LayoutInflater.from(getContext()).inflate(getLayout(), null);
        super.setContentView(mView);

        // initView runs last so that its findViewById calls can see the views inflated just
        // before.
        initView();
    }

    public void showDialog() {
        // A dialog whose activity is destroyed or finishing is skipped entirely, neither queued
        // nor shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // The dialog is only queued here; DialogManager shows it once it sorts to the head of the
        // queue.
        if (mDialogManager != null) {
            mDialogManager.showDialog(this);
        }
    }
}
