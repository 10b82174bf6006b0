/*
 * Handles taps on push notifications, delivered as a broadcast carrying an extras map. When the
 * app's main process is running, it records the message id, direction and batch id, then chooses a
 * destination from the direction and the login state. It hands that destination to checkActivity.
 * If LaliMainActivity is on the tracked activity stack, the screen opens at once; otherwise the
 * direction is stored as a pending target in LaliNotificationInfoUtils. Each handled tap is then
 * logged as a click_notification buried event.
 */
package com.soldevan.trading.common.firebase;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationInfoUtils;
import com.soldevan.trading.common.firebase.notify.LaliNotificationListActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.news.LaliNewsListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * 判断app进程是否存活
     * @param context
     * @return
     */
    private boolean isAppRunning(Context context) {
        // Returns true only when a running process has this process's pid and is named after the
        // package, meaning the code runs in the app's main process.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processList) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception while walking the list counts as the main screen being absent.
     */
    private boolean isContainMain(List<Activity> activitys) {
        try {
            for (Activity activity : activitys) {
                if (activity instanceof LaliMainActivity) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Nothing happens when ActivityHolder tracks no activities. An unrecognised direction opens
     * the main screen.
     */
    public void checkActivity(Context context, String direction, String newsId) {
        List<Activity> activitys = ActivityHolder.activitys;
        if (activitys != null && activitys.size() > 0) {
            // 判断栈内是否含有主页面
            if (isContainMain(activitys)) {
                if ("toMain".equals(direction)) {
                    intentMain(context);
                } else if ("toMsgList".equals(direction)) {
                    intentNotification(context);
                } else if ("toNewsList".equals(direction)) {
                    intentNewsAct(context);
                } else {
                    intentMain(context);
                }
            }
            // 不包含主页面
            else {
                // When the main screen is not in the stack, no activity is started; the direction
                // is kept as a pending target instead.
                LaliNotificationInfoUtils.getInstance().setTarget(direction);
            }
        }
    }

    public void intentMain(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LaliMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intentNewsAct(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LaliNewsListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intentNotification(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LaliNotificationListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TAPushTrackHelper.trackBroadcastReceiverNotification(this, context, intent);
        try {
            HashMap map = (HashMap) intent.getSerializableExtra("extras");
            if (isAppRunning(context)) {
                // Clears any earlier pending target before this tap can set a new one.
                LaliNotificationInfoUtils.getInstance().setTarget("");
                String direction = (String) map.get("direction");

                String msgId = (String) map.get("msgId");
                String batchId = (String) map.get("batchId");
                LaliNotificationInfoUtils.getInstance().setNotificationContent(msgId, direction, batchId);

                // Logged-in users keep toMain, toMsgList or toNewsList, and any other direction
                // becomes toMain. Logged-out users always go to toMain, although
                // setNotificationContent above still stored the original direction.
                if (UserManager.getInstance().isLogin()) {
                    if ("toMain".equals(direction)) {
                        checkActivity(context, direction, null);
                    } else if ("toMsgList".equals(direction)) {
                        checkActivity(context, direction, null);
                    } else if ("toNewsList".equals(direction)) {
                        checkActivity(context, direction, null);
                    } else {
                        checkActivity(context, "toMain", null);
                    }
                }
                // 未登录进入主页
                else {
                    checkActivity(context, "toMain", null);
                }

                // Builds key:value pairs, each followed by a comma, for the whole extras map. For
                // example, direction toMsgList and msgId 7 give "direction:toMsgList,msgId:7," in
                // HashMap iteration order.
                Set keySet = map.keySet();
                if (!keySet.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (Object obj : keySet) {
                        String key = (String) obj;
                        String value = (String) map.get(key);
                        builder.append(key).append(":").append(value).append(",");
                    }

                    String buriedSet = builder.toString();
                    LaliBuriedUtils.getInstance().saveBuried("click_notification", "receiver", LaliBuriedUtils.buiriedClick, buriedSet);
                }
            }
        } catch (Exception e) {
            // Any exception, such as missing extras, is printed and stops the rest of the
            // handling.
            e.printStackTrace();
        }
    }
}
