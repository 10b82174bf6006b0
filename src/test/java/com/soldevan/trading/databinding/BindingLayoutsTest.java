package com.soldevan.trading.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;

/**
 * Every binding class gets its layout inflated the way the screens do it (DataBindingUtil.setContentView
 * for activities, DataBindingUtil.inflate for fragments and views, a ViewStubProxy inflate followed
 * by findBinding for stubbed layouts). Each field of the binding, and of every included binding, must
 * hold a view of exactly its declared class (of that class or a subclass for framework widgets,
 * which the AppCompat inflater replaces); each stub must be present.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    enum Call { SET_CONTENT_VIEW, INFLATE, VIEW_STUB }

    private static final String PACKAGE = "com.soldevan.trading";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1}")
    public static Collection<Object[]> layouts() {
        return Arrays.asList(new Object[][] {
                // Activities (LaliBaseActivity.setContentView), with the layouts that they include.
                {Call.SET_CONTENT_VIEW, "activity_base_deposit_channel_layout"},
                {Call.SET_CONTENT_VIEW, "activity_change_cny_lng_layout"},
                {Call.SET_CONTENT_VIEW, "activity_change_withdraw_success_layout"},
                {Call.SET_CONTENT_VIEW, "activity_check_full_img_layout"},
                {Call.SET_CONTENT_VIEW, "activity_deposit_ovo"},
                {Call.SET_CONTENT_VIEW, "activity_deposit_qf"},
                {Call.SET_CONTENT_VIEW, "activity_input_contact_email_layout"},
                {Call.SET_CONTENT_VIEW, "activity_input_contact_sure_email_layout"},
                {Call.SET_CONTENT_VIEW, "activity_lali_change_wd_info_layout"},
                {Call.SET_CONTENT_VIEW, "activity_lali_deposit_amount_layout"},
                {Call.SET_CONTENT_VIEW, "activity_lali_deposit_bangladesh"},
                {Call.SET_CONTENT_VIEW, "activity_lali_deposit_choose_pay_bangladesh"},
                {Call.SET_CONTENT_VIEW, "activity_lali_deposit_order_with_drop_process"},
                {Call.SET_CONTENT_VIEW, "activity_lali_deposit_phone_number"},
                {Call.SET_CONTENT_VIEW, "activity_lali_kyc_level_layout"},
                {Call.SET_CONTENT_VIEW, "activity_lali_news_list"},
                {Call.SET_CONTENT_VIEW, "activity_lali_withdraw_bgd_layout"},
                {Call.SET_CONTENT_VIEW, "activity_lali_withdraw_pkr_layout"},
                {Call.SET_CONTENT_VIEW, "activity_level_new_layout"},
                {Call.SET_CONTENT_VIEW, "activity_notification_list"},
                {Call.SET_CONTENT_VIEW, "activity_on_line_support"},
                {Call.SET_CONTENT_VIEW, "activity_transaction_list"},
                {Call.SET_CONTENT_VIEW, "activity_withdraw_processing_layout"},
                {Call.SET_CONTENT_VIEW, "dialog_deposit_brazil"},
                {Call.SET_CONTENT_VIEW, "dialog_product_list"},
                {Call.SET_CONTENT_VIEW, "layout_code"},
                {Call.SET_CONTENT_VIEW, "layout_deposit"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_brazil"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_doing"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_failed"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_inni"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pix"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pkr"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pkr_bank"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pkr_easy_paisa"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pkr_pay_kass"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_pkr_wallet"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_result"},
                {Call.SET_CONTENT_VIEW, "layout_deposit_state_activity"},
                {Call.SET_CONTENT_VIEW, "layout_faq"},
                {Call.SET_CONTENT_VIEW, "layout_faq_detail"},
                {Call.SET_CONTENT_VIEW, "layout_fb_login_activity"},
                {Call.SET_CONTENT_VIEW, "layout_forget_pwd"},
                {Call.SET_CONTENT_VIEW, "layout_kyc_set"},
                {Call.SET_CONTENT_VIEW, "layout_kyc_verify"},
                {Call.SET_CONTENT_VIEW, "layout_lead_activity"},
                {Call.SET_CONTENT_VIEW, "layout_login_activity"},
                {Call.SET_CONTENT_VIEW, "layout_login_register"},
                {Call.SET_CONTENT_VIEW, "layout_main_activity"},
                {Call.SET_CONTENT_VIEW, "layout_pix_detail"},
                {Call.SET_CONTENT_VIEW, "layout_register_activity"},
                {Call.SET_CONTENT_VIEW, "layout_reset"},
                {Call.SET_CONTENT_VIEW, "layout_setting_activity"},
                {Call.SET_CONTENT_VIEW, "layout_tran"},
                {Call.SET_CONTENT_VIEW, "layout_tran_detail"},
                {Call.SET_CONTENT_VIEW, "layout_vip"},
                {Call.SET_CONTENT_VIEW, "layout_web"},
                {Call.SET_CONTENT_VIEW, "layout_wel_activity"},
                {Call.SET_CONTENT_VIEW, "layout_withdraw_inni"},
                {Call.SET_CONTENT_VIEW, "layout_withdrawal"},
                {Call.SET_CONTENT_VIEW, "withdrawal_brazil_bank_layout"},
                // Fragments (LaliBaseFragment: DataBindingUtil.inflate into the container), dialogs and views.
                {Call.INFLATE, "layout_fragment_deals"},
                {Call.INFLATE, "layout_fragment_help"},
                {Call.INFLATE, "layout_fragment_history_type"},
                {Call.INFLATE, "layout_fragment_more"},
                {Call.INFLATE, "layout_fragment_record_list"},
                {Call.INFLATE, "layout_fragment_trade"},
                {Call.INFLATE, "layout_fragment_tran_data"},
                {Call.INFLATE, "level_fragment_layout"},
                {Call.INFLATE, "dialog_account"},
                {Call.INFLATE, "dialog_deposit_lali_bgd_back_confirm"},
                {Call.INFLATE, "dialog_how_to_pay_from_bkash_or_nagad"},
                {Call.INFLATE, "view_lali_input_email_layout"},
                // Stubbed layouts: parent layout, stub field, the layout the stub inflates.
                {Call.VIEW_STUB, "activity_deposit_ovo viewStubPhone view_deposit_ovo_phone"},
                {Call.VIEW_STUB, "activity_deposit_qf viewStubCopy view_deposit_copy"},
                {Call.VIEW_STUB, "activity_deposit_qf viewStubMart view_deposit_mart"},
                {Call.VIEW_STUB, "activity_deposit_qf viewStubOcr view_deposit_ocr"},
                {Call.VIEW_STUB, "activity_lali_withdraw_bgd_layout viewStubWalletActive activity_lali_withdraw_bgd_active_layout"},
                {Call.VIEW_STUB, "activity_lali_withdraw_bgd_layout viewStubWalletEdit activity_lali_withdraw_bgd_edit_layout"},
                {Call.VIEW_STUB, "activity_lali_withdraw_pkr_layout viewWallet activity_lali_withdraw_pkr_wallet_layout"},
                {Call.VIEW_STUB, "activity_lali_withdraw_pkr_layout viewWalletActive activity_lali_withdraw_pkr_wallet_active_layout"},
                {Call.VIEW_STUB, "layout_deposit_pkr viewProblem layout_deposit_state_activity"},
                {Call.VIEW_STUB, "layout_fragment_trade layoutDownOrderIntercept down_order_intercept_layout"},
                {Call.VIEW_STUB, "layout_fragment_trade layoutNetWorkReconnect dialog_network_reconnect"},
                {Call.VIEW_STUB, "layout_fragment_trade layoutProductClose layout_product_close"},
                {Call.VIEW_STUB, "layout_fragment_trade viewPercentStub fragment_trade_percent_stub"},
                {Call.VIEW_STUB, "layout_withdraw_inni layoutWithdrawalDown layout_in_withrawal_down"},
                {Call.VIEW_STUB, "layout_withdraw_inni layoutWithdrawalInput layout_in_withrawal_input"},
                {Call.VIEW_STUB, "layout_withdrawal layoutWithdrawalEdit layout_withdrawal_edit"},
                {Call.VIEW_STUB, "layout_withdrawal layoutWithdrawalShow layout_withdrawal_show"},
        });
    }

    private final Call call;
    private final String layout;

    public BindingLayoutsTest(Call call, String layout) {
        this.call = call;
        this.layout = layout;
    }

    @Test
    public void bindsEveryView() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        ViewDataBinding binding;
        String name = layout;
        switch (call) {
            case SET_CONTENT_VIEW: {
                ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
                controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
                controller.create();
                binding = DataBindingUtil.setContentView(controller.get(), layoutId(layout));
                break;
            }
            case INFLATE:
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(layout), new FrameLayout(context), false);
                break;
            default: {
                String[] parts = layout.split(" ");
                ViewDataBinding parent = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(parts[0]), new FrameLayout(context), false);
                ViewStubProxy stub = (ViewStubProxy) parent.getClass().getSuperclass().getField(parts[1]).get(parent);
                assertEquals(layoutId(parts[2]), stub.getViewStub().getLayoutResource());
                View inflated = stub.getViewStub().inflate();
                binding = DataBindingUtil.findBinding(inflated);
                assertSame(binding, stub.getBinding());
                name = parts[2];
            }
        }
        assertNotNull(name, binding);
        assertEquals(Class.forName(PACKAGE + ".databinding." + className(name) + "BindingImpl"), binding.getClass());
        binding.executePendingBindings();
        checkFields(name, binding);
    }

    private static int layoutId(String name) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "layout", PACKAGE);
        assertTrue("layout " + name, id != 0);
        return id;
    }

    /** "layout_title_bar_2" gives "LayoutTitleBar2", the prefix of its binding class. */
    private static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    private static void checkFields(String where, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(where + " root", binding.getRoot());
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            String what = where + "." + field.getName();
            Object value = field.get(binding);
            assertNotNull(what, value);
            if (value instanceof ViewDataBinding) {
                assertTrue(what, field.getType().isInstance(value));
                checkFields(what, (ViewDataBinding) value);
            } else if (value instanceof ViewStubProxy) {
                assertNotNull(what, ((ViewStubProxy) value).getViewStub());
            } else if (field.getType().getName().startsWith("android.")) {
                // The AppCompat inflater puts its own subclass in place of a framework widget.
                assertTrue(what, field.getType().isInstance(value));
            } else {
                assertEquals(what, field.getType(), value.getClass());
            }
        }
    }
}
