/*
 * Keeps one shared list of LaliNotificationCallBack observers. Callers register and unregister
 * observers, and updateNotifyObservable sends a single notifyCallBack to every non-null one in
 * registration order. getInstance creates the one instance on first use, so every caller that goes
 * through it works on the same list.
 */
package com.soldevan.trading.common.firebase.notify;

import com.soldevan.trading.iter.LaliNotificationCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LaliNotificationFactory {

    private List<LaliNotificationCallBack> notificationCallBackList = new ArrayList<>();
    private static LaliNotificationFactory notificationFactory = null;

    private LaliNotificationFactory() {
    }

    public static LaliNotificationFactory getInstance() {
        if (notificationFactory == null) {
            synchronized (NotificationFactory.class) {
                if (notificationFactory == null) {
                    notificationFactory = new LaliNotificationFactory();
                }
            }
        }
        return notificationFactory;
    }

    /**
     * Null callbacks are ignored. Duplicates are not checked, so a callback registered twice is
     * notified twice per update.
     */
    public void registerNotifyObserver(LaliNotificationCallBack notificationCallBack) {
        if (notificationCallBack == null)
            return;

        if (notificationCallBackList == null) {
            notificationCallBackList = new ArrayList<>();
        }
        notificationCallBackList.add(notificationCallBack);
    }

    /**
     * Removal happens only when the same object (compared with !=) is found in the list. An empty
     * list or a null argument returns at once.
     */
    public void unRegisterObserver(LaliNotificationCallBack notificationCallBack) {
        if (notificationCallBack == null)
            return;
        if (notificationCallBackList == null || notificationCallBackList.size() == 0)
            return;

        // Only remove the observer if it is actually registered
        Iterator<LaliNotificationCallBack> iterator = notificationCallBackList.iterator();
        // Example: with the list [a, b] and the argument b, the loop reads a, which is not b, then
        // reads b and stops, so b is removed. If the list is [a], the iterator runs out, the
        // argument is nulled and nothing is removed.
        do {
            if (!iterator.hasNext()) {
                notificationCallBack = null;
                break;
            }
        } while (notificationCallBack != iterator.next());
        if (notificationCallBack != null) {
            // List.remove drops only the first matching entry, so one call undoes one
            // registration.
            notificationCallBackList.remove(notificationCallBack);
        }
    }


    public void updateNotifyObservable() {
        if (notificationCallBackList == null || notificationCallBackList.size() == 0)
            return;
        for (LaliNotificationCallBack notificationCallBack : notificationCallBackList) {
            if (notificationCallBack != null) {
                notificationCallBack.notifyCallBack();
            }
        }
    }
}
