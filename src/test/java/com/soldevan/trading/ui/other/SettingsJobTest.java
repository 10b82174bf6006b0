package com.soldevan.trading.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.SignUp;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.ui.login.ChangeCnyLngActivity;
import com.soldevan.trading.ui.login.LaliKYCSetActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.utils.CountryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: the region screen names the user's country; a language change goes to the server, is stored with the user and applied to the app; a
 * confirmed account deletion is sent, remembered and leaves for the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private static ChangeCnyLngActivity openRegionLanguage() {
        LaliSettingActivity settings = Robolectric.buildActivity(LaliSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_language).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeCnyLngActivity.class, next).setup().get();
    }

    @Test
    public void changedLanguageIsStoredAndApplied() throws Exception {
        SignUp.user(R.id.tv_pks_country, "settings1@example.com");
        assertEquals("en", UserManager.getInstance().getUserEntity().getLanguage());

        ChangeCnyLngActivity region = openRegionLanguage();
        // the country chosen at start, named as the app names countries
        assertEquals(region.getString(R.string.tv_pakistan_low), ((TextView) region.findViewById(R.id.tv_country)).getText().toString());
        region.findViewById(R.id.tv_change_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.relative_language).performClick();
        RecyclerView languages = dialog.findViewById(R.id.rec_language);
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        assertEquals(2, languages.getAdapter().getItemCount());
        languages.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_choice_ok).performClick();
        for (int i = 0; i < 100 && !"ur".equals(UserManager.getInstance().getUserEntity().getLanguage()); i++) {
            AppHost.run(50);
        }
        assertEquals("ur", UserManager.getInstance().getUserEntity().getLanguage());
        assertEquals("ur", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ur", UserManager.getInstance().getSimulateEntity().getLanguage());
    }

    /** A deletion that has taken effect signs the user out when the main screen opens, with no pending dialog shown. */
    @Test
    public void deletionInEffectSignsTheUserOut() throws Exception {
        SignUp.user(R.id.tv_india_country, "settings3@example.com");
        LaliKYCSetActivity profile = Robolectric.buildActivity(LaliKYCSetActivity.class).setup().get();
        profile.findViewById(R.id.tv_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete_now).performClick();
        AppHost.run(1000);
        // the server's grace period of seven days runs out
        AppHost.SERVER.advanceClock(8L * 24 * 3600 * 1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LaliMainActivity.class));
        int invalid = -1;
        for (int i = 0; i < 100 && invalid != 2; i++) {
            AppHost.run(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                invalid = next.getIntExtra("token_invalid", -1);
            }
        }
        assertEquals(2, invalid);
    }

    @Test
    public void languagePickedAfterACancelledPickIsTheOneSent() throws Exception {
        SignUp.user(R.id.tv_pks_country, "settings4@example.com");
        String to = "ur".equals(UserManager.getInstance().getUserEntity().getLanguage()) ? "en" : "ur";
        ChangeCnyLngActivity region = openRegionLanguage();
        region.findViewById(R.id.tv_change_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickLanguage(dialog, CountryUtils.getChangeLanguage(to));
        dialog.findViewById(R.id.iv_cancel_dialog).performClick();
        // a second tap within half a second is taken for a double tap
        AppHost.run(600);
        region.findViewById(R.id.tv_change_language).performClick();
        pickLanguage(dialog, CountryUtils.getChangeLanguage(to));
        dialog.findViewById(R.id.tv_choice_ok).performClick();
        for (int i = 0; i < 100 && !to.equals(UserManager.getInstance().getUserEntity().getLanguage()); i++) {
            AppHost.run(50);
        }
        assertEquals(to, UserManager.getInstance().getUserEntity().getLanguage());
    }

    private static void pickLanguage(Dialog dialog, String name) {
        dialog.findViewById(R.id.relative_language).performClick();
        RecyclerView languages = dialog.findViewById(R.id.rec_language);
        languages.measure(0, 0);
        languages.layout(0, 0, 1080, 1920);
        for (int i = 0; i < languages.getChildCount(); i++) {
            TextView row = languages.getChildAt(i).findViewById(R.id.tv_india_language);
            if (name.equals(row.getText().toString())) {
                languages.getChildAt(i).performClick();
                return;
            }
        }
    }

    @Test
    public void confirmedAccountDeletionIsAppliedAndRemembered() throws Exception {
        SignUp.user(R.id.tv_india_country, "settings2@example.com");
        LaliKYCSetActivity profile = Robolectric.buildActivity(LaliKYCSetActivity.class).setup().get();
        profile.findViewById(R.id.tv_send).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_complete_now).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            AppHost.run(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LaliMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tab_position", -1));
        assertEquals("1", LaliSPUtils.getString("DeleteAccountInfo", ""));
        assertFalse(confirm.isShowing());
    }
}
