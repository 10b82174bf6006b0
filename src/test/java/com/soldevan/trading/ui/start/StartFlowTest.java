package com.soldevan.trading.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.SignUp;
import com.soldevan.trading.baselib.activity.ActivityHolder;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.ui.base.DialogManager;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.main.tabs.LaliDealsFragment;
import com.soldevan.trading.ui.main.tabs.LaliHelpFragment;
import com.soldevan.trading.ui.main.tabs.LaliMoreFragment;
import com.soldevan.trading.ui.main.tabs.LaliTradeFragment;
import com.soldevan.trading.ui.tran.WithdrawalScreensTest;
import com.soldevan.trading.ui.view.LaliDepositSafeInfoDialog;
import com.soldevan.trading.ui.view.LaliDialogAccountInfo;
import com.soldevan.trading.ui.view.LaliDialogUpdate;
import com.soldevan.trading.ui.view.SafeInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1, the start: launcher, welcome (IP check, country, version, maintenance), guide, main with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void newProcess() {
        // each test starts as a new process: no activities left from the test before, nothing it cached
        ActivityHolder.finishAll();
        DataHolder.getInstance().clear();
        DataHolder.getInstance().setAppVersionDialogIsShowed(false);
    }

    @After
    public void serverBack() {
        AppHost.SERVER.setMaintenance(false, "");
        AppHost.SERVER.setLatestVersion("1.7.5");
    }

    @Test
    public void launcherReachesMainWhoseFourTabsEachShowTheirPage() throws Exception {
        LaliMainActivity main = AppHost.startToMain(30000);
        // one dialog at a time: the account choice of a first start, then the server's notices, the
        // deposit-risk dialog before the safety one
        shown(LaliDialogAccountInfo.class).findViewById(R.id.tv_demo_button).performClick();
        Dialog deposit = shown(LaliDepositSafeInfoDialog.class);
        assertEquals("Deposit safely", text(deposit, R.id.view_title));
        deposit.findViewById(R.id.layout_button).performClick();
        shown(SafeInfoDialog.class);
        int[] tabs = {R.id.radio_trade, R.id.radio_deals, R.id.radio_help, R.id.radio_more};
        Class<?>[] pages = {LaliTradeFragment.class, LaliDealsFragment.class, LaliHelpFragment.class, LaliMoreFragment.class};
        String[] names = {"Trade", "Deals", "Help", "More"};
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = main.findViewById(tabs[i]);
            assertEquals(names[i], tab.getText().toString());
            tab.performClick();
            AppHost.run(200);
            assertTrue(names[i], pages[i].isInstance(shown(main)));
        }
        // the web pay page's return address comes back to this main screen, which shows the trade tab again
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("t://66cc00m?status=1"));
        ActivityInfo to = main.getPackageManager().resolveActivity(back, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(LaliMainActivity.class.getName(), to.name);
        assertSame(main, AppHost.start(back.setClassName(to.packageName, to.name)));
        AppHost.run(200);
        assertTrue(shown(main) instanceof LaliTradeFragment);
    }

    /** A queued dialog closed by dismiss(), not cancel(), leaves the queue, so the next one shows. */
    @Test
    public void aQueuedDialogClosedByDismissLetsTheNextOneShow() {
        DialogManager.getInstance().clearDialog();
        WithdrawalScreensTest.Host host = Robolectric.buildActivity(WithdrawalScreensTest.Host.class).setup().get();
        LaliDepositSafeInfoDialog first = new LaliDepositSafeInfoDialog(host);
        SafeInfoDialog next = new SafeInfoDialog(host);
        first.showDialog();
        next.showDialog();
        first.dismiss();
        assertTrue(next.isShowing());
    }

    private static Fragment shown(LaliMainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        return shown;
    }

    @Test
    public void maintenanceSendsTheStartToTheWaitScreen() throws Exception {
        AppHost.SERVER.setMaintenance(true, "Back soon");
        AppHost.launch(LaliStartActivity.class);
        LaliSystemWaitActivity wait = AppHost.follow(LaliSystemWaitActivity.class, 15000);
        String left = text(wait, R.id.tv_hour_left) + text(wait, R.id.tv_hour_right) + ":"
                + text(wait, R.id.tv_min_left) + text(wait, R.id.tv_min_right);
        // the server's window ends in an hour
        assertTrue(left, left.equals("00:59") || left.equals("01:00"));
    }

    /** A user who signed in before and starts the app during maintenance reaches the wait screen, still signed in. */
    @Test
    public void maintenanceSendsAReturningUserToTheWaitScreen() throws Exception {
        SignUp.user(R.id.tv_india_country, "back" + System.nanoTime() + "@example.com");
        newProcess();
        AppHost.startToMain(30000);
        newProcess();
        AppHost.SERVER.setMaintenance(true, "Back soon");
        AppHost.launch(LaliStartActivity.class);
        LaliSystemWaitActivity wait = AppHost.follow(LaliSystemWaitActivity.class, 15000);
        assertTrue(UserManager.getInstance().isLogin());
        // the main screen and its trade tab each ask for the wait screen: the second start reaches the one on top
        assertSame(wait, AppHost.follow(LaliSystemWaitActivity.class, 5000));
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        AppHost.SERVER.setLatestVersion("1.8.0");
        AppHost.launch(LaliStartActivity.class);
        AppHost.follow(LaliWelActivity.class, 5000);
        LaliDialogUpdate update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            AppHost.run(100);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LaliDialogUpdate && d.isShowing()) update = (LaliDialogUpdate) d;
            }
        }
        assertTrue("no update dialog", update != null);
        assertTrue(text(update, R.id.tv_title).contains("1.8.0"));
    }

    /** The dialog of that class that the app shows within about five seconds. */
    private static Dialog shown(Class<? extends Dialog> type) throws Exception {
        for (int i = 0; i < 50; i++) {
            AppHost.run(100);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) return d;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
