/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities in an
 * Application lifecycle callback. registerActivityCallBack must be called with the Application
 * before any tracking happens; a null Application registers nothing. When the count drops to zero
 * the app is treated as gone to the background. When the count rises back to one after some
 * activity has stopped, the app is treated as back in front. Each transition notifies a lazily
 * created VTouchAction and the optional AppFontBackListener, updates appIsOnFront and sends a
 * tracking event.
 */
package com.soldevan.trading.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.iter.AppFontBackListener;
import com.soldevan.trading.ui.viewtree.collect.VTouchAction;

public class AppFontBackUtils {
    private VTouchAction vTouchAction;
    public AppFontBackListener appFontBackListener;
    /**
     * Started minus stopped activities; 0 means none is visible.
     */
    private int activityStartCount = 0;
    /**
     * Stays true until the first stop, so the launch itself (count 0 to 1) is not reported as a
     * return to the front.
     */
    private boolean isFirstAppStart = true;
    /**
     * Starts true, so before any lifecycle event the app counts as in front.
     */
    public boolean appIsOnFront = true;

    /**
     * Returns true while the app is in the foreground.
     */
    public boolean isAppOnFront(){
        return appIsOnFront;
    }



    public void registerActivityCallBack(Application application) {
        if(application == null) {
            return ;
        }
        // Each call adds another callback writing the same fields, so calling it twice moves the
        // count twice per event.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activityStartCount++;
                // Example: launch A gives count 1 with the flag still true, so nothing is
                // reported. Opening B gives count 2, and A stopping gives count 1 with the flag
                // cleared. Pressing home gives 0, which is background. Returning gives 1, which is
                // front.
                if(activityStartCount==1&&!isFirstAppStart) {
                    // app 回到前台
                    if(vTouchAction == null) {
                        // Created on the first transition in either direction and reused after
                        // that.
                        vTouchAction = new VTouchAction();
                    }
                    // false is passed on return to the front here and true on leaving.
                    vTouchAction.handleFrontBackChange(false);
                    if(appFontBackListener!=null) {
                        appFontBackListener.onAppFontBackChange(true);
                    }
                    appIsOnFront = true;
                    LaliBuriedUtils.getInstance().synBuriedOnline("switch","main",LaliBuriedUtils.buiriedLoadComplete,"backToFront");
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityStartCount--;
                // Cleared on any stop, even one that leaves the count above zero, such as
                // switching between activities.
                isFirstAppStart = false;
                if(activityStartCount==0) {
                    // app 到background
                    if(vTouchAction == null) {
                        vTouchAction = new VTouchAction();
                    }
                    vTouchAction.handleFrontBackChange(true);
                    if(appFontBackListener!=null) {
                        appFontBackListener.onAppFontBackChange(false);
                    }
                    appIsOnFront = false;

                    LaliBuriedUtils.getInstance().synBuriedOnline("switch","main",LaliBuriedUtils.buiriedLoadComplete,"frontToBack");
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Passing null turns off notifications; the tracking state keeps updating.
     */
    public void setAppFontBackListener(AppFontBackListener fontBackListener) {
        appFontBackListener = fontBackListener;
    }

}
