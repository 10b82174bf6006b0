package com.soldevan.trading.ui.tran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseActivity;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.ReqLoginBean;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A user of one country signed up and logged in through the app against the backend stand-in: the welcome
 * screen's demo sign-in for the country, then the register screen; and a screen to start the money flows from.
 */
final class MoneyUser {

    /** Any screen of the app, to call the flows' entries from. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_LaliTrade);
            super.onCreate(savedInstanceState);
        }
    }

    private MoneyUser() {
    }

    static Host login(String country, String email) throws Exception {
        AppHost.installProviders();
        AppAliveListener.getInstance().setAppStatus(AppAliveListener.STATUS_ALIVE);
        ReqLoginBean demo = new ReqLoginBean();
        demo.setSource("simulation");
        demo.setCountry(country);
        new WelcomePresent().requestSimulationLogin(demo, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T bean) {
                ((UserInfoBean) bean).setSimulate(true);
                UserManager.getInstance().saveUserEntity((UserInfoBean) bean);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        });
        for (int i = 0; i < 100 && UserManager.getInstance().getUserEntity() == null; i++) AppHost.run(50);
        LaliRegisterNActivity register = Robolectric.buildActivity(LaliRegisterNActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.view_email_input)).setText(email);
        ((EditText) register.findViewById(R.id.view_pwd_input)).setText("secret12");
        register.findViewById(R.id.view_check_img).performClick();
        register.findViewById(R.id.view_submit).performClick();
        for (int i = 0; i < 100 && !UserManager.getInstance().isLogin(); i++) AppHost.run(50);
        if (!UserManager.getInstance().isLogin()) throw new AssertionError("not logged in");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the register screen's way on to the main screen is not followed here
        }
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** The next screen the app starts within about millis, created and resumed; null if none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            AppHost.run(50);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                if (!expected.getName().equals(intent.getComponent().getClassName())) {
                    throw new AssertionError("started " + intent.getComponent().getClassName());
                }
                return Robolectric.buildActivity(expected, intent).setup().get();
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
