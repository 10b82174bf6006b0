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
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.AppAliveListener;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqLoginBean;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A user of one country signed up and logged in through the app against the backend stand-in: the welcome
 * screen's demo sign-in for the country, then the register screen; and a screen to start the money flows from.
 */
public final class MoneyUser {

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
        // a tap within half a second of the last one on a submit button (of any screen) is taken for a double tap
        AppHost.run(600);
        register.findViewById(R.id.view_submit).performClick();
        for (int i = 0; i < 100 && !UserManager.getInstance().isLogin(); i++) AppHost.run(50);
        if (!UserManager.getInstance().isLogin()) throw new AssertionError("not logged in");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the register screen's way on to the main screen is not followed here
        }
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** The next screen the app starts within about millis, created and resumed; null if none. */
    static <T extends Activity> T next(Class<T> expected, long millis) throws Exception {
        Intent intent = started(millis);
        if (intent == null) return null;
        if (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** What the app starts next within about millis (a screen of its own or another app's); null if nothing. */
    static Intent started(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            AppHost.run(50);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The answer to one of the app's requests, waited for; null if it failed. */
    static Object answer(Consumer<LaliResultCallback> request) throws Exception {
        Object[] reply = new Object[1];
        request.accept(new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                reply[0] = data;
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            }

            @Override
            public <T> void onDataResultFailure(T data) {
            }
        });
        for (int i = 0; i < 60 && reply[0] == null; i++) AppHost.run(50);
        return reply[0];
    }

    /** A deposit ordered through the app's request and marked paid by the stand-in's own call; its order number. */
    public static String paidDeposit(String amount, String channelCode) throws Exception {
        ReqDepositCreate deposit = new ReqDepositCreate();
        deposit.setAmount(amount);
        deposit.setChannelCode(channelCode);
        String orderNo = ((LaliDepositCreateOrderBean) answer(c -> new LaliTransactionPresent().requestCreateOrder(deposit, c)))
                .getOrderid();
        if (!AppHost.SERVER.markDepositPaid(orderNo)) throw new AssertionError("not paid: " + orderNo);
        return orderNo;
    }
}
