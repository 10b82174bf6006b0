package com.soldevan.trading.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.SignUp;
import com.soldevan.trading.ui.faq.LaliFAQActivity;
import com.soldevan.trading.ui.faq.LaliFAQDetailActivity;
import com.soldevan.trading.ui.login.CheckFullImgActivity;
import com.soldevan.trading.ui.login.LaliKYCLevelActivity;
import com.soldevan.trading.ui.login.LaliKYCSetActivity;
import com.soldevan.trading.ui.login.LaliKYCVerifyActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.main.tabs.LaliTradeFragment;
import com.soldevan.trading.ui.news.LaliNewsListActivity;
import com.soldevan.trading.ui.other.LaliNewLevelActivity;
import com.soldevan.trading.ui.other.OnLineSupportActivity;
import com.soldevan.trading.ui.tran.MoneyUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * KYC, VIP levels, news, the Help tab's FAQ and online support, each opened from the main screen's
 * tabs for a user registered through the app against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private String email;
    private LaliMainActivity main;

    @Rule
    public final TestName test = new TestName();

    /** A user signed up through the app (welcome screen's demo user, then the register screen), on the main screen. */
    @Before
    public void logIn() throws Exception {
        email = "info" + System.nanoTime() + "@example.com";
        // the More tab lists News for Pakistan and Bangladesh only
        SignUp.user(test.getMethodName().startsWith("news") ? R.id.tv_pks_country : R.id.tv_india_country, email);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = (LaliMainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LaliMainActivity.class));
        AppHost.run(300);
    }

    @Test
    public void kycNameThenDocumentRaisesTheLevelShown() throws Exception {
        tab(R.id.radio_more);
        LaliKYCSetActivity levels = open(main, R.id.tv_certified, LaliKYCSetActivity.class);
        assertEquals(View.VISIBLE, levels.findViewById(R.id.relative_basic_kyc_empty).getVisibility());

        LaliKYCVerifyActivity name = open(levels, R.id.tv_go_complete, LaliKYCVerifyActivity.class);
        ((EditText) name.findViewById(R.id.edit_full_name)).setText("Asha Rao");
        ((EditText) name.findViewById(R.id.edit_mobile_phone)).setText("9876543210");
        submit(levels, name);
        assertEquals(View.VISIBLE, levels.findViewById(R.id.relative_basic_kyc).getVisibility());
        assertEquals("Asha Rao", ((TextView) levels.findViewById(R.id.tv_basic_full_name)).getText().toString());
        assertEquals(View.VISIBLE, levels.findViewById(R.id.relative_pan_card_empty).getVisibility());

        LaliKYCVerifyActivity pan = open(levels, R.id.tv_pan_card_go_complete, LaliKYCVerifyActivity.class);
        ((EditText) pan.findViewById(R.id.edit_pan_card)).setText("abcde1234f");
        submit(levels, pan);
        assertEquals(View.VISIBLE, levels.findViewById(R.id.relative_pan_card).getVisibility());
        assertEquals("ABCDE1234F", ((TextView) levels.findViewById(R.id.tv_pan_card_name)).getText().toString());
    }

    /** The server takes the document only after the name step: the form stays open for another try. */
    @Test
    public void kycDocumentBeforeNameIsRefused() throws Exception {
        tab(R.id.radio_more);
        LaliKYCSetActivity levels = open(main, R.id.tv_certified, LaliKYCSetActivity.class);
        LaliKYCVerifyActivity pan = open(levels, R.id.tv_pan_card_go_complete, LaliKYCVerifyActivity.class);
        ((EditText) pan.findViewById(R.id.edit_pan_card)).setText("ABCDE1234F");
        pan.findViewById(R.id.tv_submit).performClick();
        AppHost.run(800);
        assertFalse(pan.isFinishing());
        assertEquals("Verify your name and mobile first",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        assertTrue(pan.findViewById(R.id.tv_submit).isEnabled());
        assertEquals(View.VISIBLE, levels.findViewById(R.id.relative_pan_card_empty).getVisibility());
    }

    /** The photo viewer offers deleting only where its caller lets it; confirming reports the removal. */
    @Test
    public void photoViewerDeletesOnlyWhereAllowed() {
        Intent view = new Intent(main, CheckFullImgActivity.class).putExtra("cancelDelete", true);
        CheckFullImgActivity viewOnly = Robolectric.buildActivity(CheckFullImgActivity.class, view).setup().get();
        assertFalse(viewOnly.findViewById(R.id.tv_right).hasOnClickListeners());

        CheckFullImgActivity viewer = Robolectric.buildActivity(CheckFullImgActivity.class,
                new Intent(main, CheckFullImgActivity.class)).setup().get();
        viewer.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete_now).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void vipLevelsShowTheServersLevel() throws Exception {
        tab(R.id.radio_more);
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date());
        assertEquals(today, ((TextView) main.findViewById(R.id.tv_register)).getText().toString());
        // at LV0 the sentence and the cards agree: ₹1,000 to LV1, and each card has its threshold
        LaliNewLevelActivity first = open(main, R.id.tv_statues, LaliNewLevelActivity.class);
        AppHost.run(500);
        assertEquals("LV0", ((TextView) first.findViewById(R.id.tv_current_level)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_des)).getText().toString().endsWith(
                "₹0.00, you need another ₹1,000.00, to reach LV1"));
        assertEquals(List.of("LV1 /From ₹1,000", "LV2 /From ₹5,000", "LV3 /From ₹20,000", "LV4 /From ₹50,000",
                "LV5 /From ₹100,000"), cards(first));

        // a paid deposit of 2000 rupees puts the account at LV1 on the server
        MoneyUser.paidDeposit("2000", "paytm");

        LaliNewLevelActivity levels = open(main, R.id.tv_statues, LaliNewLevelActivity.class);
        AppHost.run(500);
        assertEquals("LV1", ((TextView) levels.findViewById(R.id.tv_current_level)).getText().toString());
        assertTrue(((TextView) levels.findViewById(R.id.tv_des)).getText().toString().endsWith(
                "₹2,000.00, you need another ₹3,000.00, to reach LV2"));
        assertEquals("LV2 /From ₹5,000", cards(levels).get(1));
        // the bar fills the first of its five parts
        assertEquals(levels.findViewById(R.id.tv_level_default_bg).getWidth() / 5,
                levels.findViewById(R.id.tv_current_level_bg).getWidth());

        // the profile screen that the More tab opens outside the KYC countries shows the same level
        LaliKYCLevelActivity profile = Robolectric.buildActivity(LaliKYCLevelActivity.class,
                new Intent(main, LaliKYCLevelActivity.class)).setup().get();
        AppHost.run(500);
        assertEquals("LV1", ((TextView) profile.findViewById(R.id.tv_level_value)).getText().toString());
        assertEquals(today, ((TextView) profile.findViewById(R.id.tv_register_data)).getText().toString());
        assertEquals(profile.findViewById(R.id.tv_level_default_bg).getWidth() / 5 + 4,
                profile.findViewById(R.id.tv_level_has_bg).getWidth());
        open(profile, R.id.tv_level_status, LaliNewLevelActivity.class);
    }

    @Test
    public void newsListShowsTheServersNews() throws Exception {
        tab(R.id.radio_more);
        assertTrue(main.findViewById(R.id.tv_news).isShown());
        LaliNewsListActivity news = open(main, R.id.tv_news, LaliNewsListActivity.class);
        for (int i = 0; i < 4; i++) {
            later();
            AppHost.run(200);
        }
        RecyclerView list = news.findViewById(R.id.rv_news_list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("Euro steadies ahead of rate decision"));
        assertEquals(View.GONE, news.findViewById(R.id.layout_error).getVisibility());
        // the row's age and sentiment as the server dates and codes them; a tap opens the item's page
        String row = texts(list.getChildAt(0));
        assertTrue(row, row.contains("5 minutes ago") && row.contains("Call EUR/USD"));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder gold = rows.createViewHolder(list, rows.getItemViewType(2));
        rows.bindViewHolder(gold, 2);
        assertTrue(texts(gold.itemView).contains("Put Gold"));
        list.getChildAt(0).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        try (java.io.InputStream in = new java.net.URL(page.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("Euro steadies ahead of rate decision"));
        }
    }

    /** A news item's product strip shows that product on the trade tab of the main screen already open. */
    @Test
    public void newsProductStripShowsTheProductOnTheOpenMainScreen() throws Exception {
        tab(R.id.radio_more);
        LaliNewsListActivity news = open(main, R.id.tv_news, LaliNewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_news_list);
        for (int i = 0; i < 20 && list.getChildCount() < 2; i++) {
            later();
            AppHost.run(200);
        }
        // the second item is about BTC/USDT
        later();
        list.getChildAt(1).findViewById(R.id.view_product_bg).performClick();
        assertSame(main, AppHost.follow(LaliMainActivity.class, 5000));
        AppHost.run(500);
        Fragment trade = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LaliTradeFragment) trade = f;
        }
        assertTrue(trade.isVisible());
        assertEquals("BTC/USDT", ((TextView) trade.getView().findViewById(R.id.tv_p_name)).getText().toString());
    }

    @Test
    public void helpTabOpensFaqAndDetailShowsTheAnswer() throws Exception {
        tab(R.id.radio_help);
        LaliFAQActivity faq = open(main, R.id.layout_faq, LaliFAQActivity.class);
        RecyclerView trade = faq.findViewById(R.id.recycle_faq_trade);
        // the FAQ is read on a thread of its own; wait until its rows are laid out
        for (int i = 0; i < 50 && trade.getChildCount() == 0; i++) {
            AppHost.run(100);
        }
        trade.getChildAt(0).performClick();
        LaliFAQDetailActivity detail = Robolectric.buildActivity(LaliFAQDetailActivity.class,
                shadowOf(faq).getNextStartedActivity()).setup().get();
        assertEquals("How do I place a trade?", ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("Pick a product, enter the amount, choose the expiry time and tap Up or Down.",
                ((TextView) detail.findViewById(R.id.tv_ans)).getText().toString());
    }

    @Test
    public void supportOpensTheChatForTheUserAndShowsASentMessage() throws Exception {
        tab(R.id.radio_help);
        OnLineSupportActivity support = open(main, R.id.layout_online_support, OnLineSupportActivity.class);
        ChatWindowViewImpl chat = support.findViewById(R.id.chatWindow);
        assertTrue(chat.isChatLoaded());
        String shown = texts(chat);
        assertTrue(shown, shown.contains("group 2") && shown.contains(email));

        EditText input = find(chat, EditText.class, null);
        input.setText("Where is my deposit?");
        find(chat, Button.class, "Send").performClick();
        assertTrue(texts(chat).contains("Where is my deposit?"));
    }

    /** The grade the server sends picks the chat's user level; anything else is a starter. */
    @Test
    public void supportGradeNamesTheUserLevel() {
        OnLineSupportActivity support = new OnLineSupportActivity();
        assertEquals("starter", support.getUserLevel("0"));
        assertEquals("vip", support.getUserLevel("1"));
        assertEquals("sVip", support.getUserLevel("2"));
        assertEquals("starter", support.getUserLevel("4"));
        assertEquals("starter", support.getUserLevel(null));
    }

    // ---- steps ----

    /** Lets the device's clock move on, past the tap guard and any delayed work. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void tab(int radio) throws Exception {
        later();
        main.findViewById(radio).performClick();
        AppHost.run(200);
    }

    /** Taps a view and opens the screen that the tap starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int view, Class<T> screen) throws Exception {
        later();
        from.findViewById(view).performClick();
        AppHost.run(800);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Submits a KYC form and hands its result back to the levels screen. */
    private static void submit(LaliKYCSetActivity levels, LaliKYCVerifyActivity form) throws Exception {
        form.findViewById(R.id.tv_submit).performClick();
        AppHost.run(800);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(levels).receiveResult(shadowOf(levels).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** Each level card's name and threshold, in page order. */
    private static List<String> cards(LaliNewLevelActivity levels) {
        List<String> out = new ArrayList<>();
        for (Fragment card : levels.getSupportFragmentManager().getFragments()) {
            out.add(((TextView) card.getView().findViewById(R.id.tv_lever)).getText() + " "
                    + ((TextView) card.getView().findViewById(R.id.tv_lever_amount)).getText());
        }
        return out;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
