package com.soldevan.trading.ui.main.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.ui.login.LaliLoginBaseActivity;
import com.soldevan.trading.ui.main.LaliMainActivity;
import com.soldevan.trading.ui.start.LaliWelActivity;
import com.soldevan.trading.ui.view.LaliDialogAccount;
import com.soldevan.trading.ui.view.LaliDialogCommon;
import com.soldevan.trading.ui.view.LaliDialogKeyboard;
import com.soldevan.trading.ui.view.LaliDialogProductList;
import com.soldevan.trading.ui.view.LaliProductListNewActivity;
import com.soldevan.trading.ui.view.chart.LaliDetailChart;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trade tab, the deals tab and the demo account, through the app against the backend stand-in: a new device picks
 * its country on the welcome screen (a demo user), then the main screen opens as the welcome screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    private LaliMainActivity main;
    private LaliTradeFragment trade;

    @Before
    public void openMainAsANewDemoUser() throws Exception {
        // a new device: nothing kept from an earlier test in this JVM (such as the product chosen)
        DataHolder.getInstance().clear();
        AppHost.installProviders();
        LaliWelActivity welcome = Robolectric.buildActivity(LaliWelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaliWelActivity.class)).setup().get();
        AppHost.run(1500);
        welcome.requestCountry("en", "INDIA");
        AppHost.run(2000);
        main = Robolectric.buildActivity(LaliMainActivity.class, new Intent(welcome, LaliMainActivity.class)).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LaliTradeFragment) trade = (LaliTradeFragment) f;
        }
        seconds(3);
    }

    /** Lets about that many seconds pass, for the server's ticks and for the app's own timers. */
    private static void seconds(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            AppHost.run(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppHost.run(500);
        }
    }

    private View tradeView(int id) {
        return trade.getView().findViewById(id);
    }

    @Test
    public void livePricesReachTheChart() throws Exception {
        long first = trade.laliKChartLayout.getLastPointTime();
        assertTrue("the chart's first screen came from the price socket", first > 0);
        seconds(3);
        assertTrue(trade.laliKChartLayout.getLastPointTime() > first);
    }

    /** The deals tab's visible list, after the tab is opened. */
    private RecyclerView openDeals() throws Exception {
        main.findViewById(R.id.radio_deals).performClick();
        seconds(3);
        for (Fragment deals : main.getSupportFragmentManager().getFragments()) {
            if (deals instanceof LaliDealsFragment) {
                for (Fragment type : deals.getChildFragmentManager().getFragments()) {
                    if (type.isVisible()) return type.getView().findViewById(R.id.recycle_list);
                }
            }
        }
        throw new AssertionError("no deals list");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether the view or one inside it shows this text, as the order buttons name their direction. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anUpOrderRunsThenSettlesInTheDealsListAndItsResultOpensWithItsChart() throws Exception {
        assertTrue(shows(tradeView(R.id.layout_call), main.getString(R.string.tv_call)));
        try {
            AppHost.SERVER.pinPrice("EURUSD", new BigDecimal("1.08000"));
            seconds(2);
            tradeView(R.id.layout_call).performClick();
            seconds(2);
            // while it runs, the deals tab lists it with its countdown
            View running = openDeals().findViewHolderForAdapterPosition(0).itemView;
            assertEquals("1.08000", text(running, R.id.tv_open_price));
            assertEquals(View.VISIBLE, running.findViewById(R.id.tv_time).getVisibility());
            main.findViewById(R.id.radio_trade).performClick();
            AppHost.SERVER.pinPrice("EURUSD", new BigDecimal("1.09000"));
            seconds(2);
            AppHost.SERVER.advanceClock(trade.mCTradeTimeBean.getTimeUnit() * ("s".equals(trade.mCTradeTimeBean.getTimeUnitType()) ? 1000L : 60000L));
            seconds(2);
        } finally {
            AppHost.SERVER.pinPrice("EURUSD", null);
        }
        // the trade screen shows the result as the settlement comes in over the price socket
        PopupWindow result = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(result.isShowing());
        assertEquals(currency() + " 37.00", text(result.getContentView(), R.id.tv_income));
        result.dismiss();

        RecyclerView list = openDeals();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1.08000", text(row, R.id.tv_open_price));
        assertEquals("1.09000", text(row, R.id.tv_close_price));
        // 20 staked at 85%: 17 won, 37 paid back
        assertEquals("+" + currency() + "17.00", text(row, R.id.tv_earning));
        assertEquals(currency() + "37.00", text(row, R.id.tv_income));

        // the closed order opens its result, whose chart gets the order's prices
        row.performClick();
        seconds(2);
        PopupWindow closed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(closed.isShowing());
        assertEquals(currency() + " 37.00", text(closed.getContentView(), R.id.tv_income));
        assertTrue(((LaliDetailChart) closed.getContentView().findViewById(R.id.view_detail_chart)).isAddData());
    }

    @Test
    public void theKeyboardRefusesTooSmallAnAmountAndPlusMinusStepItForADownOrder() throws Exception {
        tradeView(R.id.layout_amount).performClick();
        seconds(1);
        LaliDialogKeyboard keyboard = (LaliDialogKeyboard) ShadowDialog.getLatestDialog();
        View keys = keyboard.getWindow().getDecorView();
        // the server's amounts stand beside the keys
        assertEquals(currency() + "100.00", text(keys, R.id.view_amount01));
        keys.findViewById(R.id.view_five).performClick();
        keys.findViewById(R.id.view_apply_submit).performClick();
        assertTrue(keyboard.isShowing());
        assertTrue(text(keys, R.id.view_numeric_keypad_msg).startsWith(main.getString(R.string.tv_trade_below_minimum_amount)));
        keys.findViewById(R.id.view_two).performClick();
        keys.findViewById(R.id.view_five).performClick();
        keys.findViewById(R.id.view_apply_submit).performClick();
        assertFalse(keyboard.isShowing());
        assertEquals(currency() + "25.00", text(trade.getView(), R.id.tv_amount));

        // plus and minus step by the product's step, 10
        tradeView(R.id.layout_plus).performClick();
        assertEquals(currency() + "35.00", text(trade.getView(), R.id.tv_amount));
        tradeView(R.id.layout_sub).performClick();
        assertEquals(currency() + "25.00", text(trade.getView(), R.id.tv_amount));

        assertTrue(shows(tradeView(R.id.layout_pull), main.getString(R.string.tv_put)));
        tradeView(R.id.layout_pull).performClick();
        seconds(2);
        assertEquals(0, new BigDecimal(DataHolder.getInstance().getBalanceBean().getSimulation()).compareTo(new BigDecimal("9975")));
        View running = openDeals().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(currency() + "25.00", text(running, R.id.tv_amount));
    }

    /** A long press on plus that ends in a cancel, as when the finger slides off, stops stepping the amount. */
    @Test
    public void aLongPressOnPlusStopsWhenTheTouchIsCancelled() throws Exception {
        String before = text(trade.getView(), R.id.tv_amount);
        tradeView(R.id.layout_plus).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tradeView(R.id.layout_plus).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        String stopped = text(trade.getView(), R.id.tv_amount);
        assertFalse(before.equals(stopped));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stopped, text(trade.getView(), R.id.tv_amount));
    }

    @Test
    public void theProductListShowsItsCategoriesAndSearchFindsGoldToTrade() throws Exception {
        tradeView(R.id.layout_product).performClick();
        seconds(2);
        LaliProductListNewActivity products = (LaliProductListNewActivity) ShadowDialog.getLatestDialog();
        RecyclerView categories = products.findViewById(R.id.recycle_categery);
        int[] titles = {R.string.tv_all_low_low, R.string.tv_currencies, R.string.tv_crypto, R.string.tv_commodities};
        assertEquals(titles.length, categories.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(main.getString(titles[i]), text(categories.findViewHolderForAdapterPosition(i).itemView, R.id.tv_name));
        }
        ((TextView) products.findViewById(R.id.edit_search)).setText("Gold");
        seconds(1);
        RecyclerView found = products.findViewById(R.id.recycle_product);
        assertEquals(1, found.getAdapter().getItemCount());
        View gold = found.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gold", text(gold, R.id.tv_name));
        gold.performClick();
        seconds(1);
        products.findViewById(R.id.tv_product_apply).performClick();
        seconds(2);
        assertFalse(products.isShowing());
        assertEquals("XAUUSD", trade.mCurLaliProductBean.getSymbol());
        assertEquals("Gold", text(trade.getView(), R.id.tv_p_name));
    }

    /** The product list screen applies the product tapped, though the user then cleared the search that found it. */
    @Test
    public void theProductListScreenAppliesTheTappedProductAfterTheSearchIsCleared() throws Exception {
        LaliDialogProductList products = Robolectric.buildActivity(LaliDialogProductList.class, new Intent(main, LaliDialogProductList.class)
                .putExtra("productId", trade.mCurLaliProductBean.getProductId())).setup().get();
        seconds(2);
        TextView search = products.findViewById(R.id.edit_search);
        search.setText("Gold");
        seconds(1);
        View gold = ((RecyclerView) products.findViewById(R.id.recycle_product)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gold", text(gold, R.id.tv_name));
        gold.performClick();
        // all products again, among them the one the trade tab came with
        search.setText("");
        seconds(1);
        products.findViewById(R.id.tv_product_apply).performClick();
        assertEquals("XAUUSD", ((LaliProductBean) shadowOf(products).getResultIntent().getSerializableExtra("obj")).getSymbol());
    }

    private static String currency() {
        return com.soldevan.trading.baselib.utils.CurrencyManage.getInstance().getCurrency();
    }

    @Test
    public void resettingTheDemoBalanceRestoresIt() throws Exception {
        tradeView(R.id.layout_call).performClick();
        seconds(2);
        assertEquals(0, new BigDecimal(DataHolder.getInstance().getBalanceBean().getSimulation()).compareTo(new BigDecimal("9980")));

        tradeView(R.id.tv_account_balance).performClick();
        seconds(1);
        LaliDialogAccount account = (LaliDialogAccount) ShadowDialog.getLatestDialog();
        TextView demoValue = account.findViewById(R.id.tv_demo_value);
        assertTrue(demoValue.getText().toString(), demoValue.getText().toString().endsWith("9,980.00"));
        account.findViewById(R.id.tv_demo_refill).performClick();
        seconds(2);

        assertEquals(0, new BigDecimal(DataHolder.getInstance().getBalanceBean().getSimulation()).compareTo(new BigDecimal("10000")));
        assertTrue(demoValue.getText().toString(), demoValue.getText().toString().endsWith("10,000.00"));
    }

    /** Orders an amount through the trade screen and returns the title of the dialog it answers with. */
    private String orderAnswer(String amount) throws Exception {
        ((TextView) tradeView(R.id.tv_amount)).setText(amount);
        tradeView(R.id.layout_call).performClick();
        seconds(2);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof LaliDialogCommon && shown.isShowing());
        return ((TextView) shown.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedBeforeAnyRequest() throws Exception {
        // demo: a refill is offered; had the order gone out, the server would have refused it (trade failed)
        assertEquals(main.getString(R.string.tv_refill), orderAnswer("20000"));
        assertEquals(0, new BigDecimal(DataHolder.getInstance().getBalanceBean().getSimulation()).compareTo(new BigDecimal("10000")));

        // real, with nothing deposited: a deposit is asked for
        openARealAccount();
        assertEquals(main.getString(R.string.tv_make_deposit), orderAnswer("20"));
    }

    private String balanceShown() {
        return ((TextView) tradeView(R.id.tv_account_balance)).getText().toString();
    }

    /** Opens a real account the way a demo user does from the real tab; the main screen opens again, on it. */
    @SuppressWarnings("unchecked")
    private void openARealAccount() throws Exception {
        // the real tab sends a demo user to open an account, which then opens the main screen again
        tradeView(R.id.tv_real_account_tab).performClick();
        Intent toRegister = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LaliLoginBaseActivity register = (LaliLoginBaseActivity) Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(toRegister.getComponent().getClassName()), toRegister).setup().get();
        String email = "switch" + System.nanoTime() + "@example.com";
        register.submitRequest(email, "secret123", 1, "email", email, null, null, null);
        AppHost.run(2000);
        main = AppHost.follow(LaliMainActivity.class, 5000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LaliTradeFragment) trade = (LaliTradeFragment) f;
        }
        seconds(2);
    }

    @Test
    public void switchingAccountsSwitchesTheBalanceShown() throws Exception {
        openARealAccount();
        assertEquals(currency() + "0.00", balanceShown());

        tradeView(R.id.tv_demo_account_tab).performClick();
        seconds(1);
        assertEquals(currency() + "10,000.00", balanceShown());
        tradeView(R.id.tv_real_account_tab).performClick();
        seconds(1);
        assertEquals(currency() + "0.00", balanceShown());
    }
}
