package com.soldevan.trading.ui.tran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldevan.trading.AppHost;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.ui.tran.detail.LaliTranDetailActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.EditPhoneFlowHintView;
import com.soldevan.trading.ui.view.LaliDialogBrazil;
import com.soldevan.trading.ui.view.NewInputView;
import com.soldevan.trading.utils.CountryUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The deposit screens, opened as the More tab does: India's through the Paytm and PayU stand-ins, Pakistan's
 * channels, Indonesia's QRIS and Brazil's PIX.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /** A user of the country signs in and opens the deposit entry as the More tab does; the screen that opens. */
    private static <T extends Activity> T open(String country, String email, Class<T> screen) throws Exception {
        MoneyUser.Host host = MoneyUser.login(country, email);
        CountryUtils.openDepositActWithCountry(host, UserManager.getInstance().getUserEntity().getCountry());
        T opened = MoneyUser.next(screen, 500);
        AppHost.run(1500);
        return opened;
    }

    @Test
    public void paytmOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        LaliDepoistActivity screen = open("INDIA", "paytm@example.com", LaliDepoistActivity.class);
        screen.findViewById(R.id.bt_deposit).performClick();
        AppHost.run(2000);
        // the Paytm stand-in answers unpaid; the order check shows the waiting state
        View complete = screen.findViewById(R.id.tv_complete);
        assertTrue(complete.isShown());
        AppHost.run(1100);
        complete.performClick();
        LaliDepositDoingActivity doing = MoneyUser.next(LaliDepositDoingActivity.class, 3000);
        LaliDepositOrderDetailBean order = (LaliDepositOrderDetailBean) doing.getIntent().getSerializableExtra("transationModel");
        assertEquals("00", order.getOrderStatus());

        assertTrue(AppHost.SERVER.markDepositPaid(order.getOrderNo()));
        AppHost.run(1100);
        complete.performClick();
        LaliDepositResultActivity result = MoneyUser.next(LaliDepositResultActivity.class, 3000);
        assertFalse(result.isFinishing());
        assertEquals(order.getOrderNo(),
                ((LaliDepositOrderDetailBean) result.getIntent().getSerializableExtra("obj")).getOrderNo());

        doing.findViewById(R.id.tv_ok).performClick();
        LaliTranDetailActivity detail = MoneyUser.next(LaliTranDetailActivity.class, 1000);
        AppHost.run(1500);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void payUUnpaidAnswerFailsTheOrderAndAmountsOutsideTheLimitsMakeNone() throws Exception {
        LaliDepoistActivity screen = open("INDIA", "payu@example.com", LaliDepoistActivity.class);
        EditText amount = screen.findViewById(R.id.edit_amount);
        amount.setText("99");
        screen.findViewById(R.id.bt_deposit).performClick();
        AppHost.run(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertTrue(toast.getText().toString().startsWith(
                String.format(screen.getString(R.string.tv_deposit_min_alert), CurrencyManage.getInstance().getCurrency())));
        assertNull(MoneyUser.next(LaliDepositFailedActivity.class, 200));

        RecyclerView methods = screen.findViewById(R.id.recycler_method);
        methods.getChildAt(1).performClick();
        amount.setText("500");
        AppHost.run(1100);
        screen.findViewById(R.id.bt_deposit).performClick();
        LaliDepositFailedActivity failed = MoneyUser.next(LaliDepositFailedActivity.class, 4000);
        assertNotNull(failed);
        assertEquals("Failed", failed.getIntent().getStringExtra("fail"));
    }

    @Test
    public void anAmountLeftStartingWithItsDotBecomesZeroDot() throws Exception {
        LaliDepoistActivity screen = open("INDIA", "dot@example.com", LaliDepoistActivity.class);
        EditText amount = screen.findViewById(R.id.edit_amount);
        amount.setText("5.");
        // the user deletes the digit before the dot
        amount.getText().delete(0, 1);
        assertEquals("0.", amount.getText().toString());
    }

    @Test
    public void typingOverASelectedDigitOfTheAmountReplacesIt() throws Exception {
        LaliDepoistActivity screen = open("INDIA", "retype@example.com", LaliDepoistActivity.class);
        EditText amount = screen.findViewById(R.id.edit_amount);
        amount.setText("500");
        // the keyboard puts what is typed in place of the selection
        amount.setSelection(0, 1);
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "8");
        assertEquals("800", amount.getText().toString());
    }

    @Test
    public void pakistanChannelsShowRangesEasyPaisaComesBackToTheOrderCheckAndTheOthersShowTheirCodeAndAccounts() throws Exception {
        LaliDepositAmountActivity amountScreen = open("PAKISTAN", "pkr@example.com", LaliDepositAmountActivity.class);
        EditText amount = ((NewInputView) amountScreen.findViewById(R.id.edt_amount)).getInputEdt();
        String currency = CurrencyManage.getInstance().getCurrency();
        // the amount screen's range is the channels' below
        amount.setText("300001");
        amountScreen.findViewById(R.id.view_submit).performClick();
        assertEquals(amountScreen.getString(R.string.tv_from_rp_to_rp, currency + "300.00", currency + "300,000.00"),
                text(amountScreen.getWindow().getDecorView(), R.id.tv_error_msg));
        AppHost.run(600);
        amount.setText("3000");
        amountScreen.findViewById(R.id.view_submit).performClick();
        LaliDepositChannelNewPkrActivity channels = MoneyUser.next(LaliDepositChannelNewPkrActivity.class, 1000);
        AppHost.run(1500);
        assertEquals(String.format(channels.getString(R.string.txt_pkr_deposit_min_max), "Limit", currency + "300", currency + "300000"),
                text(row(channels, "EasyPaisa"), R.id.tv_classify_title));

        // EasyPaisa: the pay page opens in the browser; back in the app, "already paid" checks the order
        row(channels, "EasyPaisa").performClick();
        channels.findViewById(R.id.view_submit).performClick();
        ActivityController<LaliDepositEasyPaisaActivity> easyPaisa = Robolectric.buildActivity(LaliDepositEasyPaisaActivity.class,
                MoneyUser.started(500)).setup();
        ((EditPhoneFlowHintView) easyPaisa.get().findViewById(R.id.et_mobile_number)).setEditText("03001234567");
        easyPaisa.get().findViewById(R.id.tv_confirm).performClick();
        Intent payPage = MoneyUser.started(3000);
        assertEquals(Intent.ACTION_VIEW, payPage.getAction());
        String orderNo = payPage.getData().getQueryParameter("orderNo");
        easyPaisa.pause().resume();
        assertTrue(easyPaisa.get().findViewById(R.id.cl_bottom).isShown());
        assertTrue(AppHost.SERVER.markDepositPaid(orderNo));
        easyPaisa.get().findViewById(R.id.tv_update).performClick();
        LaliDepositResultActivity result = MoneyUser.next(LaliDepositResultActivity.class, 3000);
        assertEquals(orderNo, ((LaliDepositOrderDetailBean) result.getIntent().getSerializableExtra("obj")).getOrderNo());

        // the e-wallet: after the phone number, its page shows the order's QR code
        chooseWithPhone(channels, "Wallet");
        LaliDepositPKRWalletActivity wallet = MoneyUser.next(LaliDepositPKRWalletActivity.class, 3000);
        Drawable code = ((ImageView) wallet.findViewById(R.id.img_qr)).getDrawable();
        assertTrue(code instanceof BitmapDrawable);
        assertEquals(240, ((BitmapDrawable) code).getBitmap().getWidth());

        // PayKass: after the phone number, its page shows the EasyPaisa account to pay to
        chooseWithPhone(channels, "PayKass");
        LaliDepositPkrPayKassMaActivity payKass = MoneyUser.next(LaliDepositPkrPayKassMaActivity.class, 3000);
        String account = text(payKass.getWindow().getDecorView(), R.id.tv_copy_content);
        assertTrue(account, account.matches("03\\d{9}"));

        // the bank transfer: the form for the account paid from is not filled with the bank account paid to
        AppHost.run(1100);
        row(channels, "Bank transfer").performClick();
        channels.findViewById(R.id.view_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        LaliDepositPKRBankActivity bank = MoneyUser.next(LaliDepositPKRBankActivity.class, 3000);
        bank.onBackPressed();
        String paidFrom = ((EditFlowHintView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_bank_account)).getEditTextStr();
        assertNotEquals(text(bank.getWindow().getDecorView(), R.id.tv_bank_account), paidFrom);
    }

    @Test
    public void indonesiaListsQrisUnderWalletsAndItsPageShowsTheOrdersQrCode() throws Exception {
        LaliDepositInActivity screen = open("INDONESIA", "qris@example.com", LaliDepositInActivity.class);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.wallet_recycle)).getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.layout_stores).isShown());
        screen.findViewById(R.id.tv_wallet_top).performClick();
        AppHost.run(300);
        Dialog choose = ShadowDialog.getLatestDialog();
        View qris = ((RecyclerView) choose.findViewById(R.id.recycle_icon)).getChildAt(1);
        assertEquals("QRIS", text(qris, R.id.tv_name));
        qris.performClick();
        choose.findViewById(R.id.tv_submit).performClick();
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("200000");
        // a tap within half a second of the last one is taken for a double tap
        AppHost.run(600);
        screen.findViewById(R.id.view_submit).performClick();
        LaliDepositQAndFActivity page = MoneyUser.next(LaliDepositQAndFActivity.class, 3000);
        assertTrue(page.findViewById(R.id.img_base64).isShown());
        assertFalse(page.findViewById(R.id.layout_qrcode_error).isShown());
        assertEquals(240, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_base64)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void brazilPixOrderOpensThePixPage() throws Exception {
        LaliDepositBrazilActivity screen = open("BRAZIL", "pix@example.com", LaliDepositBrazilActivity.class);
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("100");
        screen.findViewById(R.id.view_submit).performClick();
        // the order is made 10 ms after its check, as Android's clock moves on
        LaliDepositBrazilPIXActivity pix = MoneyUser.next(LaliDepositBrazilPIXActivity.class, 3000);
        assertTrue(text(pix.getWindow().getDecorView(), R.id.tv_copy_content).startsWith("LALIPAY:"));
    }

    @Test
    public void theHelpListIsFilledOnTheScreensOwnThread() throws Exception {
        LaliDepositInActivity screen = open("INDONESIA", "faq@example.com", LaliDepositInActivity.class);
        screen.findViewById(R.id.tv_wallet_top).performClick();
        AppHost.run(300);
        Dialog choose = ShadowDialog.getLatestDialog();
        ((RecyclerView) choose.findViewById(R.id.recycle_icon)).getChildAt(1).performClick();
        choose.findViewById(R.id.tv_submit).performClick();
        ((EditText) screen.findViewById(R.id.edt_amount)).setText("200000");
        AppHost.run(600);
        screen.findViewById(R.id.view_submit).performClick();
        // the QRIS page is only created: what its help list worker hands to the main thread waits until that thread runs
        LaliDepositQAndFActivity page = Robolectric.buildActivity(LaliDepositQAndFActivity.class, MoneyUser.started(3000)).create().get();
        RecyclerView.Adapter<?> help = ((RecyclerView) page.findViewById(R.id.recycle_help)).getAdapter();
        Thread.sleep(1000);
        assertEquals(0, help.getItemCount());
        AppHost.run(100);
        assertTrue(help.getItemCount() > 0);
    }

    @Test
    public void brazilDetailsDialogChecksAndKeepsTheMobileTheOrderLacks() throws Exception {
        MoneyUser.login("BRAZIL", "details@example.com");
        ReqDepositCreate check = new ReqDepositCreate();
        check.setChannelCode("pix");
        // the user's name and e-mail are known (status "1"); the CPF and the mobile are not
        LaliDepositCheckOrderBean order = (LaliDepositCheckOrderBean) MoneyUser.answer(
                c -> new LaliTransactionPresent().brazilDepositCheck(check, c));
        assertEquals("1", order.getIntegrityStatus());
        order.setAmount("100");
        order.setChannelCode("pix");
        LaliDialogBrazil dialog = Robolectric.buildActivity(LaliDialogBrazil.class,
                new Intent().putExtra("checkObj", order)).setup().get();
        dialog.binding.etCpf.setText("12345678909");
        dialog.binding.tvDeposit.performClick();
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.phoneErrorMsg, dialog.binding.tvError.getText().toString());
        dialog.binding.etMobile.setText("11987654321");
        dialog.binding.tvDeposit.performClick();
        LaliDepositCheckOrderBean sent = (LaliDepositCheckOrderBean) shadowOf(dialog).getResultIntent().getSerializableExtra("checkObj");
        assertEquals("11987654321", sent.getUserMobile());
    }

    /** Chooses a Pakistan channel and gives the phone number that its dialog asks for. */
    private static void chooseWithPhone(LaliDepositChannelNewPkrActivity channels, String name) throws Exception {
        AppHost.run(1100);
        row(channels, name).performClick();
        channels.findViewById(R.id.view_submit).performClick();
        ((EditFlowHintView) ShadowDialog.getLatestDialog().findViewById(R.id.flow_mobile)).setEditText("3001234567");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    /** The channel row that names the channel, scrolled into view. */
    private static View row(LaliDepositChannelNewPkrActivity screen, String name) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.rlv_channels);
        List<?> channels = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i) instanceof LaliPayMethodBean && name.equals(((LaliPayMethodBean) channels.get(i)).getShowName())) {
                rows.scrollToPosition(i);
                AppHost.run(100);
                return rows.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
