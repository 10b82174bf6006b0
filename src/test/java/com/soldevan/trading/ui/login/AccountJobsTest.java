package com.soldevan.trading.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.otherlib.facebook.login.IFBInterface;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;
import com.soldevan.trading.ui.view.ChooseCountryDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs against the backend stand-in: register, log in and out, forgotten password, and the rules they
 * rest on. Each test starts the app from its launcher and picks a country in the welcome's country dialog, which
 * leaves the demo user that these screens build on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startWithDemoUser() throws Exception {
        // a new process: no activities and no signed-in user left by an earlier test in this JVM
        ActivityHolder.activitys.clear();
        UserManager.sInstance = null;
        AppHost.launch(LaliStartActivity.class);
        AppHost.follow(LaliWelActivity.class, 5000);
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ChooseCountryDialog)
                && UserManager.getInstance().getUserEntity() == null; i++) {
            AppHost.run(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof ChooseCountryDialog) {
            dialog.findViewById(R.id.relative_country).performClick();
            dialog.findViewById(R.id.tv_india_country).performClick();
            dialog.findViewById(R.id.tv_choice_ok).performClick();
            AppHost.run(1500);
        }
        AppHost.run(300);
        drainStarted(); // the welcome's way on to the main screen is the start job's
        assertNotNull(UserManager.getInstance().getSimulateEntity());
    }

    @Test
    public void registerMakesAnAccountOnTheServerAndLogsIn() throws Exception {
        String demoId = UserManager.getInstance().getSimulateEntity().getUserId();
        register("reg@example.com", "secret12");

        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("reg@example.com", UserManager.getInstance().getUserEntity().getAccountNumber());
        assertFalse(demoId.equals(UserManager.getInstance().getUserId()));
        assertEquals(LaliMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheProfileThenLogInAgain() throws Exception {
        register("out@example.com", "secret12");
        LaliMainActivity main = Robolectric.buildActivity(LaliMainActivity.class, nextStarted()).setup().get();
        main.findViewById(R.id.radio_more).performClick();
        AppHost.run(300);
        main.findViewById(R.id.tv_arrow).performClick();
        Activity profile = startNext();
        profile.findViewById(R.id.tv_log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.run(300);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_tab_sign).getVisibility());

        LaliLoginNActivity login = start(LaliLoginNActivity.class);
        logIn(login, "out@example.com", "secret12");
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("out@example.com", UserManager.getInstance().getUserEntity().getAccountNumber());
        assertEquals(LaliMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        register("lost@example.com", "secret12");
        UserManager.getInstance().logout();
        register("other@example.com", "secret12"); // the device's last account, which the login screen offers
        drainStarted();
        UserManager.getInstance().logout();
        LaliLoginNActivity login = start(LaliLoginNActivity.class);
        ((EditText) login.findViewById(R.id.view_login_email_input)).setText("lost@example.com");
        login.findViewById(R.id.view_login_reset).performClick();
        LaliForgetPwdActivity forget = (LaliForgetPwdActivity) startNext();
        forget.findViewById(R.id.tv_send_otp).performClick();
        AppHost.run(1000);
        LaliCodeActivity code = (LaliCodeActivity) startNext();
        ((EditText) code.findViewById(R.id.code_editText)).setText(AppHost.SERVER.lastMailedCode("lost@example.com"));
        code.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(1000);
        LaliResetActivity reset = (LaliResetActivity) startNext();
        ((EditText) reset.findViewById(R.id.view_pwd_input)).setText("newpass99");
        reset.findViewById(R.id.tv_confirm).performClick();
        AppHost.run(1000);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.linear_success).getVisibility());
        reset.findViewById(R.id.tv_back_login).performClick();

        LaliLoginNActivity again = (LaliLoginNActivity) startNext();
        assertEquals("lost@example.com", ((EditText) again.findViewById(R.id.view_login_email_input)).getText().toString());
        logIn(again, "lost@example.com", "secret12");
        assertFalse(UserManager.getInstance().isLogin());
        ShadowDialog.getLatestDialog().dismiss();
        logIn(again, "lost@example.com", "newpass99");
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void loginFailuresKeepTheUserLoggedOut() throws Exception {
        register("pw@example.com", "secret12");
        drainStarted();
        UserManager.getInstance().logout();
        LaliLoginNActivity login = start(LaliLoginNActivity.class);
        String pwdError = login.getString(R.string.tv_pwd_error);

        // an address the server doesn't know is offered for registration
        logIn(login, "nobody@example.com", "secret12");
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.soldevan.trading.ui.view.LaliDialogRegisterCheck);
        ShadowDialog.getLatestDialog().dismiss();

        // a wrong password twice shows the error dialog; the third time the screen offers a reset instead
        for (int i = 0; i < 2; i++) {
            logIn(login, "pw@example.com", "wrongpw1");
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(pwdError));
            ShadowDialog.getLatestDialog().dismiss();
        }
        logIn(login, "pw@example.com", "wrongpw1");
        TextView error = login.findViewById(R.id.view_error_msg);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().toString().contains(login.getString(R.string.tv_pwd_reset_now)));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void registerChecksTheEmailFirstAndShowsTheServersRefusal() throws Exception {
        LaliRegisterNActivity reg = fillRegister("ann.example.com", "secret12");
        reg.findViewById(R.id.view_submit).performClick();
        AppHost.run(500);
        TextView error = reg.findViewById(R.id.view_error_msg);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(reg.getString(R.string.tv_email_format_no_tag), error.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.soldevan.trading.ui.view.LaliDialogCommon);

        register("taken@example.com", "secret12");
        UserManager.getInstance().logout();
        register("taken@example.com", "other123");
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("This email is already registered"));
    }

    @Test
    public void facebookSignInLogsInThroughTheServer() throws Exception {
        LaliLoginFBActivity fb = start(LaliLoginFBActivity.class);
        AppHost.run(550);
        String facebookLogin = "com.facebook.FacebookActivity";

        // the SDK opens Facebook's sign-in; a cancelled one leaves the user logged out
        fb.findViewById(R.id.layout_attach).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(fb).getNextStartedActivityForResult();
        assertEquals(facebookLogin, signIn.intent.getComponent().getClassName());
        shadowOf(fb).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        AppHost.run(550);
        assertEquals(fb.getString(R.string.tv_fb_cancelled), texts(ShadowToast.getLatestToast().getView()).trim());
        assertFalse(UserManager.getInstance().isLogin());

        fb.findViewById(R.id.layout_attach).performClick();
        assertEquals(facebookLogin, shadowOf(fb).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Facebook can't be reached here: its answer (the token, then the profile that FBController asks Graph
        // for) is handed to the listener that FBController reports it to
        Object controller = field(fb.mFacebookPresent, "fbController");
        ((IFBInterface) field(controller, "iFbInterface"))
                .onSuccess("fb-token-1", "Fay", "fay@example.com", "10001", "http://127.0.0.1/fay.png");
        AppHost.run(1000);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("fay@example.com", UserManager.getInstance().getUserEntity().getAccountNumber());
        assertEquals(LaliMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- the screens as their callers start them ----

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** LaliBaseActivity.intentToLoginOrRegister and the screens' own links start these with no extras. */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void drainStarted() {
        while (nextStarted() != null) {
            // started screens that the test doesn't follow
        }
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity startNext() throws Exception {
        Intent next = nextStarted();
        Activity screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        AppHost.run(550); // taps closer together than ViewClickUtil's interval are dropped
        return screen;
    }

    private static LaliRegisterNActivity fillRegister(String email, String pwd) {
        LaliRegisterNActivity reg = start(LaliRegisterNActivity.class);
        ((EditText) reg.findViewById(R.id.view_email_input)).setText(email);
        ((EditText) reg.findViewById(R.id.view_pwd_input)).setText(pwd);
        reg.findViewById(R.id.view_check_img).performClick();
        return reg;
    }

    private static void register(String email, String pwd) throws Exception {
        fillRegister(email, pwd).findViewById(R.id.view_submit).performClick();
        AppHost.run(1000);
    }

    private static void logIn(LaliLoginNActivity login, String email, String pwd) throws Exception {
        ((EditText) login.findViewById(R.id.view_login_email_input)).setText(email);
        ((EditText) login.findViewById(R.id.view_login_pwd_input)).setText(pwd);
        login.findViewById(R.id.view_login_submit).performClick();
        AppHost.run(1000);
    }

    private static String texts(View v) {
        StringBuilder all = new StringBuilder();
        if (v instanceof TextView) all.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
