package com.soldevan.trading;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.databinding.AccountInfoHeadLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityBaseDepositChannelLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityChangeCnyLngLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityChangeWithdrawSuccessLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityCheckFullImgLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityDepositOvoBindingImpl;
import com.soldevan.trading.databinding.ActivityDepositQfBindingImpl;
import com.soldevan.trading.databinding.ActivityInputContactEmailLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityInputContactSureEmailLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliChangeWdInfoLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliDepositAmountLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliDepositBangladeshBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliDepositChoosePayBangladeshBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliDepositOrderWithDropProcessBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliDepositPhoneNumberBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliKycLevelLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliNewsListBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdActiveLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdEditLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawBgdLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawPkrLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawPkrWalletActiveLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLaliWithdrawPkrWalletLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityLevelNewLayoutBindingImpl;
import com.soldevan.trading.databinding.ActivityNotificationListBindingImpl;
import com.soldevan.trading.databinding.ActivityOnLineSupportBindingImpl;
import com.soldevan.trading.databinding.ActivityTransactionListBindingImpl;
import com.soldevan.trading.databinding.ActivityWithdrawProcessingLayoutBindingImpl;
import com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBindingImpl;
import com.soldevan.trading.databinding.DialogAccountBindingImpl;
import com.soldevan.trading.databinding.DialogDepositBrazilBindingImpl;
import com.soldevan.trading.databinding.DialogDepositLaliBgdBackConfirmBindingImpl;
import com.soldevan.trading.databinding.DialogHowToPayFromBkashOrNagadBindingImpl;
import com.soldevan.trading.databinding.DialogNetworkReconnectBindingImpl;
import com.soldevan.trading.databinding.DialogProductListBindingImpl;
import com.soldevan.trading.databinding.DownOrderInterceptLayoutBindingImpl;
import com.soldevan.trading.databinding.FragmentTradePercentStubBindingImpl;
import com.soldevan.trading.databinding.LayoutCodeBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositBrazilBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositDoingBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositEasyPaisaGuideBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositFailedBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositInniBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositJazzCashGuideBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPixBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPkrBankBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPkrBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPkrEasyPaisaBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPkrPayKassBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositPkrWalletBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositResultBindingImpl;
import com.soldevan.trading.databinding.LayoutDepositStateActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutErrorBindingImpl;
import com.soldevan.trading.databinding.LayoutErrorPageBindingImpl;
import com.soldevan.trading.databinding.LayoutFaqBindingImpl;
import com.soldevan.trading.databinding.LayoutFaqDetailBindingImpl;
import com.soldevan.trading.databinding.LayoutFbLoginActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutForgetPwdBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentDealsBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentHelpBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentHistoryTypeBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentMoreBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentRecordListBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentTradeBindingImpl;
import com.soldevan.trading.databinding.LayoutFragmentTranDataBindingImpl;
import com.soldevan.trading.databinding.LayoutInWithrawalDownBindingImpl;
import com.soldevan.trading.databinding.LayoutInWithrawalInputBindingImpl;
import com.soldevan.trading.databinding.LayoutKycSetBindingImpl;
import com.soldevan.trading.databinding.LayoutKycVerifyBindingImpl;
import com.soldevan.trading.databinding.LayoutLeadActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutLoadErrorViewBindingImpl;
import com.soldevan.trading.databinding.LayoutLoginActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutLoginRegisterBindingImpl;
import com.soldevan.trading.databinding.LayoutMainActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutPixDetailBindingImpl;
import com.soldevan.trading.databinding.LayoutProductCloseBindingImpl;
import com.soldevan.trading.databinding.LayoutRegisterActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutResetBindingImpl;
import com.soldevan.trading.databinding.LayoutSettingActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutTitleBar2BindingImpl;
import com.soldevan.trading.databinding.LayoutTitleBarBindingImpl;
import com.soldevan.trading.databinding.LayoutTranBindingImpl;
import com.soldevan.trading.databinding.LayoutTranDetailBindingImpl;
import com.soldevan.trading.databinding.LayoutVipBindingImpl;
import com.soldevan.trading.databinding.LayoutWebBindingImpl;
import com.soldevan.trading.databinding.LayoutWelActivityBindingImpl;
import com.soldevan.trading.databinding.LayoutWithdrawInniBindingImpl;
import com.soldevan.trading.databinding.LayoutWithdrawalBindingImpl;
import com.soldevan.trading.databinding.LayoutWithdrawalEditBindingImpl;
import com.soldevan.trading.databinding.LayoutWithdrawalShowBindingImpl;
import com.soldevan.trading.databinding.LevelFragmentLayoutBindingImpl;
import com.soldevan.trading.databinding.ViewDepositCopyBindingImpl;
import com.soldevan.trading.databinding.ViewDepositMartBindingImpl;
import com.soldevan.trading.databinding.ViewDepositOcrBindingImpl;
import com.soldevan.trading.databinding.ViewDepositOvoPhoneBindingImpl;
import com.soldevan.trading.databinding.ViewLaliInputEmailLayoutBindingImpl;
import com.soldevan.trading.databinding.WithdrawalBrazilBankLayoutBindingImpl;
import com.soldevan.trading.databinding.WithdrawalBrazilBankViewBindingImpl;
import com.soldevan.trading.databinding.WithdrawalBrazilPixViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root-view tags to their binding classes. Each layout
 * is identified three ways, and all three must agree: its R.layout id, a private constant from 1
 * to 100, and the tag "layout/<name>_0". Adding a layout means adding a constant, a lookup entry,
 * a switch case and an InnerLayoutIdLookup entry. Missing any one makes that layout return null or
 * 0 instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private layout constants start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so
   * 0 has to stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACCOUNTINFOHEADLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBASEDEPOSITCHANNELLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCHANGECNYLNGLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCHECKFULLIMGLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYDEPOSITOVO = 6;

  private static final int LAYOUT_ACTIVITYDEPOSITQF = 7;

  private static final int LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYINPUTCONTACTSUREEMAILLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYLALICHANGEWDINFOLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYLALIDEPOSITAMOUNTLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYLALIDEPOSITBANGLADESH = 12;

  private static final int LAYOUT_ACTIVITYLALIDEPOSITCHOOSEPAYBANGLADESH = 13;

  private static final int LAYOUT_ACTIVITYLALIDEPOSITORDERWITHDROPPROCESS = 14;

  private static final int LAYOUT_ACTIVITYLALIDEPOSITPHONENUMBER = 15;

  private static final int LAYOUT_ACTIVITYLALIKYCLEVELLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYLALINEWSLIST = 17;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWBGDACTIVELAYOUT = 18;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWBGDEDITLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWBGDLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWPKRLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETACTIVELAYOUT = 22;

  private static final int LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYLEVELNEWLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 25;

  private static final int LAYOUT_ACTIVITYONLINESUPPORT = 26;

  private static final int LAYOUT_ACTIVITYTRANSACTIONLIST = 27;

  private static final int LAYOUT_ACTIVITYWITHDRAWPROCESSINGLAYOUT = 28;

  private static final int LAYOUT_BACKWHITEDEPOSITHEADLAYOUT = 29;

  private static final int LAYOUT_DIALOGACCOUNT = 30;

  private static final int LAYOUT_DIALOGDEPOSITBRAZIL = 31;

  private static final int LAYOUT_DIALOGDEPOSITLALIBGDBACKCONFIRM = 32;

  private static final int LAYOUT_DIALOGHOWTOPAYFROMBKASHORNAGAD = 33;

  private static final int LAYOUT_DIALOGNETWORKRECONNECT = 34;

  private static final int LAYOUT_DIALOGPRODUCTLIST = 35;

  private static final int LAYOUT_DOWNORDERINTERCEPTLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTTRADEPERCENTSTUB = 37;

  private static final int LAYOUT_LAYOUTCODE = 38;

  private static final int LAYOUT_LAYOUTDEPOSIT = 39;

  private static final int LAYOUT_LAYOUTDEPOSITBRAZIL = 40;

  private static final int LAYOUT_LAYOUTDEPOSITDOING = 41;

  private static final int LAYOUT_LAYOUTDEPOSITEASYPAISAGUIDE = 42;

  private static final int LAYOUT_LAYOUTDEPOSITFAILED = 43;

  private static final int LAYOUT_LAYOUTDEPOSITINNI = 44;

  private static final int LAYOUT_LAYOUTDEPOSITJAZZCASHGUIDE = 45;

  private static final int LAYOUT_LAYOUTDEPOSITPIX = 46;

  private static final int LAYOUT_LAYOUTDEPOSITPKR = 47;

  private static final int LAYOUT_LAYOUTDEPOSITPKRBANK = 48;

  private static final int LAYOUT_LAYOUTDEPOSITPKREASYPAISA = 49;

  private static final int LAYOUT_LAYOUTDEPOSITPKRPAYKASS = 50;

  private static final int LAYOUT_LAYOUTDEPOSITPKRWALLET = 51;

  private static final int LAYOUT_LAYOUTDEPOSITRESULT = 52;

  private static final int LAYOUT_LAYOUTDEPOSITSTATEACTIVITY = 53;

  private static final int LAYOUT_LAYOUTERROR = 54;

  private static final int LAYOUT_LAYOUTERRORPAGE = 55;

  private static final int LAYOUT_LAYOUTFAQ = 56;

  private static final int LAYOUT_LAYOUTFAQDETAIL = 57;

  private static final int LAYOUT_LAYOUTFBLOGINACTIVITY = 58;

  private static final int LAYOUT_LAYOUTFORGETPWD = 59;

  private static final int LAYOUT_LAYOUTFRAGMENTDEALS = 60;

  private static final int LAYOUT_LAYOUTFRAGMENTHELP = 61;

  private static final int LAYOUT_LAYOUTFRAGMENTHISTORYTYPE = 62;

  private static final int LAYOUT_LAYOUTFRAGMENTMORE = 63;

  private static final int LAYOUT_LAYOUTFRAGMENTRECORDLIST = 64;

  private static final int LAYOUT_LAYOUTFRAGMENTTRADE = 65;

  private static final int LAYOUT_LAYOUTFRAGMENTTRANDATA = 66;

  private static final int LAYOUT_LAYOUTINWITHRAWALDOWN = 67;

  private static final int LAYOUT_LAYOUTINWITHRAWALINPUT = 68;

  private static final int LAYOUT_LAYOUTKYCSET = 69;

  private static final int LAYOUT_LAYOUTKYCVERIFY = 70;

  private static final int LAYOUT_LAYOUTLEADACTIVITY = 71;

  private static final int LAYOUT_LAYOUTLOADERRORVIEW = 72;

  private static final int LAYOUT_LAYOUTLOGINACTIVITY = 73;

  private static final int LAYOUT_LAYOUTLOGINREGISTER = 74;

  private static final int LAYOUT_LAYOUTMAINACTIVITY = 75;

  private static final int LAYOUT_LAYOUTPIXDETAIL = 76;

  private static final int LAYOUT_LAYOUTPRODUCTCLOSE = 77;

  private static final int LAYOUT_LAYOUTREGISTERACTIVITY = 78;

  private static final int LAYOUT_LAYOUTRESET = 79;

  private static final int LAYOUT_LAYOUTSETTINGACTIVITY = 80;

  private static final int LAYOUT_LAYOUTTITLEBAR = 81;

  private static final int LAYOUT_LAYOUTTITLEBAR2 = 82;

  private static final int LAYOUT_LAYOUTTRAN = 83;

  private static final int LAYOUT_LAYOUTTRANDETAIL = 84;

  private static final int LAYOUT_LAYOUTVIP = 85;

  private static final int LAYOUT_LAYOUTWEB = 86;

  private static final int LAYOUT_LAYOUTWELACTIVITY = 87;

  private static final int LAYOUT_LAYOUTWITHDRAWINNI = 88;

  private static final int LAYOUT_LAYOUTWITHDRAWAL = 89;

  private static final int LAYOUT_LAYOUTWITHDRAWALEDIT = 90;

  private static final int LAYOUT_LAYOUTWITHDRAWALSHOW = 91;

  private static final int LAYOUT_LEVELFRAGMENTLAYOUT = 92;

  private static final int LAYOUT_VIEWDEPOSITCOPY = 93;

  private static final int LAYOUT_VIEWDEPOSITMART = 94;

  private static final int LAYOUT_VIEWDEPOSITOCR = 95;

  private static final int LAYOUT_VIEWDEPOSITOVOPHONE = 96;

  private static final int LAYOUT_VIEWLALIINPUTEMAILLAYOUT = 97;

  private static final int LAYOUT_WITHDRAWALBRAZILBANKLAYOUT = 98;

  private static final int LAYOUT_WITHDRAWALBRAZILBANKVIEW = 99;

  private static final int LAYOUT_WITHDRAWALBRAZILPIXVIEW = 100;

  /**
   * The capacity of 100 matches the hundred constants and entries below. It is only an initial
   * size; the array still grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Keys are R.layout ids and values are the private constants above. A layout id missing from
    // this table is treated as foreign by both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_info_head_layout, LAYOUT_ACCOUNTINFOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_deposit_channel_layout, LAYOUT_ACTIVITYBASEDEPOSITCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_cny_lng_layout, LAYOUT_ACTIVITYCHANGECNYLNGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_withdraw_success_layout, LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_full_img_layout, LAYOUT_ACTIVITYCHECKFULLIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_ovo, LAYOUT_ACTIVITYDEPOSITOVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_qf, LAYOUT_ACTIVITYDEPOSITQF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_contact_email_layout, LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_contact_sure_email_layout, LAYOUT_ACTIVITYINPUTCONTACTSUREEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_change_wd_info_layout, LAYOUT_ACTIVITYLALICHANGEWDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_deposit_amount_layout, LAYOUT_ACTIVITYLALIDEPOSITAMOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_deposit_bangladesh, LAYOUT_ACTIVITYLALIDEPOSITBANGLADESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_deposit_choose_pay_bangladesh, LAYOUT_ACTIVITYLALIDEPOSITCHOOSEPAYBANGLADESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_deposit_order_with_drop_process, LAYOUT_ACTIVITYLALIDEPOSITORDERWITHDROPPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_deposit_phone_number, LAYOUT_ACTIVITYLALIDEPOSITPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_kyc_level_layout, LAYOUT_ACTIVITYLALIKYCLEVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_news_list, LAYOUT_ACTIVITYLALINEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_bgd_active_layout, LAYOUT_ACTIVITYLALIWITHDRAWBGDACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_bgd_edit_layout, LAYOUT_ACTIVITYLALIWITHDRAWBGDEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_bgd_layout, LAYOUT_ACTIVITYLALIWITHDRAWBGDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_pkr_layout, LAYOUT_ACTIVITYLALIWITHDRAWPKRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_pkr_wallet_active_layout, LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lali_withdraw_pkr_wallet_layout, LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_new_layout, LAYOUT_ACTIVITYLEVELNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_line_support, LAYOUT_ACTIVITYONLINESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_list, LAYOUT_ACTIVITYTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_processing_layout, LAYOUT_ACTIVITYWITHDRAWPROCESSINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_white_deposit_head_layout, LAYOUT_BACKWHITEDEPOSITHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account, LAYOUT_DIALOGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_brazil, LAYOUT_DIALOGDEPOSITBRAZIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposit_lali_bgd_back_confirm, LAYOUT_DIALOGDEPOSITLALIBGDBACKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_how_to_pay_from_bkash_or_nagad, LAYOUT_DIALOGHOWTOPAYFROMBKASHORNAGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_reconnect, LAYOUT_DIALOGNETWORKRECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_list, LAYOUT_DIALOGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_order_intercept_layout, LAYOUT_DOWNORDERINTERCEPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_percent_stub, LAYOUT_FRAGMENTTRADEPERCENTSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_code, LAYOUT_LAYOUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit, LAYOUT_LAYOUTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_brazil, LAYOUT_LAYOUTDEPOSITBRAZIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_doing, LAYOUT_LAYOUTDEPOSITDOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_easy_paisa_guide, LAYOUT_LAYOUTDEPOSITEASYPAISAGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_failed, LAYOUT_LAYOUTDEPOSITFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_inni, LAYOUT_LAYOUTDEPOSITINNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_jazz_cash_guide, LAYOUT_LAYOUTDEPOSITJAZZCASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pix, LAYOUT_LAYOUTDEPOSITPIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pkr, LAYOUT_LAYOUTDEPOSITPKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pkr_bank, LAYOUT_LAYOUTDEPOSITPKRBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pkr_easy_paisa, LAYOUT_LAYOUTDEPOSITPKREASYPAISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pkr_pay_kass, LAYOUT_LAYOUTDEPOSITPKRPAYKASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_pkr_wallet, LAYOUT_LAYOUTDEPOSITPKRWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_result, LAYOUT_LAYOUTDEPOSITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deposit_state_activity, LAYOUT_LAYOUTDEPOSITSTATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_page, LAYOUT_LAYOUTERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq, LAYOUT_LAYOUTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_detail, LAYOUT_LAYOUTFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fb_login_activity, LAYOUT_LAYOUTFBLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_forget_pwd, LAYOUT_LAYOUTFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_deals, LAYOUT_LAYOUTFRAGMENTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_help, LAYOUT_LAYOUTFRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_history_type, LAYOUT_LAYOUTFRAGMENTHISTORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_more, LAYOUT_LAYOUTFRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_record_list, LAYOUT_LAYOUTFRAGMENTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_trade, LAYOUT_LAYOUTFRAGMENTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_tran_data, LAYOUT_LAYOUTFRAGMENTTRANDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_withrawal_down, LAYOUT_LAYOUTINWITHRAWALDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_withrawal_input, LAYOUT_LAYOUTINWITHRAWALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kyc_set, LAYOUT_LAYOUTKYCSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kyc_verify, LAYOUT_LAYOUTKYCVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lead_activity, LAYOUT_LAYOUTLEADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_error_view, LAYOUT_LAYOUTLOADERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_activity, LAYOUT_LAYOUTLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_register, LAYOUT_LAYOUTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_activity, LAYOUT_LAYOUTMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pix_detail, LAYOUT_LAYOUTPIXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_close, LAYOUT_LAYOUTPRODUCTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_register_activity, LAYOUT_LAYOUTREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset, LAYOUT_LAYOUTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_activity, LAYOUT_LAYOUTSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    // The "_2" here is part of the layout name. The matching tag is "layout/layout_title_bar_2_0",
    // where the final "_0" is the root suffix every tag in this class carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_2, LAYOUT_LAYOUTTITLEBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tran, LAYOUT_LAYOUTTRAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tran_detail, LAYOUT_LAYOUTTRANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip, LAYOUT_LAYOUTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web, LAYOUT_LAYOUTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wel_activity, LAYOUT_LAYOUTWELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_inni, LAYOUT_LAYOUTWITHDRAWINNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdrawal, LAYOUT_LAYOUTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdrawal_edit, LAYOUT_LAYOUTWITHDRAWALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdrawal_show, LAYOUT_LAYOUTWITHDRAWALSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_fragment_layout, LAYOUT_LEVELFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_copy, LAYOUT_VIEWDEPOSITCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_mart, LAYOUT_VIEWDEPOSITMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_ocr, LAYOUT_VIEWDEPOSITOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deposit_ovo_phone, LAYOUT_VIEWDEPOSITOVOPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lali_input_email_layout, LAYOUT_VIEWLALIINPUTEMAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_brazil_bank_layout, LAYOUT_WITHDRAWALBRAZILBANKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_brazil_bank_view, LAYOUT_WITHDRAWALBRAZILBANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdrawal_brazil_pix_view, LAYOUT_WITHDRAWALBRAZILPIXVIEW);
  }

  /**
   * Resolves a single-root layout to its binding. It returns null only when layoutId is not in the
   * lookup table, so another mapper can try it. For a known layout, a wrong or missing tag throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to a specific layout. Without it there
      // is no way to confirm which binding class fits the view tree.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a view from a known layout is treated as a broken inflation, not as "not
        // mine". The error is a RuntimeException, not an IllegalArgumentException, unlike the
        // mismatch case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals. A tag for a different
      // layout, even one that is also in this class, is rejected with IllegalArgumentException
      // rather than bound to the other class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTINFOHEADLAYOUT: {
          // equals is called on the literal, so a non-String tag simply fails the match and
          // reaches the throw below.
          if ("layout/account_info_head_layout_0".equals(tag)) {
            return new AccountInfoHeadLayoutBindingImpl(component, view);
          }
          // The message includes the received tag so the wrong layout or stale view can be
          // identified from the exception alone.
          throw new IllegalArgumentException("The tag for account_info_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEDEPOSITCHANNELLAYOUT: {
          if ("layout/activity_base_deposit_channel_layout_0".equals(tag)) {
            return new ActivityBaseDepositChannelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_deposit_channel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECNYLNGLAYOUT: {
          if ("layout/activity_change_cny_lng_layout_0".equals(tag)) {
            return new ActivityChangeCnyLngLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_cny_lng_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEWITHDRAWSUCCESSLAYOUT: {
          if ("layout/activity_change_withdraw_success_layout_0".equals(tag)) {
            return new ActivityChangeWithdrawSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_withdraw_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKFULLIMGLAYOUT: {
          if ("layout/activity_check_full_img_layout_0".equals(tag)) {
            return new ActivityCheckFullImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_full_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITOVO: {
          if ("layout/activity_deposit_ovo_0".equals(tag)) {
            return new ActivityDepositOvoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_ovo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITQF: {
          if ("layout/activity_deposit_qf_0".equals(tag)) {
            return new ActivityDepositQfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_qf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCONTACTEMAILLAYOUT: {
          if ("layout/activity_input_contact_email_layout_0".equals(tag)) {
            return new ActivityInputContactEmailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_contact_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCONTACTSUREEMAILLAYOUT: {
          if ("layout/activity_input_contact_sure_email_layout_0".equals(tag)) {
            return new ActivityInputContactSureEmailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_contact_sure_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALICHANGEWDINFOLAYOUT: {
          if ("layout/activity_lali_change_wd_info_layout_0".equals(tag)) {
            return new ActivityLaliChangeWdInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_change_wd_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIDEPOSITAMOUNTLAYOUT: {
          if ("layout/activity_lali_deposit_amount_layout_0".equals(tag)) {
            return new ActivityLaliDepositAmountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_deposit_amount_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIDEPOSITBANGLADESH: {
          if ("layout/activity_lali_deposit_bangladesh_0".equals(tag)) {
            return new ActivityLaliDepositBangladeshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_deposit_bangladesh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIDEPOSITCHOOSEPAYBANGLADESH: {
          if ("layout/activity_lali_deposit_choose_pay_bangladesh_0".equals(tag)) {
            return new ActivityLaliDepositChoosePayBangladeshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_deposit_choose_pay_bangladesh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIDEPOSITORDERWITHDROPPROCESS: {
          if ("layout/activity_lali_deposit_order_with_drop_process_0".equals(tag)) {
            return new ActivityLaliDepositOrderWithDropProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_deposit_order_with_drop_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIDEPOSITPHONENUMBER: {
          if ("layout/activity_lali_deposit_phone_number_0".equals(tag)) {
            return new ActivityLaliDepositPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_deposit_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIKYCLEVELLAYOUT: {
          if ("layout/activity_lali_kyc_level_layout_0".equals(tag)) {
            return new ActivityLaliKycLevelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_kyc_level_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALINEWSLIST: {
          if ("layout/activity_lali_news_list_0".equals(tag)) {
            return new ActivityLaliNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWBGDACTIVELAYOUT: {
          if ("layout/activity_lali_withdraw_bgd_active_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawBgdActiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_bgd_active_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWBGDEDITLAYOUT: {
          if ("layout/activity_lali_withdraw_bgd_edit_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawBgdEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_bgd_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWBGDLAYOUT: {
          if ("layout/activity_lali_withdraw_bgd_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawBgdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_bgd_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWPKRLAYOUT: {
          if ("layout/activity_lali_withdraw_pkr_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawPkrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_pkr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETACTIVELAYOUT: {
          if ("layout/activity_lali_withdraw_pkr_wallet_active_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawPkrWalletActiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_pkr_wallet_active_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLALIWITHDRAWPKRWALLETLAYOUT: {
          if ("layout/activity_lali_withdraw_pkr_wallet_layout_0".equals(tag)) {
            return new ActivityLaliWithdrawPkrWalletLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lali_withdraw_pkr_wallet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELNEWLAYOUT: {
          if ("layout/activity_level_new_layout_0".equals(tag)) {
            return new ActivityLevelNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level_new_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if ("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESUPPORT: {
          if ("layout/activity_on_line_support_0".equals(tag)) {
            return new ActivityOnLineSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_line_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONLIST: {
          if ("layout/activity_transaction_list_0".equals(tag)) {
            return new ActivityTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWPROCESSINGLAYOUT: {
          if ("layout/activity_withdraw_processing_layout_0".equals(tag)) {
            return new ActivityWithdrawProcessingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_processing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKWHITEDEPOSITHEADLAYOUT: {
          if ("layout/back_white_deposit_head_layout_0".equals(tag)) {
            return new BackWhiteDepositHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for back_white_deposit_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNT: {
          if ("layout/dialog_account_0".equals(tag)) {
            return new DialogAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEPOSITBRAZIL: {
          if ("layout/dialog_deposit_brazil_0".equals(tag)) {
            return new DialogDepositBrazilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deposit_brazil is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEPOSITLALIBGDBACKCONFIRM: {
          if ("layout/dialog_deposit_lali_bgd_back_confirm_0".equals(tag)) {
            return new DialogDepositLaliBgdBackConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deposit_lali_bgd_back_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOWTOPAYFROMBKASHORNAGAD: {
          if ("layout/dialog_how_to_pay_from_bkash_or_nagad_0".equals(tag)) {
            return new DialogHowToPayFromBkashOrNagadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_how_to_pay_from_bkash_or_nagad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKRECONNECT: {
          if ("layout/dialog_network_reconnect_0".equals(tag)) {
            return new DialogNetworkReconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_reconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTLIST: {
          if ("layout/dialog_product_list_0".equals(tag)) {
            return new DialogProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNORDERINTERCEPTLAYOUT: {
          if ("layout/down_order_intercept_layout_0".equals(tag)) {
            return new DownOrderInterceptLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_order_intercept_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEPERCENTSTUB: {
          if ("layout/fragment_trade_percent_stub_0".equals(tag)) {
            return new FragmentTradePercentStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_percent_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCODE: {
          if ("layout/layout_code_0".equals(tag)) {
            return new LayoutCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSIT: {
          if ("layout/layout_deposit_0".equals(tag)) {
            return new LayoutDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITBRAZIL: {
          if ("layout/layout_deposit_brazil_0".equals(tag)) {
            return new LayoutDepositBrazilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_brazil is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITDOING: {
          if ("layout/layout_deposit_doing_0".equals(tag)) {
            return new LayoutDepositDoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_doing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITEASYPAISAGUIDE: {
          if ("layout/layout_deposit_easy_paisa_guide_0".equals(tag)) {
            return new LayoutDepositEasyPaisaGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_easy_paisa_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITFAILED: {
          if ("layout/layout_deposit_failed_0".equals(tag)) {
            return new LayoutDepositFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITINNI: {
          if ("layout/layout_deposit_inni_0".equals(tag)) {
            return new LayoutDepositInniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_inni is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITJAZZCASHGUIDE: {
          if ("layout/layout_deposit_jazz_cash_guide_0".equals(tag)) {
            return new LayoutDepositJazzCashGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_jazz_cash_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPIX: {
          if ("layout/layout_deposit_pix_0".equals(tag)) {
            return new LayoutDepositPixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pix is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPKR: {
          if ("layout/layout_deposit_pkr_0".equals(tag)) {
            return new LayoutDepositPkrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pkr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPKRBANK: {
          if ("layout/layout_deposit_pkr_bank_0".equals(tag)) {
            return new LayoutDepositPkrBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pkr_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPKREASYPAISA: {
          if ("layout/layout_deposit_pkr_easy_paisa_0".equals(tag)) {
            return new LayoutDepositPkrEasyPaisaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pkr_easy_paisa is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPKRPAYKASS: {
          if ("layout/layout_deposit_pkr_pay_kass_0".equals(tag)) {
            return new LayoutDepositPkrPayKassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pkr_pay_kass is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITPKRWALLET: {
          if ("layout/layout_deposit_pkr_wallet_0".equals(tag)) {
            return new LayoutDepositPkrWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_pkr_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITRESULT: {
          if ("layout/layout_deposit_result_0".equals(tag)) {
            return new LayoutDepositResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITSTATEACTIVITY: {
          if ("layout/layout_deposit_state_activity_0".equals(tag)) {
            return new LayoutDepositStateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_state_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORPAGE: {
          if ("layout/layout_error_page_0".equals(tag)) {
            return new LayoutErrorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQ: {
          if ("layout/layout_faq_0".equals(tag)) {
            return new LayoutFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQDETAIL: {
          if ("layout/layout_faq_detail_0".equals(tag)) {
            return new LayoutFaqDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_faq_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFBLOGINACTIVITY: {
          if ("layout/layout_fb_login_activity_0".equals(tag)) {
            return new LayoutFbLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fb_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORGETPWD: {
          if ("layout/layout_forget_pwd_0".equals(tag)) {
            return new LayoutForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTDEALS: {
          if ("layout/layout_fragment_deals_0".equals(tag)) {
            return new LayoutFragmentDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTHELP: {
          if ("layout/layout_fragment_help_0".equals(tag)) {
            return new LayoutFragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTHISTORYTYPE: {
          if ("layout/layout_fragment_history_type_0".equals(tag)) {
            return new LayoutFragmentHistoryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_history_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTMORE: {
          if ("layout/layout_fragment_more_0".equals(tag)) {
            return new LayoutFragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTRECORDLIST: {
          if ("layout/layout_fragment_record_list_0".equals(tag)) {
            return new LayoutFragmentRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTTRADE: {
          if ("layout/layout_fragment_trade_0".equals(tag)) {
            return new LayoutFragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTTRANDATA: {
          if ("layout/layout_fragment_tran_data_0".equals(tag)) {
            return new LayoutFragmentTranDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_tran_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINWITHRAWALDOWN: {
          if ("layout/layout_in_withrawal_down_0".equals(tag)) {
            return new LayoutInWithrawalDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_in_withrawal_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINWITHRAWALINPUT: {
          if ("layout/layout_in_withrawal_input_0".equals(tag)) {
            return new LayoutInWithrawalInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_in_withrawal_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKYCSET: {
          if ("layout/layout_kyc_set_0".equals(tag)) {
            return new LayoutKycSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc_set is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKYCVERIFY: {
          if ("layout/layout_kyc_verify_0".equals(tag)) {
            return new LayoutKycVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLEADACTIVITY: {
          if ("layout/layout_lead_activity_0".equals(tag)) {
            return new LayoutLeadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lead_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADERRORVIEW: {
          if ("layout/layout_load_error_view_0".equals(tag)) {
            return new LayoutLoadErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINACTIVITY: {
          if ("layout/layout_login_activity_0".equals(tag)) {
            return new LayoutLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINREGISTER: {
          if ("layout/layout_login_register_0".equals(tag)) {
            return new LayoutLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINACTIVITY: {
          if ("layout/layout_main_activity_0".equals(tag)) {
            return new LayoutMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIXDETAIL: {
          if ("layout/layout_pix_detail_0".equals(tag)) {
            return new LayoutPixDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pix_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTCLOSE: {
          if ("layout/layout_product_close_0".equals(tag)) {
            return new LayoutProductCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTERACTIVITY: {
          if ("layout/layout_register_activity_0".equals(tag)) {
            return new LayoutRegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRESET: {
          if ("layout/layout_reset_0".equals(tag)) {
            return new LayoutResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGACTIVITY: {
          if ("layout/layout_setting_activity_0".equals(tag)) {
            return new LayoutSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        // Distinct from LAYOUT_LAYOUTTITLEBAR. The two tags differ only by the "_2" inside the
        // name, so the whole string must match.
        case  LAYOUT_LAYOUTTITLEBAR2: {
          if ("layout/layout_title_bar_2_0".equals(tag)) {
            return new LayoutTitleBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRAN: {
          if ("layout/layout_tran_0".equals(tag)) {
            return new LayoutTranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tran is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANDETAIL: {
          if ("layout/layout_tran_detail_0".equals(tag)) {
            return new LayoutTranDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tran_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIP: {
          if ("layout/layout_vip_0".equals(tag)) {
            return new LayoutVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEB: {
          if ("layout/layout_web_0".equals(tag)) {
            return new LayoutWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELACTIVITY: {
          if ("layout/layout_wel_activity_0".equals(tag)) {
            return new LayoutWelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wel_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWINNI: {
          if ("layout/layout_withdraw_inni_0".equals(tag)) {
            return new LayoutWithdrawInniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_inni is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWAL: {
          if ("layout/layout_withdrawal_0".equals(tag)) {
            return new LayoutWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWALEDIT: {
          if ("layout/layout_withdrawal_edit_0".equals(tag)) {
            return new LayoutWithdrawalEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdrawal_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWALSHOW: {
          if ("layout/layout_withdrawal_show_0".equals(tag)) {
            return new LayoutWithdrawalShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdrawal_show is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELFRAGMENTLAYOUT: {
          if ("layout/level_fragment_layout_0".equals(tag)) {
            return new LevelFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEPOSITCOPY: {
          if ("layout/view_deposit_copy_0".equals(tag)) {
            return new ViewDepositCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deposit_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEPOSITMART: {
          if ("layout/view_deposit_mart_0".equals(tag)) {
            return new ViewDepositMartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deposit_mart is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEPOSITOCR: {
          if ("layout/view_deposit_ocr_0".equals(tag)) {
            return new ViewDepositOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deposit_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEPOSITOVOPHONE: {
          if ("layout/view_deposit_ovo_phone_0".equals(tag)) {
            return new ViewDepositOvoPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deposit_ovo_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLALIINPUTEMAILLAYOUT: {
          if ("layout/view_lali_input_email_layout_0".equals(tag)) {
            return new ViewLaliInputEmailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lali_input_email_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALBRAZILBANKLAYOUT: {
          if ("layout/withdrawal_brazil_bank_layout_0".equals(tag)) {
            return new WithdrawalBrazilBankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal_brazil_bank_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALBRAZILBANKVIEW: {
          if ("layout/withdrawal_brazil_bank_view_0".equals(tag)) {
            return new WithdrawalBrazilBankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal_brazil_bank_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWALBRAZILPIXVIEW: {
          if ("layout/withdrawal_brazil_pix_view_0".equals(tag)) {
            return new WithdrawalBrazilPixViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal_brazil_pix_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The switch itself never
    // falls through, because every case either returns or throws.
    return null;
  }

  /**
   * Multi-root counterpart of the method above. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero from the lookup means the layout id is not one of this module's layouts. For those
    // ids the tag is never read and null is returned.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other roots in the array are never inspected
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag fails loudly here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload ends here, so it returns null even for known layouts whose
    // first root is tagged.
    return null;
  }

  /**
   * Turns a root-view tag back into an R.layout id. Both a null tag and an unknown tag give 0, so
   * callers can use 0 as "not found" without a null check.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is unboxed only after the null check. Unboxing a missing entry directly would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only id 0 is registered, as "_all". SparseArray.get
   * returns null for any other id, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult for layouts and variable ids this one does not know. The
   * base-adapters mapper is always included. A new list is built on every call, so the caller may
   * change it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id names keyed by numeric id. Id 0, "_all", is the entry used to refer to every
   * variable at once. Here it is the only entry, so convertBrIdToString knows no other names.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag to R.layout id table used by getLayoutId. Each key must be the exact string tested in
   * getDataBinder's matching case. If a key here drifted from that literal, getLayoutId and
   * getDataBinder would disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap gives exact, case-sensitive string matching. A tag with a different suffix, such as
     * "_1", is not found and maps to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Each entry pairs "layout/<name>_0" with R.layout.<name>, the same layout the switch binds
      // for that tag.
      sKeys.put("layout/account_info_head_layout_0", R.layout.account_info_head_layout);
      sKeys.put("layout/activity_base_deposit_channel_layout_0", R.layout.activity_base_deposit_channel_layout);
      sKeys.put("layout/activity_change_cny_lng_layout_0", R.layout.activity_change_cny_lng_layout);
      sKeys.put("layout/activity_change_withdraw_success_layout_0", R.layout.activity_change_withdraw_success_layout);
      sKeys.put("layout/activity_check_full_img_layout_0", R.layout.activity_check_full_img_layout);
      sKeys.put("layout/activity_deposit_ovo_0", R.layout.activity_deposit_ovo);
      sKeys.put("layout/activity_deposit_qf_0", R.layout.activity_deposit_qf);
      sKeys.put("layout/activity_input_contact_email_layout_0", R.layout.activity_input_contact_email_layout);
      sKeys.put("layout/activity_input_contact_sure_email_layout_0", R.layout.activity_input_contact_sure_email_layout);
      sKeys.put("layout/activity_lali_change_wd_info_layout_0", R.layout.activity_lali_change_wd_info_layout);
      sKeys.put("layout/activity_lali_deposit_amount_layout_0", R.layout.activity_lali_deposit_amount_layout);
      sKeys.put("layout/activity_lali_deposit_bangladesh_0", R.layout.activity_lali_deposit_bangladesh);
      sKeys.put("layout/activity_lali_deposit_choose_pay_bangladesh_0", R.layout.activity_lali_deposit_choose_pay_bangladesh);
      sKeys.put("layout/activity_lali_deposit_order_with_drop_process_0", R.layout.activity_lali_deposit_order_with_drop_process);
      sKeys.put("layout/activity_lali_deposit_phone_number_0", R.layout.activity_lali_deposit_phone_number);
      sKeys.put("layout/activity_lali_kyc_level_layout_0", R.layout.activity_lali_kyc_level_layout);
      sKeys.put("layout/activity_lali_news_list_0", R.layout.activity_lali_news_list);
      sKeys.put("layout/activity_lali_withdraw_bgd_active_layout_0", R.layout.activity_lali_withdraw_bgd_active_layout);
      sKeys.put("layout/activity_lali_withdraw_bgd_edit_layout_0", R.layout.activity_lali_withdraw_bgd_edit_layout);
      sKeys.put("layout/activity_lali_withdraw_bgd_layout_0", R.layout.activity_lali_withdraw_bgd_layout);
      sKeys.put("layout/activity_lali_withdraw_pkr_layout_0", R.layout.activity_lali_withdraw_pkr_layout);
      sKeys.put("layout/activity_lali_withdraw_pkr_wallet_active_layout_0", R.layout.activity_lali_withdraw_pkr_wallet_active_layout);
      sKeys.put("layout/activity_lali_withdraw_pkr_wallet_layout_0", R.layout.activity_lali_withdraw_pkr_wallet_layout);
      sKeys.put("layout/activity_level_new_layout_0", R.layout.activity_level_new_layout);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_on_line_support_0", R.layout.activity_on_line_support);
      sKeys.put("layout/activity_transaction_list_0", R.layout.activity_transaction_list);
      sKeys.put("layout/activity_withdraw_processing_layout_0", R.layout.activity_withdraw_processing_layout);
      sKeys.put("layout/back_white_deposit_head_layout_0", R.layout.back_white_deposit_head_layout);
      sKeys.put("layout/dialog_account_0", R.layout.dialog_account);
      sKeys.put("layout/dialog_deposit_brazil_0", R.layout.dialog_deposit_brazil);
      sKeys.put("layout/dialog_deposit_lali_bgd_back_confirm_0", R.layout.dialog_deposit_lali_bgd_back_confirm);
      sKeys.put("layout/dialog_how_to_pay_from_bkash_or_nagad_0", R.layout.dialog_how_to_pay_from_bkash_or_nagad);
      sKeys.put("layout/dialog_network_reconnect_0", R.layout.dialog_network_reconnect);
      sKeys.put("layout/dialog_product_list_0", R.layout.dialog_product_list);
      sKeys.put("layout/down_order_intercept_layout_0", R.layout.down_order_intercept_layout);
      sKeys.put("layout/fragment_trade_percent_stub_0", R.layout.fragment_trade_percent_stub);
      sKeys.put("layout/layout_code_0", R.layout.layout_code);
      sKeys.put("layout/layout_deposit_0", R.layout.layout_deposit);
      sKeys.put("layout/layout_deposit_brazil_0", R.layout.layout_deposit_brazil);
      sKeys.put("layout/layout_deposit_doing_0", R.layout.layout_deposit_doing);
      sKeys.put("layout/layout_deposit_easy_paisa_guide_0", R.layout.layout_deposit_easy_paisa_guide);
      sKeys.put("layout/layout_deposit_failed_0", R.layout.layout_deposit_failed);
      sKeys.put("layout/layout_deposit_inni_0", R.layout.layout_deposit_inni);
      sKeys.put("layout/layout_deposit_jazz_cash_guide_0", R.layout.layout_deposit_jazz_cash_guide);
      sKeys.put("layout/layout_deposit_pix_0", R.layout.layout_deposit_pix);
      sKeys.put("layout/layout_deposit_pkr_0", R.layout.layout_deposit_pkr);
      sKeys.put("layout/layout_deposit_pkr_bank_0", R.layout.layout_deposit_pkr_bank);
      sKeys.put("layout/layout_deposit_pkr_easy_paisa_0", R.layout.layout_deposit_pkr_easy_paisa);
      sKeys.put("layout/layout_deposit_pkr_pay_kass_0", R.layout.layout_deposit_pkr_pay_kass);
      sKeys.put("layout/layout_deposit_pkr_wallet_0", R.layout.layout_deposit_pkr_wallet);
      sKeys.put("layout/layout_deposit_result_0", R.layout.layout_deposit_result);
      sKeys.put("layout/layout_deposit_state_activity_0", R.layout.layout_deposit_state_activity);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_error_page_0", R.layout.layout_error_page);
      sKeys.put("layout/layout_faq_0", R.layout.layout_faq);
      sKeys.put("layout/layout_faq_detail_0", R.layout.layout_faq_detail);
      sKeys.put("layout/layout_fb_login_activity_0", R.layout.layout_fb_login_activity);
      sKeys.put("layout/layout_forget_pwd_0", R.layout.layout_forget_pwd);
      sKeys.put("layout/layout_fragment_deals_0", R.layout.layout_fragment_deals);
      sKeys.put("layout/layout_fragment_help_0", R.layout.layout_fragment_help);
      sKeys.put("layout/layout_fragment_history_type_0", R.layout.layout_fragment_history_type);
      sKeys.put("layout/layout_fragment_more_0", R.layout.layout_fragment_more);
      sKeys.put("layout/layout_fragment_record_list_0", R.layout.layout_fragment_record_list);
      sKeys.put("layout/layout_fragment_trade_0", R.layout.layout_fragment_trade);
      sKeys.put("layout/layout_fragment_tran_data_0", R.layout.layout_fragment_tran_data);
      sKeys.put("layout/layout_in_withrawal_down_0", R.layout.layout_in_withrawal_down);
      sKeys.put("layout/layout_in_withrawal_input_0", R.layout.layout_in_withrawal_input);
      sKeys.put("layout/layout_kyc_set_0", R.layout.layout_kyc_set);
      sKeys.put("layout/layout_kyc_verify_0", R.layout.layout_kyc_verify);
      sKeys.put("layout/layout_lead_activity_0", R.layout.layout_lead_activity);
      sKeys.put("layout/layout_load_error_view_0", R.layout.layout_load_error_view);
      sKeys.put("layout/layout_login_activity_0", R.layout.layout_login_activity);
      sKeys.put("layout/layout_login_register_0", R.layout.layout_login_register);
      sKeys.put("layout/layout_main_activity_0", R.layout.layout_main_activity);
      sKeys.put("layout/layout_pix_detail_0", R.layout.layout_pix_detail);
      sKeys.put("layout/layout_product_close_0", R.layout.layout_product_close);
      sKeys.put("layout/layout_register_activity_0", R.layout.layout_register_activity);
      sKeys.put("layout/layout_reset_0", R.layout.layout_reset);
      sKeys.put("layout/layout_setting_activity_0", R.layout.layout_setting_activity);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/layout_title_bar_2_0", R.layout.layout_title_bar_2);
      sKeys.put("layout/layout_tran_0", R.layout.layout_tran);
      sKeys.put("layout/layout_tran_detail_0", R.layout.layout_tran_detail);
      sKeys.put("layout/layout_vip_0", R.layout.layout_vip);
      sKeys.put("layout/layout_web_0", R.layout.layout_web);
      sKeys.put("layout/layout_wel_activity_0", R.layout.layout_wel_activity);
      sKeys.put("layout/layout_withdraw_inni_0", R.layout.layout_withdraw_inni);
      sKeys.put("layout/layout_withdrawal_0", R.layout.layout_withdrawal);
      sKeys.put("layout/layout_withdrawal_edit_0", R.layout.layout_withdrawal_edit);
      sKeys.put("layout/layout_withdrawal_show_0", R.layout.layout_withdrawal_show);
      sKeys.put("layout/level_fragment_layout_0", R.layout.level_fragment_layout);
      sKeys.put("layout/view_deposit_copy_0", R.layout.view_deposit_copy);
      sKeys.put("layout/view_deposit_mart_0", R.layout.view_deposit_mart);
      sKeys.put("layout/view_deposit_ocr_0", R.layout.view_deposit_ocr);
      sKeys.put("layout/view_deposit_ovo_phone_0", R.layout.view_deposit_ovo_phone);
      sKeys.put("layout/view_lali_input_email_layout_0", R.layout.view_lali_input_email_layout);
      sKeys.put("layout/withdrawal_brazil_bank_layout_0", R.layout.withdrawal_brazil_bank_layout);
      sKeys.put("layout/withdrawal_brazil_bank_view_0", R.layout.withdrawal_brazil_bank_view);
      sKeys.put("layout/withdrawal_brazil_pix_view_0", R.layout.withdrawal_brazil_pix_view);
    }
  }
}
