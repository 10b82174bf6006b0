package com.soldevan.trading.ui.view.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Requests one runtime permission and reports the outcome to its listener. A refusal tells
 * whether the user has banned further requests ("don't ask again"), so the caller can send the
 * user to the system settings instead.
 */
public class PermissionPicUtils {

    public interface OnPermissionListener {
        void denied(String permission, boolean isUserBanned);

        void granted(String permission);
    }

    private final OnPermissionListener listener;
    private Activity activity;
    private int requestCode = -1;

    public PermissionPicUtils(OnPermissionListener listener) {
        this.listener = listener;
    }

    public void checkPermission(Activity activity, String permission, int requestCode) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        this.requestCode = requestCode;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.granted(permission);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                listener.granted(permissions[i]);
            } else {
                boolean banned = activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                listener.denied(permissions[i], banned);
            }
        }
    }
}
