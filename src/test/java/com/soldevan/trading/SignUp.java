package com.soldevan.trading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.ui.login.LaliRegisterNActivity;
import com.soldevan.trading.ui.start.LaliStartActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user as the app makes one: the launcher, the welcome screen's country choice (which signs in
 * the demo user), then the register screen against the backend stand-in, which logs the new user in.
 */
public final class SignUp {
    private SignUp() {
    }

    /** countryId: the welcome dialog's country row (R.id.tv_india_country, R.id.tv_pks_country, ...). */
    public static void user(int countryId, String email) throws Exception {
        // a new process: no screens left from an earlier test in this JVM
        ActivityHolder.activitys.clear();
        AppHost.launch(LaliStartActivity.class);
        AppHost.follow(LaliWelActivity.class, 5000);
        Dialog choice = null;
        for (int i = 0; i < 100 && (choice == null || !choice.isShowing()); i++) {
            AppHost.run(50);
            choice = ShadowDialog.getLatestDialog();
        }
        choice.findViewById(R.id.relative_country).performClick();
        choice.findViewById(countryId).performClick();
        choice.findViewById(R.id.tv_choice_ok).performClick();
        for (int i = 0; i < 100 && UserManager.getInstance().getUserEntity() == null; i++) {
            AppHost.run(50);
        }
        LaliRegisterNActivity register = Robolectric.buildActivity(LaliRegisterNActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.view_email_input)).setText(email);
        ((EditText) register.findViewById(R.id.view_pwd_input)).setText("secret12");
        register.findViewById(R.id.view_check_img).performClick();
        register.findViewById(R.id.view_submit).performClick();
        for (int i = 0; i < 100 && !UserManager.getInstance().isLogin(); i++) {
            AppHost.run(50);
        }
        if (!UserManager.getInstance().isLogin()) {
            throw new AssertionError("sign-up did not log in " + email);
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the sign-up started are not followed here
        }
    }
}
