package com.soldevan.trading.baselib.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: records each activity in ActivityHolder while it lives and offers the start and
 * exit helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHolder.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHolder.removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(buildIntent(clz, bundle));
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(clz, bundle), requestCode);
    }

    /**
     * Starts the target as the root of a new task, clearing the current one.
     */
    public void startNewTaskActivity(Class<?> clz, Bundle bundle) {
        startNewTaskActivity(clz, bundle, true);
    }

    /**
     * Starts the target in a new task; with clearTask the existing task is cleared as well.
     */
    public void startNewTaskActivity(Class<?> clz, Bundle bundle, boolean clearTask) {
        Intent intent = buildIntent(clz, bundle);
        intent.addFlags(newTaskFlags(clearTask));
        startActivity(intent);
    }

    /**
     * Finishes every activity of the app.
     */
    public void exitApp() {
        ActivityHolder.finishAll();
    }

    private Intent buildIntent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    static int newTaskFlags(boolean clearTask) {
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        if (clearTask) {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }
        return flags;
    }
}
