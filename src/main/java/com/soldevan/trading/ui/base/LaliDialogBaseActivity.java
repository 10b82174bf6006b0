package com.soldevan.trading.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseActivity;
import com.soldevan.trading.baselib.activity.BaseApplication;

/**
 * Base of the screens shown as dialogs (an activity with a dialog theme). The layout comes from
 * getLayoutResId(), or getLayoutId() when that gives 0, and is bound with data binding
 * (baseBinding, also as viewBinding). Setup runs in this order: initView, initContent,
 * setBackListener, onSetupComplete; a view with id tv_back, if the layout has one, is the
 * backView.
 */
public abstract class LaliDialogBaseActivity extends BaseActivity implements View.OnClickListener {

    protected ViewDataBinding baseBinding;
    protected ViewDataBinding viewBinding;
    protected View backView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutResId();
        if (layoutId == 0) {
            layoutId = getLayoutId();
        }
        baseBinding = DataBindingUtil.setContentView(this, layoutId);
        viewBinding = baseBinding;
        backView = findViewById(R.id.tv_back);
        initView(savedInstanceState);
        initContent(savedInstanceState);
        setBackListener();
        onSetupComplete();
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initContent(@Nullable Bundle savedInstanceState) {
    }

    public abstract void initListeners();

    public void setBackListener() {
    }

    public void onSetupComplete() {
    }

    public Context getContext() {
        return this;
    }

    /**
     * This screen's resources, or the application's when they cannot be had.
     */
    public Resources getAppResources() {
        try {
            return getResources();
        } catch (Exception e) {
            return BaseApplication.getInstance().getResources();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void hideKeyboard(IBinder token) {
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * True when the touch lands outside the focused text field, so the keyboard can be closed.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }
}
