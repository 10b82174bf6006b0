/*
 * Supplies a static helper that returns a new decorated media custom-view notification style on
 * every call.
 */
package app.notification;

import android.app.Notification;

public abstract class NotificationStyleFactory {

    public static Notification.DecoratedMediaCustomViewStyle newDecoratedMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

}
