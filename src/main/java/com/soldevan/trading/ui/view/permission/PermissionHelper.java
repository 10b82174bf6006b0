package com.soldevan.trading.ui.view.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an activity. When all are already granted, or when the
 * activity forwards a granted result through requestPermissionsResult, the method of the
 * executing object annotated with {@link PermissionSucceed} for that request code is called.
 */
public class PermissionHelper {

    private final Activity activity;
    private Object executeObj;
    private int requestCode;
    private String[] permissions = new String[0];

    private PermissionHelper(Activity activity) {
        this.activity = activity;
        this.executeObj = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper executeObj(Object executeObj) {
        this.executeObj = executeObj;
        return this;
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper requestPermission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            executeSucceed(executeObj, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Called by the activity after it has checked that every permission of the result was
     * granted.
     */
    public static void requestPermissionsResult(Object executeObj, int requestCode, String[] permissions) {
        executeSucceed(executeObj, requestCode);
    }

    private static void executeSucceed(Object executeObj, int requestCode) {
        if (executeObj == null) {
            return;
        }
        for (Method method : executeObj.getClass().getDeclaredMethods()) {
            PermissionSucceed succeed = method.getAnnotation(PermissionSucceed.class);
            if (succeed != null && succeed.requestCode() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(executeObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
