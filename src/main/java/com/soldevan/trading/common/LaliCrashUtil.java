/*
 * Installs itself as the process-wide uncaught exception handler, logs the crash as a tracking
 * record through LaliBuriedUtils, closes all activities and then ends the process. init keeps the
 * handler that was installed before in a static field, and uncaughtException passes the crash on
 * to it before killing the process. On devices whose manufacturer is Xiaomi, four global settings
 * are read first and recorded if any of them is switched on.
 */
package com.soldevan.trading.common;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.ui.base.LaliApplication;

public class LaliCrashUtil implements Thread.UncaughtExceptionHandler {

    private String TAG = this.getClass().getName();
    private static Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    private LaliCrashUtil() {
    }

    public static class CrashHandlerHolder {
        /**
         * Created when CrashHandlerHolder is first loaded; the JVM loads a class once and
         * thread-safely.
         */
        private static final LaliCrashUtil crashhandler = new LaliCrashUtil();
        public static LaliCrashUtil getCrashHandler() {
            return crashhandler;
        }
    }

    public static LaliCrashUtil getInstance() {
        return CrashHandlerHolder.getCrashHandler();
    }

    public void init() {
        // Must run before this handler is set, or the previous handler would be lost.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void recordMiui(){
        String manufacturer = Build.MANUFACTURER;
        if(!TextUtils.isEmpty(manufacturer)&&"Xiaomi".equalsIgnoreCase(manufacturer)){
            checkMiuiOptimizationEnabled();
        }
    }

    private void checkMiuiOptimizationEnabled(){
        StringBuilder sb = new StringBuilder();
        try {
            // Each setting defaults to 0 when absent, and only a value of exactly 1 is reported;
            // the labels are appended without separators.
            int attr = Settings.Global.getInt(LaliApplication.getLaliInstance().getContentResolver(),
                    "miui_optimization", 0);
            if(attr == 1){
                sb.append("miui_optimization:open");
            }

            attr = Settings.Global.getInt(LaliApplication.getLaliInstance().getContentResolver(),
                    "miui_optimize", 0);
            if(attr == 1){
                sb.append("miui_optimize:open");
            }

            attr = Settings.Global.getInt(LaliApplication.getLaliInstance().getContentResolver(),
                    "miui_strict_mode", 0);
            if(attr == 1){
                sb.append("miui_strict_mode:open");
            }

            attr = Settings.Global.getInt(LaliApplication.getLaliInstance().getContentResolver(),
                    "miui_strict", 0);
            if(attr == 1){
                sb.append("miui_strict:open");
            }
        }catch (Exception e){
            // settings that cannot be read are skipped; whatever was collected is still recorded
        }finally {
            if(sb.length()>0){
                LaliBuriedUtils.getInstance().saveBuried("miui","exception",
                        LaliBuriedUtils.buiriedResponse,sb.toString());
            }
        }
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        try {
            String message = e.getLocalizedMessage();
            // Messages over 40 characters keep their first 39: a 50-character message is cut to
            // 39, while one of exactly 40 stays whole. A null message becomes no remark.
            if(message!=null&&!TextUtils.isEmpty(message)&&message.length()>40){
                message = message.substring(0,39);
            }
            recordMiui();
            LaliBuriedUtils.getInstance().saveBuried("exception","exception", LaliBuriedUtils.buiriedRequest,message);
            ActivityHolder.finishAll();
            // Waits one second after recording and closing activities before the crash goes on to
            // the previous handler.
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The kill and exit below end the process when there is no previous handler or when
            // that handler returns.
            if (mDefaultCrashHandler != null) {
                mDefaultCrashHandler.uncaughtException(t, e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
