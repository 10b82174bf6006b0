/*
 * Shows the payment details for one pending deposit order and waits for it to be paid or to
 * expire. initData reads the order model and channel code from the launching intent and inflates
 * one of three ViewStub layouts: a copyable payment code, a generated merchant QR, or a downloaded
 * or decoded QR image. It then fills that layout through initViewData and loads the channel's FAQ
 * entries from an XML resource on a worker thread. A CountDownTimer shows the remaining time in
 * the inflated layout and closes the screen when it runs out; a registered DepositEvent closes it
 * early when a status-0 result carries the same order number. The QR image held in the bitmap
 * field is what the save button writes to storage, through the permission path for the running
 * Android version, and each exit path goes through onBackPressed, which logs the reason held in
 * backContent.
 */
package com.soldevan.trading.ui.tran;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.QRUtil;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositHelpBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityDepositQfBinding;
import com.soldevan.trading.databinding.ViewDepositCopyBinding;
import com.soldevan.trading.databinding.ViewDepositMartBinding;
import com.soldevan.trading.databinding.ViewDepositOcrBinding;
import com.soldevan.trading.ui.view.LaliDialogPermisson;
import com.soldevan.trading.ui.view.permission.PermissionHelper;
import com.soldevan.trading.ui.view.permission.PermissionSucceed;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class LaliDepositQAndFActivity extends LaliTranBaseActivity {

    /**
     * FAQ entries shown by the adapter. The adapter, its convert and itemClick callbacks, and
     * parseFAQList all use this one list object, so it must only be changed in place, never
     * replaced.
     */
    private List<LaliDepositHelpBean> dataList;
    private QuickAdapter<LaliDepositHelpBean> adapter;
    /**
     * Root binding taken from baseBinding in initData. If it is null there, initData returns
     * before any layout, listener or timer is set up.
     */
    private ActivityDepositQfBinding binding;
    /**
     * At most one of copyBinding, martBinding and ocrBinding becomes non-null, set by
     * initBingByCode from the channel code. The view* methods and showUpgradingDialog check each
     * one for null, so only the inflated layout is touched.
     */
    private ViewDepositCopyBinding copyBinding;
    private ViewDepositMartBinding martBinding;
    private ViewDepositOcrBinding ocrBinding;
    /**
     * Channel code from the intent extra "channelCode". It picks the layout, display name, icon
     * and FAQ section. It may be null, which falls through to the copy layout.
     */
    private String mChannelCode;
    /**
     * Order model from the intent extra "obj". It stays null when the extra is missing or of
     * another type; the view* methods then only log an error, and the deposit listener ignores
     * results.
     */
    private LaliPTMBean mCurrentTradeModel;
    /**
     * Only one timer is kept: downTime cancels the previous one before assigning a new one, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Exit reason logged by onBackPressed. Each exit path in this class assigns its own value
     * before calling it, so a back press that skips those paths logs this initial value.
     */
    private String backContent = "phone_back";
    /**
     * Single-thread executor for QR downloads. downOCR replaces it on every call and onDestroy
     * shuts it down.
     */
    private ExecutorService scheduledExecutorService;
    //复用同一个Toast
    private Toast mToast;
    /**
     * Chooses the not-found message in copyToBoard: 0 uses the _en string and any other value the
     * _in string.
     */
    private int mCurrentPosition = 0;

    /**
     * Registered with DepositResultEventManager in initData and unregistered in onDestroy. The
     * result must be a JSON object with "status" and "data"; if either key is missing, getString
     * throws JSONException, which is caught, so the event is ignored.
     */
    private DepositEvent event = new DepositEvent() {
        @Override
        public void depositResult(Object result) {
            try {
                String data = result.toString();
                JSONObject jsonObject = new JSONObject(data);
                String str = jsonObject.getString("data");
                String status = jsonObject.getString("status");
                // Only status "0" is acted on, and only once an order model exists to compare
                // against.
                if(!TextUtils.isEmpty(status) && "0".equals(status)){
                    if(mCurrentTradeModel == null){
                        return;
                    }
                    if(!TextUtils.isEmpty(str)){
                        // The data string is decoded into an order bean and its order number is
                        // compared with the current order id. On a match the timer is cancelled
                        // first, so its onFinish cannot trigger a second exit, and the screen
                        // closes with reason socket_call_back.
                        LaliDepositOrderBean bean = GsonUtil.fromJson(str, LaliDepositOrderBean.class);
                        String orderNo = bean.getOrderNo();
                        String orderId = mCurrentTradeModel.getOrderid();
                        if(orderNo.equals(orderId)){
                            cancelTimer();
                            backContent = "socket_call_back";
                            onBackPressed();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Latest QR image. downOCR sets it after a download; loadQirsQrcode sets it from base64 data
     * or a generated code. Each save path returns early while it is null, so saving works only
     * after one of these has succeeded.
     */
    Bitmap bitmap;

    @Override
    public int layoutResID() {
        return R.layout.activity_deposit_qf;
    }

    @Override
    public void initListener() {

    }

    /**
     * Wires the title bar's back and right-hand buttons to onClick and sets their texts. Any
     * exception, such as binding still being null, is swallowed, so title setup cannot stop the
     * screen from opening.
     */
    @Override
    public void setTitle() {
        try {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
            binding.layoutTitleBar.tvRight.setOnClickListener(this);
            binding.layoutTitleBar.tvRight.setText(getAppResource().getString(R.string.tv_complete));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The load start is logged before the binding check, so it is recorded even when setup
        // stops at the return below.
        LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                LaliBuriedUtils.buiriedLoadStart);
        binding = (ActivityDepositQfBinding) baseBinding;
        if(binding == null){
            return;
        }
        // Registered before the views are filled so a payment result can close the screen as soon
        // as it arrives; onDestroy unregisters it.
        DepositResultEventManager.registerEventListener(event);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable obj = extras.getSerializable("obj");
            if (obj instanceof LaliPTMBean) {
                mCurrentTradeModel = (LaliPTMBean) obj;
            }
            mChannelCode = extras.getString("channelCode");
        }

        // Must run before initViewData. It inflates the one ViewStub that matches the channel and
        // sets the binding the view* methods look for.
        initBingByCode(mChannelCode);
        // Exceptions while filling the views are printed and ignored, so the FAQ list below is
        // still built.
        try {
            initViewData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataList = new ArrayList<>();
        // FAQ adapter. It is backed by dataList, which parseFAQList fills on the UI thread with
        // what its worker thread parsed.
        adapter = new QuickAdapter<LaliDepositHelpBean>(dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_view_deposit_des_parent;
            }

            // With a single entry the answer is always open, the divider is hidden and the arrow
            // is invisible, so nothing suggests it can fold. With more entries, the select flag
            // decides between open with an up arrow and closed with a down arrow.
            @Override
            public void convert(VH holder, LaliDepositHelpBean bean, int pos) {
                if (bean != null) {
                    String title = bean.getTitle();
                    String desContent = bean.getContent();
                    holder.setText(R.id.tv_title, title);
                    View tvDes = holder.setText(R.id.tv_des, desContent);
                    if (dataList.size() == 1) {
                        tvDes.setVisibility(View.VISIBLE);
                        View tvLine = holder.getView(R.id.tv_line);
                        tvLine.setVisibility(View.GONE);
                        View imgArrowUp = holder.setImageByLocal(R.id.img_arrow, R.mipmap.ic_arrow_up);
                        imgArrowUp.setVisibility(View.INVISIBLE);
                    } else {
                        if (bean.isSelect()) {
                            tvDes.setVisibility(View.VISIBLE);
                            holder.setImageByLocal(R.id.img_arrow, R.mipmap.ic_arrow_up);
                        } else {
                            tvDes.setVisibility(View.GONE);
                            holder.setImageByLocal(R.id.img_arrow, R.mipmap.ic_arrow_down);
                        }
                    }
                }
            }

            // Accordion behaviour: resetDatas closes every other entry, then the clicked one
            // toggles, so at most one answer is open. A full refresh follows because rows other
            // than the clicked one may have changed.
            @Override
            public void itemClick(LaliDepositHelpBean bean, int pos) {
                if (bean != null) {
                    resetDatas(bean);
                    bean.setSelect(!bean.isSelect());
                }
                notifyDataSetChanged();
            }
        };
        binding.recycleHelp.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleHelp.setItemAnimator(new DefaultItemAnimator());
        binding.recycleHelp.setAdapter(adapter);
        // Nested scrolling is off, so the list does not scroll on its own; parseFAQList scrolls
        // binding.scrollview back to the top instead.
        binding.recycleHelp.setNestedScrollingEnabled(false);
        // The cast holds because the DefaultItemAnimator set just above is a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recycleHelp.getItemAnimator();
        // 设置动画开关
        animator.setSupportsChangeAnimations(false);
        // true selects the FAQ file by the user's language and appends to the list, which is still
        // empty at this point.
        parseFAQList(true, 0);
    }

    /**
     * Only the QR-image channel hides the FAQ list and shows the save-image bar; every other
     * channel shows the list and hides the bar. Both branches set the same background colour.
     */
    public void initViewByCode(String channelCode) {
        if (binding == null) {
            return;
        }
        if ("R_QRCODE".equals(channelCode)) {
            binding.recycleHelp.setVisibility(View.GONE);
            binding.lltSaveImgBottom.setVisibility(View.VISIBLE);
            binding.rltDepositQfBg.setBackgroundColor(getAppResource().getColor(R.color.color_F1F3F7));
        } else {
            binding.recycleHelp.setVisibility(View.VISIBLE);
            binding.lltSaveImgBottom.setVisibility(View.GONE);
            binding.rltDepositQfBg.setBackgroundColor(getAppResource().getColor(R.color.color_F1F3F7));
        }
    }

    /**
     * Inflates exactly one stub: R_ALFARMART gives the merchant QR layout, R_QRCODE the QR image
     * layout, and any other value, null included, the copy layout. A ViewStub can be inflated only
     * once, so this must run once per activity.
     */
    private void initBingByCode(String channelCode) {
        if ("R_ALFARMART".equals(channelCode)) {
            ViewStub viewStub = binding.viewStubMart.getViewStub();
            ViewDepositMartBinding depositViewBinding = DataBindingUtil.findBinding(viewStub.inflate());
            martBinding = depositViewBinding;
            initViewByCode(channelCode);
        } else if ("R_QRCODE".equals(channelCode)) {
            ViewStub viewStub = binding.viewStubOcr.getViewStub();
            ViewDepositOcrBinding depositViewBinding = DataBindingUtil.findBinding(viewStub.inflate());
            ocrBinding = depositViewBinding;
            initViewByCode(channelCode);
        } else {
            ViewStub viewStub = binding.viewStubCopy.getViewStub();
            ViewDepositCopyBinding depositViewBinding = DataBindingUtil.findBinding(viewStub.inflate());
            copyBinding = depositViewBinding;
            initViewByCode(channelCode);
        }
    }

    /**
     * Each of the three fillers returns at once unless its binding was inflated, so only the
     * channel's own layout gets filled.
     */
    private void initViewData() throws Exception {
        UserManager.getInstance().getUserEntity().getLanguage();
        viewCopy();
        viewMart();
        viewOCR();
    }

    /**
     * Maps a channel code to the name shown for it. Unknown or null codes give an empty string,
     * which leaves the name label blank.
     */
    private String strQFName(String channelCode) {
        if ("R_BNIVA".equals(channelCode)) {
            return "BNI";
        } else if ("R_CIMBVA".equals(channelCode)) {
            return "CIMB";
        } else if ("R_PERMATAVA".equals(channelCode)) {
            return "Permata Bank";
        } else if ("R_MANDIRIVA".equals(channelCode)) {
            return "mandiri";
        } else if ("R_BCAVA".equals(channelCode)) {
            return "BCAVA";
        } else if ("R_MAYBANKVA".equals(channelCode)) {
            return "Maybank";
        } else if ("R_BRIVA".equals(channelCode)) {
            return "BRIVA";
        } else if ("R_DANAMONVA".equals(channelCode)) {
            return "DANAMONVA";
        } else if ("R_ALFARMART".equals(channelCode)) {
            return "Alfamart";
        } else if ("R_DANA".equals(channelCode)){
            return "DANA";
        }else if ("R_OVO".equals(channelCode)){
            return "OVO";
        }else if ("R_QRCODE".equals(channelCode)) {
            return "DOKU Wallet";
        }
        return "";
    }

    /**
     * Icon resource for the virtual-account channels. Other codes return -1, which callers skip
     * with their icon > 0 check, so the layout's default image stays.
     */
    private int imgQFIconId(String channelCode) {
        if ("R_BNIVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_bni_black;
        } else if ("R_CIMBVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_cimb_black;
        } else if ("R_PERMATAVA".equals(channelCode)) {
            return R.mipmap.icon_deposit_permata_black;
        } else if ("R_MANDIRIVA".equals(channelCode)) {
            return R.mipmap.ic_deposit_mandiri_select;
        } else if ("R_BCAVA".equals(channelCode)) {
            return R.mipmap.ic_deposit_bca_select;
        } else if ("R_MAYBANKVA".equals(channelCode)) {
            return R.mipmap.ic_deposit_maybank_select;
        } else if ("R_BRIVA".equals(channelCode)) {
            return R.mipmap.ic_deposit_bri_select;
        } else if ("R_DANAMONVA".equals(channelCode)) {
            return R.mipmap.ic_deposit_danamon_select;
        }
        return -1;
    }

    /**
     * Fills the copy layout: the code from getApiurl, grouped in fours by formatCopyCode; the
     * amount after the currency unit string; and the order number. It also starts the countdown.
     * Empty fields leave their views as laid out.
     */
    private void viewCopy() {
        if (copyBinding != null) {
            copyBinding.tvCopy.setOnClickListener(this);
            if (mCurrentTradeModel != null) {
                String code = mCurrentTradeModel.getApiurl();
                String orderNo = mCurrentTradeModel.getOrderid();
                String amount = mCurrentTradeModel.getAmount();
                int icon = imgQFIconId(mChannelCode);
                if (icon > 0) {
                    copyBinding.imgQfIcon.setImageResource(icon);
                }
                String channelName = strQFName(mChannelCode);
                copyBinding.tvQfName.setText(channelName);
                if (!TextUtils.isEmpty(amount)) {
                    String strDecimal = StringUtil.decimalFormat(amount).toString();
                    copyBinding.tvAmount.setText(getAppResource().getString(R.string.tv_withdrawal_indonesia_unit) + " " + strDecimal);
                }
                if (!TextUtils.isEmpty(code)) {
                    String copyCode = formatCopyCode(code);
                    copyBinding.tvCode.setText(copyCode);
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    copyBinding.tvOrderNo.setText(orderNo);
                }
                // Minutes become milliseconds, and the 1000L makes the product long. For example,
                // getDefaultMin of 30 gives 60 * 1000 * 30 = 1,800,000 ms. Zero or negative
                // minutes give a non-positive time, so downTime starts no timer.
                long defaultMin = 60 * 1000L * mCurrentTradeModel.getDefaultMin();//分钟换成毫秒
                downTime(defaultMin);
                prepareLanguageDatas();

                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "order_no:" + orderNo + ", deposit code:" + code + ", channel:" + channelName + ", time:" + defaultMin);

            } else {
                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "error: deposit obj is null");
            }
        }
    }

    /**
     * Fills the merchant layout. The merchant-name row is hidden when the model has no name. The
     * amount is shown, the payment code appears both as text and as a generated QR, and the
     * countdown starts.
     */
    private void viewMart() {
        if (martBinding != null) {
            if (mCurrentTradeModel != null) {
                String code = mCurrentTradeModel.getApiurl();
                String orderNo = mCurrentTradeModel.getOrderid();
                String amount = mCurrentTradeModel.getAmount();
                int icon = imgQFIconId(mChannelCode);
                if (icon > 0) {
                    martBinding.imgQfIcon.setImageResource(icon);
                }
                String strName = mCurrentTradeModel.getMerchantName();
                if (TextUtils.isEmpty(strName)) {
                    martBinding.layoutMerchantName.setVisibility(View.GONE);
                } else {
                    martBinding.tvPaymentName.setText(strName);
                }
                String channelName = strQFName(mChannelCode);
                if (!TextUtils.isEmpty(amount)) {
                    String strDecimal = StringUtil.decimalFormat(amount).toString();
                    martBinding.tvAmount.setText(getAppResource().getString(R.string.tv_withdrawal_indonesia_unit) + " " + strDecimal);
                }
                TextUtils.isEmpty(orderNo);
                long defaultMin = 60 * 1000L * mCurrentTradeModel.getDefaultMin();//分钟换成毫秒
                downTime(defaultMin);
                prepareLanguageDatas();
                // createQR itself shows the error layout when QR generation throws.
                if (!TextUtils.isEmpty(code)) {
                    martBinding.tvPaymentCode.setText(code);
                    createQR(code);
                }
                // Retry hides the error layout and rebuilds the QR from the same code captured
                // above; an empty code only hides the layout.
                martBinding.tvRetryNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        martBinding.layoutError.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(code)){
                            createQR(code);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });

                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "order_no:" + orderNo + ", deposit code:" + code + ", channel:" + channelName + ", time:" + defaultMin + ", create QR view");

            } else {
                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "error: deposit obj is null");
            }
        }
    }

    /**
     * Fills the QR-image layout and starts loading the QR. The save button on the root binding is
     * wired only here, which matches initViewByCode showing the save bar only for this channel.
     */
    private void viewOCR() {
        if (ocrBinding != null) {
            if (mCurrentTradeModel != null) {
                ocrBinding.viewLoading.setImageIcon(R.mipmap.ic_deposit_loading);

                ocrBinding.viewLoadingQrcode.setImageIcon(R.mipmap.ic_deposit_loading);
                binding.btnSaveImg.setOnClickListener(this);
                String code = mCurrentTradeModel.getApiurl();
                String orderNo = mCurrentTradeModel.getOrderid();
                String amount = mCurrentTradeModel.getAmount();
                imgQFIconId(mChannelCode);
                String channelName = strQFName(mChannelCode);
                if (!TextUtils.isEmpty(amount)) {
                    String strDecimal = StringUtil.decimalFormat(amount).toString();
                    ocrBinding.tvDepositAmount.setText(getAppResource().getString(R.string.tv_withdrawal_indonesia_unit) + " " + strDecimal);
                }
                TextUtils.isEmpty(orderNo);
                long defaultMin = 60 * 1000L * mCurrentTradeModel.getDefaultMin();//分钟换成毫秒
                downTime(defaultMin);
                prepareLanguageDatas();
                // Chooses the loading indicator before loading starts. FPAY and type qrUrl end in
                // downOCR and use viewLoading; other types are decoded or generated in the QR area
                // and use viewLoadingQrcode.
                if (ocrBinding != null) {
                    LaliPTMBean tradeModel = mCurrentTradeModel;
                    if (tradeModel.getChannel().equals("FPAY")) {
                        ocrBinding.viewLoading.setVisibility(View.VISIBLE);
                        ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                    } else {
                        String qrType = tradeModel.getVaNumberType();
                        if(!TextUtils.isEmpty(qrType) && qrType.equals("qrUrl")){
                            ocrBinding.viewLoading.setVisibility(View.VISIBLE);
                            ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                        }else{
                            ocrBinding.viewLoading.setVisibility(View.GONE);
                            ocrBinding.viewLoadingQrcode.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Loads or builds the QR image from the code; loadQirsQrcode picks the method from
                // the channel and the type.
                loadQirsQrcode(code);

                // Retry for the downloaded-image path: shows its spinner, hides layoutError, logs
                // the click and loads again with the same code.
                ocrBinding.tvRetryNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(code)) {
                            LaliBuriedUtils.getInstance().saveBuried("retry now", "qf_deposit",
                                    LaliBuriedUtils.buiriedClick);
                            ocrBinding.viewLoading.setVisibility(View.VISIBLE);
                            ocrBinding.layoutError.setVisibility(View.GONE);
                            loadQirsQrcode(code);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });


                //重试
                ocrBinding.tvQrcodeRetryNow.setOnClickListener(new View.OnClickListener() {
                    // Retry for the base64 and generated-QR paths, whose failures show
                    // layoutQrcodeError rather than layoutError.
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(code)) {
                            LaliBuriedUtils.getInstance().saveBuried("retry now", "qf_deposit",
                                    LaliBuriedUtils.buiriedClick);
                            ocrBinding.viewLoadingQrcode.setVisibility(View.VISIBLE);
                            ocrBinding.layoutQrcodeError.setVisibility(View.GONE);
                            loadQirsQrcode(code);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                    }
                });

                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "order_no:" + orderNo + ", deposit code:" + code + ", channel:" + channelName + ", time:" + defaultMin + ", down QR view");

            } else {
                LaliBuriedUtils.getInstance().saveBuried("qf_deposit", "qf_deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "error: deposit obj is null");
            }
        }
    }

    /**
     * Routes clicks from the title bar, copy and save buttons. Back and complete each set
     * backContent before onBackPressed, so the logged exit reason tells them apart.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            backContent = "app_back";
            onBackPressed();
        } else if (id == R.id.tv_right) {
            backContent = "complete_back";
            onBackPressed();
        } else if (id == R.id.tv_copy) {
            // The empty default lets copyToBoard show its not-found message when no order model is
            // present.
            String code = "";
            if (mCurrentTradeModel != null) {
                code = mCurrentTradeModel.getApiurl();
            }
            copyToBoard(code);
        } else if (id == R.id.btn_save_img) {  //保存二维码
            // No QR image has been loaded yet, so there is nothing to save.
            if(bitmap == null){
                return;
            }
            //截屏内容
            Bitmap tempBitmap = null;
            // Chooses what to save. In the QR-image layout on channel TPAY with type qrUrl, the
            // downloaded bitmap is saved as is; in any other QR-image case, a snapshot of the
            // whole rltLoadImg container is saved. Without the QR-image layout, the bitmap field
            // is saved.
            LaliPTMBean tradeModel = mCurrentTradeModel;
            if (ocrBinding != null && mCurrentTradeModel.getChannel().equals("TPAY")) {
                String qrType = tradeModel.getVaNumberType();
                if (!TextUtils.isEmpty(qrType) && qrType.equals("qrUrl")) {
                    tempBitmap = bitmap;
                } else {
                    tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
                }
            } else {
                if (ocrBinding != null) {
                    tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
                }else{
                    tempBitmap = bitmap;
                }
            }
            // On Android 11 and up, all-files access leads to asynSaveBitmap; without it the image
            // goes to saveImageToGallery with a listener that shows the fail or success toast.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){//Android 11以上
                if (Environment.isExternalStorageManager()){
                    asynSaveBitmap(tempBitmap);
                }else{
                   saveImageToGallery(LaliDepositQAndFActivity.this,tempBitmap, new DownListener() {
                       @Override
                       public void downFail() {
                           Toast.makeText(LaliDepositQAndFActivity.this, getAppResource().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                       }

                       @Override
                       public void downSuccess(Object o) {
                           String content = getAppResource().getString(R.string.tv_save_to_ablum);
                           Toast.makeText(LaliDepositQAndFActivity.this,content, Toast.LENGTH_SHORT).show();
                       }
                   });
                }
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // Android 6 to 10 ask for WRITE_EXTERNAL_STORAGE at run time. Request code 1002
                // ties a grant to callStorageWrite through its @PermissionSucceed annotation.
                PermissionHelper.with(LaliDepositQAndFActivity.this)
                                .executeObj(LaliDepositQAndFActivity.this)
                                .requestCode(1002)
                                .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request();
            }
        }
    }

    /**
     * Runs once the storage permission is granted. It repeats the bitmap choice from onClick at
     * that moment and always saves through asynSaveBitmap.
     */
    @PermissionSucceed(requestCode = 1002)
    private void callStorageWrite() {
        if(bitmap == null){
            return;
        }
        //截屏内容
        Bitmap tempBitmap = null;
        LaliPTMBean tradeModel = mCurrentTradeModel;
        if (ocrBinding != null && mCurrentTradeModel.getChannel().equals("TPAY")) {
            String qrType = tradeModel.getVaNumberType();
            if (!TextUtils.isEmpty(qrType) && qrType.equals("qrUrl")) {
                tempBitmap = bitmap;
            } else {
                tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
            }
        } else {
            if (ocrBinding != null) {
                tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
            }else{
                tempBitmap = bitmap;
            }
        }
        asynSaveBitmap(tempBitmap);
    }

    /**
     * A null bitmap, such as from a failed view snapshot, gives the fail toast at once. Otherwise
     * the file is named qris_ followed by the current milliseconds and .png. Both callbacks post
     * to the UI thread, so logging and toasts run on the main thread whichever thread
     * synSaveBitmap reports on.
     */
    private void asynSaveBitmap(Bitmap bitmap){
        if(bitmap == null){
            Toast.makeText(LaliDepositQAndFActivity.this,getAppResource().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        String photoName = "qris_" + System.currentTimeMillis() + ".png";
        synSaveBitmap(bitmap, photoName,new DownListener() {
            @Override
            public void downFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("save image", "qf_deposit",
                                LaliBuriedUtils.buiriedResponse,
                                "save image fail");
                        Toast.makeText(LaliDepositQAndFActivity.this,getAppResource().getString(R.string.download_fail),Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void downSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LaliBuriedUtils.getInstance().saveBuried("save image", "qf_deposit",
                                LaliBuriedUtils.buiriedResponse);
                        String Text = getAppResource().getString(R.string.tv_save_to_ablum);
                        Toast.makeText(LaliDepositQAndFActivity.this,Text,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Exits after a server confirmation or timer expiry are logged as load-complete; user exits
     * are logged as clicks with their reason. The super method is not called, so the result code
     * 151 and finish here are the only exit steps.
     */
    @Override
    public void onBackPressed() {
        if ("socket_call_back".equals(backContent) || "time_limit_back".equals(backContent)) {
            LaliBuriedUtils.getInstance().saveBuried("back", "qf_deposit",
                    LaliBuriedUtils.buiriedLoadComplete, backContent);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "qf_deposit",
                    LaliBuriedUtils.buiriedClick, backContent);
        }

        setResult(151);
        finish();
    }

    /**
     * Reads the FAQ XML on a new thread. With isFirst true, the Indonesian file is used when the
     * user's language equals CountryTool.INDONESIA's, otherwise the English one, and entries are
     * appended. With false, the English file is always read and replaces the list.
     */
    private void parseFAQList(boolean isFirst, int sel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The items are gathered apart and put into the adapter's list on the UI
                    // thread, so the list never changes under a layout or scroll.
                    List<LaliDepositHelpBean> parsed = new ArrayList<>();
                    String countryCode = UserManager.getInstance().getUserEntity().getLanguage();
                    XmlResourceParser parser;
                    if (isFirst) {
                        if (CountryTool.INDONESIA.getLanguage().equals(countryCode)) {
                            parser = getResources().getXml(R.xml.deposit_help_list_in);
                        } else {
                            parser = getResources().getXml(R.xml.deposit_help_list_en);
                        }

                    } else {
                        parser = getResources().getXml(R.xml.deposit_help_list_en);
                    }

                    // Pull-parser state machine. A section start tag sets isCanAdd to whether that
                    // section matches the current channel. Inside an enabled section, <item>
                    // starts a bean, <q> and <a> fill its title and content, and </item> adds it.
                    // For R_BNIVA, a <BNI> section with two items yields two beans, and items
                    // under <CIMB> are skipped. isCanAdd changes only at the next section start
                    // tag.
                    LaliDepositHelpBean bean = null;
                    boolean isCanAdd = false;
                    int event = parser.getEventType();
                    while (event != XmlPullParser.END_DOCUMENT) {
                        // getName is null for text and document events; the equals calls are made
                        // on the literals, so a null name matches no branch.
                        String startTag = parser.getName();
                        switch (event) {
                            case XmlPullParser.START_TAG:
                                if ("PERMATABANK".equals(startTag)) {
                                    if ("R_PERMATAVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("BNI".equals(startTag)) {
                                    if ("R_BNIVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("CIMB".equals(startTag)) {
                                    if ("R_CIMBVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("MANDIRI".equals(startTag)) {
                                    if ("R_MANDIRIVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("BCA".equals(startTag)) {
                                    if ("R_BCAVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("BRI".equals(startTag)) {
                                    if ("R_BRIVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("Maybank".equals(startTag)) {
                                    if ("R_MAYBANKVA".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("Alfamart".equals(startTag)) {
                                    if ("R_ALFARMART".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("QRCODE".equals(startTag)) {
                                    if ("R_QRCODE".equals(mChannelCode)) {
                                        isCanAdd = true;
                                    } else {
                                        isCanAdd = false;
                                    }
                                } else if ("item".equals(startTag)) {
                                    if (isCanAdd) {
                                        bean = new LaliDepositHelpBean();
                                    }
                                } else if ("q".equals(startTag)) {
                                    if (isCanAdd) {
                                        if (bean != null) {
                                            // nextText returns the element's text and leaves the
                                            // parser on its end tag, so the next() at the loop's
                                            // end moves past it.
                                            bean.setTitle(parser.nextText());
                                        }
                                    }
                                } else if ("a".equals(startTag)) {
                                    if (isCanAdd) {
                                        if (bean != null) {
                                            bean.setContent(parser.nextText());
                                        }
                                    }
                                }
                                break;
                            // Only </item> acts here, adding the bean built in an enabled section;
                            // section end tags do nothing.
                            case XmlPullParser.END_TAG:
                                if ("PERMATABANK".equals(startTag)) {
                                } else if ("BNI".equals(startTag)) {
                                } else if ("CIMB".equals(startTag)) {
                                } else if ("MANDIRI".equals(startTag)) {
                                } else if ("item".equals(startTag)) {
                                    if (isCanAdd) {
                                        if (bean != null) {
                                            parsed.add(bean);
                                        }
                                    }
                                }
                                break;
                        }
                        event = parser.next();
                    }
                    // A parse error skips this block, so the list is left as it was.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //下一次消息循环时刷新列表并滚动到顶部
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posting once more puts the refresh on a later message-loop
                                    // pass, so the scroll-to-top runs after the list has been
                                    // filled. The list is cleared first when isFirst is false, so
                                    // entries from an earlier run are not duplicated.
                                    if (!isFirst) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(parsed);
                                    adapter.notifyDataSetChanged();
                                    binding.scrollview.scrollTo(0, 0);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * An empty or null code is logged and gives a not-found toast instead of a copy. Otherwise the
     * trimmed code becomes the primary clip with an empty label, a success toast shows and the
     * copy is logged. Any exception from the clipboard service is logged with its message rather
     * than thrown.
     */
    private void copyToBoard(String code) {
        if (TextUtils.isEmpty(code)) {
            LaliBuriedUtils.getInstance().saveBuried("copy", "qf_deposit", LaliBuriedUtils.buiriedClick, "code is null");
            String content = "";
            if (mCurrentPosition == 0) {
                content = getAppResource().getString(R.string.tv_can_not_find_account_number_en);
            } else {
                content = getAppResource().getString(R.string.tv_can_not_find_account_number_in);
            }
            if (!TextUtils.isEmpty(content)) {
                showToast(content);
            }
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", code.trim()); //内容放到剪贴板
            clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                }
            });
            clipboard.setPrimaryClip(clip);
            String content = getAppResource().getString(R.string.tv_copy_successful);
            if (!TextUtils.isEmpty(content)) {
                showToast(content);
            }
            LaliBuriedUtils.getInstance().saveBuried("copy", "qf_deposit", LaliBuriedUtils.buiriedClick, "code:" + code);
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("copy", "qf_deposit", LaliBuriedUtils.buiriedClick, "error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Posts to the UI thread, so any thread may call it. A single Toast is reused, so a new
     * message replaces the text of the one showing instead of queueing another. Nothing is shown
     * once the activity is finishing or when the content is empty.
     */
    private void showToast(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {

                } else {
                    if (!TextUtils.isEmpty(content)) {
                        if (mToast == null) {
                            mToast = Toast.makeText(LaliDepositQAndFActivity.this, content, Toast.LENGTH_LONG);
                        } else {
                            mToast.setText(content);
                        }
                        mToast.show();
                    }
                }
            }
        });
    }

    /**
     * Counts down time ms with one-second ticks; non-positive times are ignored. Any running timer
     * is cancelled first, so only one ever ticks and only one onFinish can close the screen.
     */
    public void downTime(long time) {
        if (time > 0) {
            cancelTimer();
            countDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into fields. For example, 3,725,000 ms gives hour
                    // 1; the remainder 125,000 ms gives minute 2; and 3,725,000 % 60,000 = 5,000
                    // gives second 5.
                    long hour = (millisUntilFinished) / (1000 * 3600);
                    long minute = (millisUntilFinished % (1000 * 3600)) / (1000 * 60);
                    long second = (millisUntilFinished % (1000 * 60)) / 1000;
                    showUpgradingDialog(String.valueOf(hour), String.valueOf(minute), String.valueOf(second));
                }

                @Override
                public void onFinish() {
                    // The expiry reason is set before closing, so onBackPressed logs this exit as
                    // load-complete.
                    backContent = "time_limit_back";
                    onBackPressed();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Writes the same time to each layout whose binding is non-null; initBingByCode inflates just
     * one of them.
     */
    private void showUpgradingDialog(String hour, String minute, String second) {
        if (copyBinding != null) {
            //小时
            updateView(copyBinding.tvHourLeft, copyBinding.tvHourRight, hour);
            //分钟
            updateView(copyBinding.tvMinLeft, copyBinding.tvMinRight, minute);
            //秒
            updateView(copyBinding.tvSecondLeft, copyBinding.tvSecondRight, second);
        }

        if (martBinding != null) {
            //小时
            updateView(martBinding.tvHourLeft, martBinding.tvHourRight, hour);
            //分钟
            updateView(martBinding.tvMinLeft, martBinding.tvMinRight, minute);
            //秒
            updateView(martBinding.tvSecondLeft, martBinding.tvSecondRight, second);
        }
        if (ocrBinding != null) {
            //小时
            updateView(ocrBinding.tvHourLeft, ocrBinding.tvHourRight, hour);
            //分钟
            updateView(ocrBinding.tvMinLeft, ocrBinding.tvMinRight, minute);
            //秒
            updateView(ocrBinding.tvSecondLeft, ocrBinding.tvSecondRight, second);
        }
    }

    /**
     * Shows a number across two single-digit views: "7" gives 0 and 7, and "42" gives 4 and 2. A
     * longer string shows only its first two characters, and an empty one leaves both views
     * unchanged.
     */
    private void updateView(TextView tvHourLeft, TextView tvHourRight, String hour) {
        if (!TextUtils.isEmpty(hour)) {
            if (hour.length() >= 2) {
                tvHourLeft.setText(hour.substring(0, 1));
                tvHourRight.setText(hour.substring(1, 2));
            } else {
                tvHourLeft.setText("0");
                tvHourRight.setText(hour);
            }
        }

    }

    /**
     * Stops the timer but keeps the field, so calling it again or before any timer exists does no
     * harm.
     */
    private void cancelTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Deselects every entry except newBean, which is compared by reference, so the clicked entry
     * keeps its state for itemClick to toggle.
     */
    private void resetDatas(LaliDepositHelpBean newBean) {
        for (LaliDepositHelpBean bean : dataList) {
            if (newBean == bean) {
                continue;
            }
            bean.setSelect(false);
        }
    }

    /**
     * Groups the code in fours for reading. "1234567890" has length 10, count 2 and last 2, so it
     * becomes "1234 5678 90". Each full group is followed by a space and the 1 to 3 leftover
     * characters come last. On any exception the code is returned unchanged.
     */
    private String formatCopyCode(String code) {
        String strCode = code;
        try {
            StringBuilder sb = new StringBuilder();
            int length = code.length();
            int start = 0;
            int lastAppend = 4;
            int count = length / 4;
            int last = length % 4;
            // The tail after the full groups; it is empty when the length is a multiple of four,
            // and then nothing is appended after the loop.
            String lastStr = code.substring(length - last, length);
            for (int i = 0; i < count; i++) {
                lastAppend = 4 * (i + 1);
                if (lastAppend > length) {
                    lastAppend = length;
                }
                sb.append(code.substring(start, lastAppend));
                start += 4;
                sb.append(" ");
            }
            if (!TextUtils.isEmpty(lastStr)) {
                sb.append(lastStr);
            }
            strCode = sb.toString();
        } catch (Exception e) {

        }
        return strCode;
    }

    /**
     * Needs a non-null order model and ocrBinding. FPAY, or any type other than imageCode and
     * qrCode, downloads the image at code into imgOrc. imageCode decodes getApiurl as base64 into
     * imgBase64, and qrCode renders getApiurl as a dp_146 by dp_146 QR into imgQrcode. Decoding
     * and rendering set the bitmap field before returning; a download sets it later from the
     * worker thread.
     */
    public void loadQirsQrcode(String code){
        if (mCurrentTradeModel.getChannel().equals("FPAY")) {
            ocrBinding.imgOrc.setVisibility(View.VISIBLE);
            ocrBinding.rltCreateQrCode.setVisibility(View.GONE);
            downOCR(code, ocrBinding.imgOrc);
        }else{
            String qrType = mCurrentTradeModel.getVaNumberType();
            if(!TextUtils.isEmpty(qrType) && qrType.equals("imageCode")){
                ocrBinding.imgOrc.setVisibility(View.GONE);
                ocrBinding.rltCreateQrCode.setVisibility(View.VISIBLE);
                ocrBinding.imgBase64.setVisibility(View.VISIBLE);
                ocrBinding.imgQrcode.setVisibility(View.GONE);
                // A null result, from bad base64 or undecodable bytes, hides every loading view
                // and shows layoutQrcodeError with its retry button.
                bitmap = base64ToBitmap(mCurrentTradeModel.getApiurl());
                if(bitmap != null){
                    ocrBinding.imgBase64.setImageBitmap(bitmap);
                    ocrBinding.viewLoading.setVisibility(View.GONE);
                    ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                    ocrBinding.layoutError.setVisibility(View.GONE);
                    ocrBinding.layoutQrcodeError.setVisibility(View.GONE);
                }else{
                    ocrBinding.viewLoading.setVisibility(View.GONE);
                    ocrBinding.layoutError.setVisibility(View.GONE);
                    ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                    ocrBinding.layoutQrcodeError.setVisibility(View.VISIBLE);
                }

            }else if(!TextUtils.isEmpty(qrType) && qrType.equals("qrCode")){
                ocrBinding.imgOrc.setVisibility(View.GONE);
                ocrBinding.rltCreateQrCode.setVisibility(View.VISIBLE);
                ocrBinding.imgBase64.setVisibility(View.GONE);
                ocrBinding.imgQrcode.setVisibility(View.VISIBLE);
                int qWidth = getAppResource().getDimensionPixelSize(R.dimen.dp_146);
                int qHeight = getAppResource().getDimensionPixelSize(R.dimen.dp_146);
                try {
                    // The square QR is drawn from the raw getApiurl text, not from the code
                    // argument, though viewOCR passes the same value.
                    bitmap = QRUtil.createQRCode(mCurrentTradeModel.getApiurl(), qWidth, qHeight);
                    if(bitmap != null){
                        ocrBinding.imgQrcode.setImageBitmap(bitmap);
                        ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                        ocrBinding.viewLoading.setVisibility(View.GONE);
                        ocrBinding.layoutError.setVisibility(View.GONE);
                        ocrBinding.layoutQrcodeError.setVisibility(View.GONE);
                    }else{
                        ocrBinding.viewLoading.setVisibility(View.GONE);
                        ocrBinding.viewLoadingQrcode.setVisibility(View.GONE);
                        ocrBinding.layoutError.setVisibility(View.GONE);
                        ocrBinding.layoutQrcodeError.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                ocrBinding.imgOrc.setVisibility(View.VISIBLE);
                ocrBinding.rltCreateQrCode.setVisibility(View.GONE);
                downOCR(code, ocrBinding.imgOrc);
            }
        }
    }

    /**
     * Downloads imgUrl on a single-thread executor and shows it in imageView. Each call shuts down
     * the previous executor and makes a new one; shutdown lets an already running task finish, so
     * an earlier download can still complete and write the bitmap field. The view update is posted
     * back with runOnUiThread.
     */
    private void downOCR(String imgUrl, ImageView imageView) {
        LaliBuriedUtils.getInstance().saveBuried("down QR", "qf_deposit", LaliBuriedUtils.buiriedRequest);
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        } else {
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.shutdown();
            }
            scheduledExecutorService = Executors.newSingleThreadExecutor();
        }
        scheduledExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // The field is written here on the worker thread and read in the UI runnable
                // posted just after, which also sees it for the save paths.
                bitmap = downImage(imgUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            LaliBuriedUtils.getInstance().saveBuried("down QR", "qf_deposit", LaliBuriedUtils.buiriedResponse);
                            ocrBinding.viewLoading.setVisibility(View.GONE);
                            imageView.setImageBitmap(bitmap);
                        } else {
                            if (ocrBinding != null) {
                                LaliBuriedUtils.getInstance().saveBuried("down QR", "qf_deposit", LaliBuriedUtils.buiriedResponse, "down fail, show retry button");
                                ocrBinding.viewLoading.setVisibility(View.GONE);
                                ocrBinding.layoutError.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Connects with a 10-second connect timeout, reads the whole body in 1 KB chunks and decodes
     * it. Returns null when decoding fails, when the image has a non-positive width or height, or
     * when any exception occurs; exceptions are also logged with their message.
     */
    private Bitmap downImage(String url) {//参数为图片网址
        Bitmap bitmap;
        try {
            URL uri = new URL(url);//下载网址
            HttpURLConnection httpURLConnection = (HttpURLConnection) uri.openConnection();//对网址进行联网操作。
            httpURLConnection.setConnectTimeout(10000); //设置响应超时时间为10秒。
            InputStream inputStream = httpURLConnection.getInputStream();//获得图片的数据流。
            httpURLConnection.getContentLength();

            //以下为得到输入流的byte[]型数据。
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();//输出流
            byte[] bytes = new byte[1024];
            for (int numBytes = 0; (numBytes = inputStream.read(bytes)) != -1; ) { //不断读取，直到numBytes==-1，也就是没有了更多的字节数。
                byteArrayOutputStream.write(bytes, 0, numBytes); //数据流写入到输出流里面。
            }
            byte[] imgageByte = byteArrayOutputStream.toByteArray(); //输出流转换成byte[]型的数组，组合起来就是图片数据。

            bitmap = BitmapFactory.decodeByteArray(imgageByte, 0, imgageByte.length);//创建一个新的图片。

            if (bitmap == null) {
                return null;
            } else if (bitmap.getWidth() <= 0) {
                return null;
            } else if (bitmap.getHeight() <= 0) {
                return null;
            } else {
                return bitmap; //返回该图片的bitmap型数据。
            }
        } catch (Exception e) {
            e.printStackTrace();
            LaliBuriedUtils.getInstance().saveBuried("down QR", "qf_deposit", LaliBuriedUtils.buiriedResponse, "down fail:" + e.getLocalizedMessage());
        }
        return null;
    }

    public interface ItemSelectListener {

    }


    /**
     * Draws v at its current size onto a white ARGB_8888 bitmap; without the white fill, uncovered
     * areas would stay transparent. layout(0, 0, w, h) puts the view at the origin so draw paints
     * it from the bitmap's top-left. A view with zero width or height makes createBitmap throw;
     * the exception is recorded with Crashlytics and null is returned.
     */
    private Bitmap loadBitmapFromView(View v) {
        try{
            int w = v.getWidth();
            int h = v.getHeight();
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.drawColor(Color.WHITE);
            //如果不设置canvas画布为白色，则生成透明
            v.layout(0, 0, w, h);
            v.draw(c);
            return bmp;
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    /**
     * Takes plain base64 or a prefixed form. When the text contains a comma, only the second
     * comma-separated piece is decoded, so "header,PAYLOAD" decodes "PAYLOAD". Bad base64 or a
     * null argument is caught and gives null, as do bytes BitmapFactory cannot decode.
     */
    public Bitmap base64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            byte[] bytes;
            if(base64Data.contains(",")){
                bytes = Base64.decode(base64Data.split(",")[1],Base64.DEFAULT);
            }else{
                bytes = Base64.decode(base64Data,Base64.DEFAULT);
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Renders content as a QR of dp_220 by dp_181 with the ic_qr_center image in the middle, into
     * martBinding.imgQr. The bitmap here is local, so the bitmap field read by the save paths is
     * not set. A null result is only logged; an exception shows layoutError, whose retry button
     * calls this again.
     */
    private void createQR(String content){
        if (martBinding == null) {
            return;
        }
        String valueString = content;
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qr_center);
            int qWidth = getAppResource().getDimensionPixelSize(R.dimen.dp_220);
            int qHeight = getAppResource().getDimensionPixelSize(R.dimen.dp_181);
            Bitmap qrBitmap = QRUtil.createQRCode(this, valueString , bitmap, qWidth, qHeight);//带中心图标的二维码

            if(qrBitmap != null){
                martBinding.imgQr.setImageBitmap(qrBitmap);
                LaliBuriedUtils.getInstance().saveBuried("QR_create", "qf_deposit", LaliBuriedUtils.buiriedLoadComplete,
                        "qr create: width:" + qrBitmap.getWidth() + ", height:" + qrBitmap.getHeight());
            }else{
                LaliBuriedUtils.getInstance().saveBuried("QR_create", "qf_deposit", LaliBuriedUtils.buiriedLoadComplete,
                        "qr create is null");
            }

        }catch (Exception e){
            e.printStackTrace();
            martBinding.layoutError.setVisibility(View.VISIBLE);
            LaliBuriedUtils.getInstance().saveBuried("QR_create", "qf_deposit", LaliBuriedUtils.buiriedLoadComplete,
                    "qr create fail:" + e.getLocalizedMessage());
        }
    }

    private void prepareLanguageDatas(){

    }

    /**
     * Cancels the timer so its onFinish cannot call onBackPressed after destruction, shuts down
     * the download executor and unregisters the deposit listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();

        if (this.scheduledExecutorService != null) {
            this.scheduledExecutorService.shutdown();
        }

        event = null;
        DepositResultEventManager.unregisterEventListener();
    }

    /**
     * Request code 8888 is the return from the all-files access settings screen. If access is now
     * granted and both a QR bitmap and an order model exist, the same bitmap choice as onClick is
     * made and saved. If access is still missing, the permission dialog is shown again and can
     * reopen that screen with 8888.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if (Environment.isExternalStorageManager()) {
                    if(bitmap == null){
                        return;
                    }
                    if(mCurrentTradeModel == null){
                        return;
                    }
                    //截屏内容
                    Bitmap tempBitmap = null;
                    LaliPTMBean tradeModel = mCurrentTradeModel;
                    if (ocrBinding != null && mCurrentTradeModel.getChannel().equals("TPAY")) {
                        String qrType = tradeModel.getVaNumberType();
                        if (!TextUtils.isEmpty(qrType) && qrType.equals("qrUrl")) {
                            tempBitmap = bitmap;
                        } else {
                            tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
                        }
                    } else {
                        if (ocrBinding != null) {
                            tempBitmap = loadBitmapFromView(ocrBinding.rltLoadImg);
                        }else{
                            tempBitmap = bitmap;
                        }
                    }
                    asynSaveBitmap(tempBitmap);
                } else {
                    LaliDialogPermisson dialogPermisson = new LaliDialogPermisson(this);
                    dialogPermisson.setOkClick(v -> {
                        dialogPermisson.cancel();
                        //跳转至系统的所有文件访问权限设置
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 8888);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    dialogPermisson.showDialog();
                }
            }
        }
    }

    /**
     * Stops at the first denied permission. If the system will no longer show its own prompt for
     * it, a dialog offers the app's details settings page. Only when every result is granted is
     * request 1002 handed to PermissionHelper, which leads on to callStorageWrite.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 是否有未授予的权限
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                // 用户拒绝了权限申请后，判断是否还可以继续申请该权限
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                    // 当不能继续申请的时候，说明用户点击了：不再询问，然后再次申请的时候，直接不会弹出权限申请弹窗
                    // 那么就在这里展示一个弹窗提示用户打开权限
                    LaliDialogPermisson dialogPermisson = new LaliDialogPermisson(this);
                    dialogPermisson.setOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogPermisson.cancel();
                            //跳转至系统的应用详情，可以更改权限，比如：sd 卡权限
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                            ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
                        }
                    });
                    dialogPermisson.showDialog();
                }
                return;
            }
        }
        switch (requestCode) {
            case 1002:
                PermissionHelper.requestPermissionsResult(this, requestCode, permissions);
                break;
        }
    }
}
