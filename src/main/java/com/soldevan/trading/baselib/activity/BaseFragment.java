package com.soldevan.trading.baselib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soldevan.trading.baselib.utils.ScreenUtil;

/**
 * Fragment base with the same start and exit helpers as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        startActivity(buildIntent(context, clz, bundle));
    }

    public void startNewTaskActivity(Class<?> clz, Bundle bundle) {
        startNewTaskActivity(clz, bundle, true);
    }

    public void startNewTaskActivity(Class<?> clz, Bundle bundle, boolean clearTask) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(context, clz, bundle);
        intent.addFlags(BaseActivity.newTaskFlags(clearTask));
        startActivity(intent);
    }

    public void startAppActivity(Intent intent) {
        if (getContext() != null) {
            startActivity(intent);
        }
    }

    /**
     * Gives the hosting activity's status bar the colour of the given resource.
     */
    public void setStatusBarBg(int colorRes) {
        Activity activity = getActivity();
        if (activity != null) {
            ScreenUtil.appStatusBarBg(activity, ContextCompat.getColor(activity, colorRes));
        }
    }

    public void exitApp() {
        ActivityHolder.finishAll();
    }

    private static Intent buildIntent(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
