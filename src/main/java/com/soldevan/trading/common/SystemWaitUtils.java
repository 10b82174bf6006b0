/*
 * Requests service-upgrade information from WelcomePresent and reacts to its callbacks, either
 * with a tip dialog on the main screen or by launching LaliSystemWaitActivity. The singleton keeps
 * the context most recently passed to getInstance in a static weak reference. Callers therefore
 * pass their current context to getInstance before initServiceUpgrade, and the callbacks use
 * whichever context was passed last. The dialog is cached with the context it was built for and
 * rebuilt when that context changes.
 */
package com.soldevan.trading.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.soldevan.trading.baselib.inter.OnServiceUpgradeCallBack;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliSystemWaitActivity;
import com.soldevan.trading.ui.view.LaliDialogSystemTips;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class SystemWaitUtils {

    private static SystemWaitUtils serviceUpgradeUtils;

    private WelcomePresent serviceUpgradePresenter = new WelcomePresent();

    /**
     * Replaced on every getInstance call; it is weak so that a finished activity can still be
     * collected.
     */
    private static WeakReference<Context> weakReference;

    private LaliDialogSystemTips serviceUpgradeTipsDialog;

    /**
     * The context the cached dialog was built for, compared by identity to decide whether the
     * dialog can be reused.
     */
    private WeakReference<Context> dialogContext;

    private SystemWaitUtils(){

    }

    /**
     * Creation is guarded by double-checked locking, but the context is replaced on every call,
     * even when the instance already exists.
     */
    public static SystemWaitUtils getInstance(Context context){
        if(serviceUpgradeUtils==null){
            synchronized (SystemWaitUtils.class){
                if(serviceUpgradeUtils==null){
                    serviceUpgradeUtils = new SystemWaitUtils();
                }
            }
        }
        weakReference = new WeakReference<>(context);
        return serviceUpgradeUtils;
    }

    public void initServiceUpgrade(){
        serviceUpgradePresenter.requestServiceUpgradeInfo(new OnServiceUpgradeCallBack() {
            @Override
            public void showTipsDialog(Object data) {
                if(data instanceof SystemTipBean){
                    final SystemTipBean bean = (SystemTipBean) data;
                    // A stored day-of-year equal to today's, such as 120 on day 120, skips the
                    // dialog; -1 means no day is stored.
                    int day = LaliSPUtils.getInt("service_upgrade_dialog",-1);
                    if(day!=-1&&day== Calendar.getInstance().get(Calendar.DAY_OF_YEAR)){
                        return;
                    }
                    if(weakReference.get()==null){
                        return;
                    }
                    if(weakReference.get() instanceof Application){
                        return;
                    }
                    // Only a LaliMainActivity context shows the dialog; a cleared reference, the
                    // application or any other screen returns without action.
                    if(!(weakReference.get() instanceof LaliMainActivity)){
                        return;
                    }
                    // The dialog is built on a valid context and reused while that context stays
                    // the same; a different context gets a new dialog.
                    Context current = weakReference.get();
                    if(serviceUpgradeTipsDialog==null||dialogContext==null||dialogContext.get()!=current){
                        serviceUpgradeTipsDialog = new LaliDialogSystemTips(current);
                        dialogContext = new WeakReference<>(current);
                    }
                    if(serviceUpgradeTipsDialog.isShowing()){
                        return;
                    }
                    serviceUpgradeTipsDialog.setBean(bean);
                    if(!serviceUpgradeTipsDialog.isShowing()){
                        serviceUpgradeTipsDialog.showDialog();
                        // Each dialog that is shown is recorded as a response event.
                        LaliBuriedUtils.getInstance().saveBuried("service_dialog_show","main",
                                LaliBuriedUtils.buiriedResponse);
                    }
                }
            }

            @Override
            public void startServiceUpgrading(Object data) {
                if(data instanceof SystemTipBean){
                    final SystemTipBean bean = (SystemTipBean)data;
                    Context context = weakReference.get();
                    if(context!=null){
                        if(context instanceof Activity){
                            // getCallingActivity is non-null only when the activity was started
                            // for a result; if that caller belongs to another package, the wait
                            // screen is not launched.
                            ComponentName componentName = ((Activity)context).getCallingActivity();
                            if(componentName!=null){
                                if(componentName.getPackageName().equals(((Activity)context).getPackageName())){
                                }else{
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent(context, LaliSystemWaitActivity.class);
                        // NEW_TASK allows the launch from a non-activity context such as the
                        // application.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The bean is passed as JSON under the key service_upgrading_info.
                        intent.putExtra("service_upgrading_info", GsonUtil.toJsonString(bean));
                        context.startActivity(intent);
                    }
                }
            }

            // Nothing happens when the service reports that the upgrade has ended.
            @Override
            public void serviceUpgradingIsEnd() {

            }
        });
    }
}
