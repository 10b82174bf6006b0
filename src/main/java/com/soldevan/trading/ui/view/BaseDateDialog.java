package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * Base of the picker dialogs. The content view is built in the constructor, so a picker's views
 * can be set up before show(). The dialog listens to its own show and dismiss; listeners set by
 * callers are called after that.
 */
public abstract class BaseDateDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    protected Activity activity;
    protected View contentView;
    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public BaseDateDialog(@NonNull Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        onInit(null);
        contentView = createContentView();
        setContentView(contentView);
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    /**
     * Called first from the constructor, before the content view exists.
     */
    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    @NonNull
    protected abstract View createContentView();

    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        this.onShowListener = listener;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (onShowListener != null) {
            onShowListener.onShow(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
