/*
 * Shows custom toasts at the top of the screen through a lazily created singleton, using the
 * application context, so no Activity is needed. The plain and success variants differ only in the
 * layout they inflate and the weak reference they use for tracking. In both, the message gets 15dp
 * side margins and the toast stretches across the screen width, 60dp below the top. A non-forced
 * call cancels the previous toast of its own kind and records the new one, so rapid calls replace
 * each other instead of queueing. A forced call shows an untracked toast that neither it nor
 * cancelToast can cancel later.
 */
package com.soldevan.trading.ui.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.ScreenUtil;

import java.lang.ref.WeakReference;

/**
 * description ：穿透弹窗的管理
 */
public class LaliToastUtil {

    /**
     * Created on the first getInstance call and kept for as long as the class stays loaded; the
     * check-then-assign is not synchronized.
     */
    private static LaliToastUtil instance;
    /**
     * Last non-forced plain toast; held weakly so the singleton does not keep a finished Toast and
     * its inflated view alive, which means get() may return null at any time.
     */
    private WeakReference<Toast> toastWeakReference;
    /**
     * Last non-forced success toast, tracked apart from the plain one so the two kinds never
     * cancel each other.
     */
    private WeakReference<Toast> dialogSucWeakReference;
    private WeakReference<Toast> notifyWeakReference;

    public static LaliToastUtil getInstance(){
        if(instance == null)instance = new LaliToastUtil();
        return instance;
    }


    /**
     * Cancels each tracked toast that is still reachable; null references and already collected
     * toasts are skipped, and forced toasts are never reached because they are not recorded.
     */
    public void cancelToast(){
        if(toastWeakReference!=null&&toastWeakReference.get()!=null){
            toastWeakReference.get().cancel();
        }
        if(dialogSucWeakReference!=null&&dialogSucWeakReference.get()!=null){
            dialogSucWeakReference.get().cancel();
        }
        if(notifyWeakReference!=null&&notifyWeakReference.get()!=null){
            notifyWeakReference.get().cancel();
        }
    }


    /**
     * Long duration and not forced, so this replaces any plain toast still showing from an earlier
     * non-forced call.
     */
    public void show(String content){
        show(content, Toast.LENGTH_LONG,false);
    }

    /**
     * Long duration and not forced, so this replaces only an earlier success toast and leaves a
     * plain toast alone.
     */
    public void showSuccess(String content){
        showToastSuccess(content, Toast.LENGTH_LONG,false);
    }
    /**
     * Null or empty content returns without showing anything; isForceLoad only decides whether the
     * previous success toast is cancelled and the new one recorded.
     */
    public void showToastSuccess(String content, int duration, boolean isForceLoad){
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if(isForceLoad){
            // Inflated with a null parent, so the layout params set below are the only ones the
            // root view carries.
            View rootView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.view_toast_success_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The same params object goes on both the root and the text view, so both get the 15dp
            // horizontal margins.
            int margin = ScreenUtil.dip2px(15);
            layoutParams.setMargins(margin, 0, margin, 0);
            rootView.setLayoutParams(layoutParams);
            TextView tvNotice = rootView.findViewById(R.id.tv_content);
            tvNotice.setLayoutParams(layoutParams);
            tvNotice.setText(content);
            Toast toast = new Toast(BaseApplication.getInstance());
            // FILL_HORIZONTAL makes the toast span the screen width; the y offset of 60dp pushes
            // it below the top edge.
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, ScreenUtil.dip2px(60));
            toast.setDuration(duration);
            toast.setView(rootView);
            toast.show();
        }else{
            View rootView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.view_toast_success_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = ScreenUtil.dip2px(15);
            layoutParams.setMargins(margin, 0, margin, 0);
            rootView.setLayoutParams(layoutParams);
            TextView tvNotice = rootView.findViewById(R.id.tv_content);
            tvNotice.setLayoutParams(layoutParams);
            tvNotice.setText(content);
            // Cancelling before the new toast is created makes a second call replace the first
            // immediately instead of waiting for it to expire.
            if(dialogSucWeakReference!=null&&dialogSucWeakReference.get()!=null){
                dialogSucWeakReference.get().cancel();
            }
            Toast toast = new Toast(BaseApplication.getInstance());
            // Recorded before show so that a later call or cancelToast can cancel this toast while
            // it is still visible.
            dialogSucWeakReference= new WeakReference<>(toast);
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, ScreenUtil.dip2px(60));
            toast.setDuration(duration);
            toast.setView(rootView);
            toast.show();
        }



    }

    public void show(String content,boolean isForceLoad){
        show(content, Toast.LENGTH_LONG,isForceLoad);
    }

    /**
     * Same flow as showToastSuccess, but it inflates the plain layout and tracks the toast through
     * toastWeakReference; empty content shows nothing.
     */
    public void show(String content, int duration,boolean isForceLoad) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if(isForceLoad){
            View rootView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.view_toast_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = ScreenUtil.dip2px(15);
            layoutParams.setMargins(margin, 0, margin, 0);
            rootView.setLayoutParams(layoutParams);
            TextView tvNotice = rootView.findViewById(R.id.tv_content);
            tvNotice.setLayoutParams(layoutParams);
            tvNotice.setText(content);
            Toast toast = new Toast(BaseApplication.getInstance());
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, ScreenUtil.dip2px(60));
            toast.setDuration(duration);
            toast.setView(rootView);
            toast.show();
        }else{
            View rootView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.view_toast_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = ScreenUtil.dip2px(15);
            layoutParams.setMargins(margin, 0, margin, 0);
            rootView.setLayoutParams(layoutParams);
            TextView tvNotice = rootView.findViewById(R.id.tv_content);
            tvNotice.setLayoutParams(layoutParams);
            tvNotice.setText(content);
            // Only a previous plain toast is cancelled here; a success toast that is showing stays
            // up.
            if(toastWeakReference!=null&&toastWeakReference.get()!=null){
                toastWeakReference.get().cancel();
            }
            Toast toast = new Toast(BaseApplication.getInstance());
            toastWeakReference= new WeakReference<>(toast);
            toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, ScreenUtil.dip2px(60));
            toast.setDuration(duration);
            toast.setView(rootView);
            toast.show();
        }

    }
}
