/*
 * Runs the deposit screen. It loads payment methods, preset amounts, deposit limits and the user's
 * mobile number, and lets the user pick a method and an amount. It then validates the amount,
 * creates a deposit order, hands it to a LaliPayInPresent and finally checks the order's status to
 * open a success, pending or failure screen. Results from LaliTransactionPresent callbacks land in
 * laliPayMethodList, laliAmountBeanList, mLimitBean, userPhoneNo and mCreateOrderBean, which later
 * steps read. Amount lists and limits are also cached in DataHolder, so a failed request falls
 * back to the last good response. initListView must build both adapters before initCache fills
 * their lists.
 */
package com.soldevan.trading.ui.tran;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.baselib.views.textview.MoneyTextWatch;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAccountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.PayChannelBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutDepositBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInContract;
import com.soldevan.trading.pvlib.pdata.pay.LaliPayInPresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.request.RequestPayChannel;
import com.soldevan.trading.request.RequestPayMethods;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.view.LaliDialogInputPhone;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.MoneyInputFilter;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is kept in fields rather than passed between steps: the selected method, the limits
 * and the created order are read long after the requests that set them, so any flow that skips a
 * setter works with whatever value was left from earlier.
 */
public class LaliDepoistActivity extends LaliExtTranBaseActivity {
    private LayoutDepositBinding binding;
    /**
     * Latest order returned by createOrder. Status checks read its order id and its first-call
     * flag, which is true from order creation until the first status check for that order has been
     * evaluated.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;
    /**
     * Currently selected payment method, set to the first method when the channel list arrives and
     * replaced on each method click. Its channel code goes into pay-channel and order requests,
     * and its orange flag decides whether a submit first goes through the cancellable-order check.
     */
    private LaliPayMethodBean mPayMethodSelectBean;
    private List<LaliPayMethodBean> laliPayMethodList;
    private QuickAdapter<LaliPayMethodBean> payMethodAdapter;
    /**
     * Backs amountAdapter directly, so it is always cleared and refilled in place rather than
     * reassigned, keeping the adapter and this list the same object.
     */
    private List<LaliAmountBean> laliAmountBeanList;//金额
    private QuickAdapter<LaliAmountBean> amountAdapter;//金额
    /**
     * Server minimum and maximum deposit. While it is null, checkInputAmount falls back to a range
     * of 100 to 100000.
     */
    private LaliTranRestrictionsBean mLimitBean;
    /**
     * Read once at start from CurrencyManage; stripped from the field text before parsing and
     * inserted into the min and max alert messages.
     */
    private String currency;
    /**
     * Set when a payment page was opened in the external browser; the next onResume clears it and
     * reports the return exactly once.
     */
    private boolean isOpenOutSideUrl = false;
    /**
     * Passed to the success screen under the key balance and reset to empty right after that
     * screen starts.
     */
    private String sBalance;

    /**
     * Created on demand the first time a payment URL has to open outside the app, then reused.
     */
    private BrowserOpenUtils browserOpenUtils;

    /**
     * Inflated from the viewDepositState stub on first use by showStateView(String); onBackPressed
     * hides it when visible.
     */
    private View viewState;

    /**
     * Mobile number from the server, or the last one typed into the phone dialog; used to prefill
     * that dialog on the next deposit.
     */
    private String userPhoneNo;

    @Override
    public void setTitle() {
        // Any exception while setting the title text or the back listener is swallowed, so a
        // failure here does not stop the screen from opening.
        try {
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_deposit_big));
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here: binding must be cast before anything touches views, the filter and
        // the false tag must be on the field before presets are written into it, and initListView
        // must create both lists and adapters before initCache applies cached amounts to them.
        super.initData(savedInstanceState);
        EVUtils.getInstance().eventFB(this, "deposit");
        EVUtils.getInstance().eventGP_FB(this, "deposit_open");
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadStart);
        binding = (LayoutDepositBinding) baseBinding;
        // The tag is a Boolean read by getInputViewTag; false lets the text watcher restore the
        // normal background on each edit.
        binding.editAmount.setTag(false);
        binding.editAmount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        currency = CurrencyManage.getInstance().getCurrency();
        initListView();
        initCache();
        // Hands the launching intent and a fixed marker string to the inherited isWebCallResult,
        // then checkLoginSubmitState decides which deposit button is visible.
        isWebCallResult(getIntent(), "t://66cc00d?isdeposit=");
        checkLoginSubmitState();
    }

    private void isShowNotice(String title, String notice) {
        // The notice panel appears only when both title and text are non-empty; the leading spaces
        // indent the title's first line, and tv_ok hides the panel again.
        if (TextUtils.isEmpty(notice)) return;
        if (TextUtils.isEmpty(title)) return;
        binding.tvNoticeTitle.setText("       " + title);
        binding.tvNoticeContent.setText(notice);
        binding.layoutDepositHint.setVisibility(View.VISIBLE);
    }

    private void initCache() {
        // Starts four independent requests; their callbacks can arrive in any order, and each
        // writes only its own field or list.
        requestPayChannelList();
        reqUserPhoneNo();
        initAmountList();
        initUserLimit();
    }

    private void initUserLimit() {
        reqDepositLimit();
    }

    /**
     * Shows cached preset amounts at once when any exist, then always requests fresh ones, whose
     * response replaces the list. It runs from initData and again from every onResume, so coming
     * back to the screen re-selects the first preset and rewrites the input field with it.
     */
    private void initAmountList() {
        LaliDepositAmountBean cacheArea = DataHolder.getInstance().getDepositAmountAreaBean();
        if (cacheArea != null && cacheArea.getAmountList() != null && cacheArea.getAmountList().size() > 0) {
            initCacheAmountList(cacheArea);
            new StringBuilder().append("cache:").append(cacheArea.toString());

        }
        reqAmountList();
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this);
        binding.btDeposit.setOnClickListener(this);
        binding.btDepositNotLogin.setOnClickListener(this);
        binding.tvTry.setOnClickListener(this);
        binding.viewRetryNow.setOnClickListener(this);
        binding.btDepositNotLogin.setOnClickListener(this);
        // MoneyTextWatch is registered first, so it handles each change before the watcher below
        // sees the text.
        binding.editAmount.addTextChangedListener(new MoneyTextWatch(binding.editAmount));
        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the tag is not true, for example after a failed validation set it false,
                // the next edit restores the normal background; right after a preset fill the tag
                // is true and the background is left as is.
                if (!readInputViewFlag(LaliDepoistActivity.this)) {
                    getLayoutBinding(LaliDepoistActivity.this).editAmount.
                            setBackgroundResource(R.drawable.selector_edit_bg_amount);
                }
                handleAmountInput(LaliDepoistActivity.this, editable.toString());
            }
        });

    }

    /**
     * Static bridge used from the anonymous watcher; it forwards the new text to amountInputLogic
     * on the given activity.
     */
    public static void handleAmountInput(LaliDepoistActivity activity, String s) {
        activity.amountInputLogic(s);
    }

    /**
     * Any non-empty text sets holdSelectState. Text starting with a dot becomes "0." with the
     * caret after it; that setText fires the watcher again with "0.", which no longer starts with
     * a dot and so reaches refreshAmountList. Empty text skips the rewrite and refreshAmountList
     * returns at once, leaving the preset selection as it was.
     */
    private void amountInputLogic(String s) {
        if (!TextUtils.isEmpty(s)) {
            holdSelectState = true;
            if (s.startsWith(".")) {
                binding.editAmount.setText("0.");
                binding.editAmount.setSelection(2);
                return;
            }
        }
        refreshAmountList(s);
    }

    /**
     * Marks each preset whose numeric value equals the typed value and clears the rest. Both sides
     * go through Double.parseDouble, so matching is by value, not text: typing 500 selects a
     * preset stored as 500 or 500.00, while typing 501 leaves none selected.
     */
    private void refreshAmountList(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        for (int i = 0; i < laliAmountBeanList.size(); i++) {
            LaliAmountBean bean = laliAmountBeanList.get(i);
            if (Double.parseDouble(bean.getAmount()) == Double.parseDouble(s)) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        amountAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the stored mobile number only to prefill the phone dialog. Both failure callbacks
     * just record the error or message through saveBuried and leave userPhoneNo unchanged.
     */
    public void reqUserPhoneNo() {
        LaliTransactionPresent present = new LaliTransactionPresent();
        present.reqUserMobileIndia(new BReqBean(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositAccountBean) {
                    LaliDepositAccountBean accountBean = (LaliDepositAccountBean) data;
                    setUserPhoneNo(LaliDepoistActivity.this, accountBean.getUserMobile());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit", LaliBuriedUtils.buiriedResponse,
                            "error:" + throwable.getMessage());
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit", LaliBuriedUtils.buiriedResponse,
                            "error:" + throwable.getMessage());
                } else if (data instanceof String) {
                    String message = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_userMobile", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + message);
                }

            }
        });
    }

    /**
     * Refills the shared preset list in place, selects the first preset and writes its amount into
     * the input field. With a null or empty source the list and field keep their current contents.
     * Load completion is recorded in both cases.
     */
    private void initCacheAmountList(LaliDepositAmountBean data) {
        if (data != null && data.getAmountList() != null && data.getAmountList().size() > 0) {
            laliAmountBeanList.clear();
            laliAmountBeanList.addAll(data.getAmountList());
            // Clearing first guarantees exactly one preset is marked, even when the beans come
            // from the DataHolder cache still carrying a selection from an earlier visit.
            clearChecked();
            LaliAmountBean lalibean = (LaliAmountBean) data.getAmountList().get(0);
            lalibean.setSelect(true);
            // Writing the field fires the text watcher, which runs refreshAmountList and re-marks
            // the preset matching this value.
            initInputView(lalibean.getAmount());
            amountAdapter.notifyDataSetChanged();
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        }
    }

    /**
     * Removes commas and the currency text before writing, so "1,000" becomes "1000" with the
     * caret at index 4. The tag becomes true, marking the text as a filled preset. A null or empty
     * amount clears the field and leaves the caret where it is.
     */
    private void initInputView(String firstAmount) {
        String amount = "";
        if (!TextUtils.isEmpty(firstAmount)) {
            amount = firstAmount.replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        }
        binding.editAmount.setText(amount);
        binding.editAmount.setTag(true);
        int length = amount.length();
        if (length > 0) {
            binding.editAmount.setSelection(length);
        }

    }

    /**
     * On success the response is stored in DataHolder before it is applied, so later failures and
     * the next open of this screen start from it. Both failure callbacks fall back to that cache;
     * the throwable path first calls initServiceUpgrade.
     */
    private void reqAmountList() {
        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositAmount reqb = new ReqDepositAmount();
        present.requestDepositAmountList(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositAmountBean) {
                    LaliDepositAmountBean amountBean = (LaliDepositAmountBean) data;
                    new StringBuilder().append("resp:").append(amountBean.toString());
                    DataHolder.getInstance().setDepositAmountAreaBean(amountBean);
                    applyDepositAmountList(LaliDepoistActivity.this, amountBean);
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit", LaliBuriedUtils.buiriedResponse,
                            "amount count:" + (amountBean.getAmountList() == null ? 0 : amountBean.getAmountList().size()));
                } else {
                    // A success payload of another type only records load completion; the presets
                    // already shown stay as they are.
                    LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedLoadComplete,
                            "data is not list");
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                SystemWaitUtils.getInstance(LaliDepoistActivity.this).initServiceUpgrade();
                getCacheAmountList();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getCacheAmountList();
            }
        });
    }

    /**
     * Reapplies the last cached amount list; with no cache, initCacheAmountList leaves the screen
     * untouched.
     */
    public void getCacheAmountList() {
        LaliDepositAmountBean cacheArea = DataHolder.getInstance().getDepositAmountAreaBean();
        initCacheAmountList(cacheArea);
    }

    /**
     * Loads the min and max deposit used by checkInputAmount; success also caches them in
     * DataHolder. On either failure the cached limits are used when present, otherwise mLimitBean
     * keeps its current value, possibly null, and the built-in range applies.
     */
    private void reqDepositLimit() {
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositAmount reqb = new ReqDepositAmount();
        present.requestDepositLimit(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean restrictionsBean = (LaliTranRestrictionsBean) data;
                    //缓存上次存取数据
                    DataHolder.getInstance().setRestrictionsBean(restrictionsBean);
                    setLimitBean(LaliDepoistActivity.this, restrictionsBean);
                }

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                SystemWaitUtils.getInstance(LaliDepoistActivity.this).initServiceUpgrade();
                getCacheLimit();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getCacheLimit();
            }


        });
    }

    public void getCacheLimit() {
        LaliTranRestrictionsBean cacheLimit = DataHolder.getInstance().getRestrictionsBean();
        // A missing cache never clears limits that were already set.
        if (cacheLimit != null) {
            mLimitBean = cacheLimit;
        }
    }

    /**
     * Builds both three-column grids with dp_10 spacing and their QuickAdapters over the two lists
     * that the rest of the class mutates in place.
     */
    private void initListView() {
        laliPayMethodList = new ArrayList<>();
        binding.recyclerMethod.setLayoutManager(new GridLayoutManager(this, 3));
        int space = (int) getResources().getDimensionPixelSize(R.dimen.dp_10);
        binding.recyclerMethod.addItemDecoration(new SpaceItemDecoration(space, 3));
        payMethodAdapter = new QuickAdapter<LaliPayMethodBean>(laliPayMethodList) {//付款方式
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_deposit_pay_method_layout;
            }

            @Override
            public void convert(VH vh, LaliPayMethodBean bean, int pos) {
                // Null beans leave the recycled cell as it was drawn last.
                if (bean == null) return;
                View layout_item = vh.getView(R.id.layout_item);
                boolean seleccted = bean.isSeleccted();
                layout_item.setSelected(seleccted);
                View tv_select = vh.getText(R.id.tv_select);
                TextView tv_channel_name = vh.getText(R.id.tv_channel_name);
                if (seleccted) {//选择中
                    tv_select.setVisibility(View.VISIBLE);
                } else {
                    tv_select.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bean.getShowName())) {
                    tv_channel_name.setText(bean.getShowName());
                }

                // imgId is assigned in setPayChannelData for known channel codes; values not above
                // zero leave the icon view untouched.
                int imgId = bean.getImgId();
                if (imgId > 0) {
                    vh.setImageByLocal(R.id.img_icon, imgId);
                }

            }

            @Override
            public void itemClick(LaliPayMethodBean bean, int pos) {
                if (bean == null) return;
                resetPayMethodSelect(LaliDepoistActivity.this, getPayMethodList(LaliDepoistActivity.this));
                bean.setSeleccted(true);
                setSelectedPayMethod(LaliDepoistActivity.this, bean);
                this.notifyDataSetChanged();
            }
        };

        binding.recyclerMethod.setAdapter(payMethodAdapter);
        // Change animations are turned off so the full redraw after each tap does not cross-fade
        // every cell.
        SimpleItemAnimator methodAnimator = (SimpleItemAnimator) binding.recyclerMethod.getItemAnimator();
        if (methodAnimator != null) {
            methodAnimator.setSupportsChangeAnimations(false);
        }

        laliAmountBeanList = new ArrayList<>();
        binding.recyclerAmount.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerAmount.addItemDecoration(new SpaceItemDecoration(space, 3));
        // Preset amount grid; selection state lives on each LaliAmountBean, so taps, typing and
        // list reloads all change it through the beans.
        amountAdapter = new QuickAdapter<LaliAmountBean>(laliAmountBeanList) { //金额
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_deposit_amount_item;
            }

            @Override
            public void convert(VH vh, LaliAmountBean laliAmountBean, int pos) {
                if (laliAmountBean == null) {
                    return;
                }
                // The cell text is the currency text followed by the raw amount string from the
                // bean.
                String amount = CurrencyManage.getInstance().getCurrency() + laliAmountBean.getAmount();
                vh.setText(R.id.view_amount, amount);
                vh.getConvertView().setSelected(laliAmountBean.isSelect());//点击背景更换颜色

                // Drawing any selected cell sets holdSelectState back to true.
                if (laliAmountBean.isSelect()) {
                    setHoldSelectState(LaliDepoistActivity.this, true);
                    vh.getView(R.id.img_select).setVisibility(View.VISIBLE);
                } else {
                    vh.getView(R.id.img_select).setVisibility(View.GONE);
                }
            }

            // Clears all presets, marks the tapped one and writes its amount into the field. That
            // text change re-runs refreshAmountList, which selects the same preset again by value.
            @Override
            public void itemClick(LaliAmountBean data, int pos) {
                if (data == null) return;

                resetAmountSelect(LaliDepoistActivity.this);
                data.setSelect(true);
                this.notifyDataSetChanged();
                fillInputAmount(LaliDepoistActivity.this, data.getAmount());
            }
        };

        binding.recyclerAmount.setAdapter(amountAdapter);
        ((SimpleItemAnimator) binding.recyclerAmount.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Set true by typing and by drawing a selected preset, and false when depositClick starts a
     * submit.
     */
    private boolean holdSelectState = true;

    public static void setHoldSelectState(LaliDepoistActivity activity, boolean selectState) {
        activity.holdSelectState = selectState;
    }

    /**
     * 获取渠道号
     */
    public void requestPayChannelList() {
        // Shows the loader and hides the error panel, then requests the method list with checkout
        // version 6.0. A list response replaces the methods; either failure shows the error panel,
        // whose retry button calls this again together with reqUserPhoneNo.
        showLoading();
        showErrorView(false);
        LaliTransactionPresent present = new LaliTransactionPresent();
        RequestPayMethods reqb = new RequestPayMethods();
        reqb.setCheckOutVersion("6.0");
        present.requestDepositPayChannel(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                closeLoading();
                // Any List payload is accepted as is; setPayChannelData treats its elements as
                // LaliPayMethodBean.
                if (data instanceof List) {
                    List vdata = (List) data;
                    int count = vdata.size();
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse,
                            "channel_count:" + count);
                    applyPayChannelList(LaliDepoistActivity.this, vdata);
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit", LaliBuriedUtils.buiriedResponse,
                            "channel_count is null");
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                closeLoading();
                toggleErrorView(LaliDepoistActivity.this, true);
            }


            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                toggleErrorView(LaliDepoistActivity.this, true);
            }
        });
    }

    /**
     * This and the following static methods only forward to, or read and write, members of the
     * given activity; the anonymous adapters and callbacks reach the activity through them.
     */
    public static void applyPayChannelList(LaliDepoistActivity activity, List vdata) {
        activity.setPayChannelData(vdata);
    }

    public static void toggleErrorView(LaliDepoistActivity activity, boolean showState) {
        activity.showErrorView(showState);
    }

    public static void displayStateMessage(LaliDepoistActivity activity, String message) {
        activity.showStateView(message);
    }


    public static void applyDepositAmountList(LaliDepoistActivity activity, LaliDepositAmountBean bean) {
        activity.initCacheAmountList(bean);
    }

    public static void fillInputAmount(LaliDepoistActivity activity, String amount) {
        activity.initInputView(amount);
    }

    public static void resetPayMethodSelect(LaliDepoistActivity activity, List list) {
        activity.clearIconSelect(list);
    }

    public static void resetAmountSelect(LaliDepoistActivity activity) {
        activity.clearChecked();
    }

    public static void setCreateOrderBean(LaliDepoistActivity activity, LaliDepositCreateOrderBean bean) {
        activity.mCreateOrderBean = bean;
    }

    public static void setUserPhoneNo(LaliDepoistActivity activity, String phone) {
        activity.userPhoneNo = phone;
    }

    public static void runDepositClick(LaliDepoistActivity activity, boolean isTryClick, String payChannel, String phoneNo) {
        activity.depositClick(isTryClick, payChannel, phoneNo);
    }

    public static void setLimitBean(LaliDepoistActivity activity, LaliTranRestrictionsBean bean) {
        activity.mLimitBean = bean;
    }

    public static void setSelectedPayMethod(LaliDepoistActivity activity, LaliPayMethodBean data) {
        activity.mPayMethodSelectBean = data;
    }

    public static boolean readInputViewFlag(LaliDepoistActivity activity) {
        return activity.getInputViewTag();
    }

    public static void setOpenOutSideUrl(LaliDepoistActivity activity, boolean isOpenOutSideUrl) {
        activity.isOpenOutSideUrl = isOpenOutSideUrl;
    }

    public static LaliPayMethodBean getSelectedPayMethod(LaliDepoistActivity activity) {
        return activity.mPayMethodSelectBean;
    }

    public static LaliDepositCreateOrderBean getCreateOrderBean(LaliDepoistActivity activity) {
        return activity.mCreateOrderBean;
    }

    public static List getPayMethodList(LaliDepoistActivity activity) {
        return activity.laliPayMethodList;
    }

    public static void startPayByChannel(LaliDepoistActivity activity, String openType, String channel, LaliPTMBean data, boolean isTryClick) {
        activity.depositCallByChannel(openType, channel, data, isTryClick);
    }

    public static LayoutDepositBinding getLayoutBinding(LaliDepoistActivity activity) {
        return activity.binding;
    }

    public static void retryOrderCheck(LaliDepoistActivity activity) {
        activity.requestOrderId();
    }

    public static void retryOrderCheckById(LaliDepoistActivity activity, String orderid) {
        activity.requestOrderId(orderid);
    }

    public static BrowserOpenUtils getBrowserOpenUtils(LaliDepoistActivity activity) {
        return activity.browserOpenUtils;
    }

    public static void setBrowserOpenUtils(LaliDepoistActivity activity, BrowserOpenUtils utils) {
        activity.browserOpenUtils = utils;
    }

    @Override
    public void cancelLoadingCall() {
        // Hook from the base class; routes to closeLoading so both loading indicators are removed.
        closeLoading();
    }

    @Override
    public void hasLoginCall() {
        // Logged-in state: the real deposit button is shown and the login-first button hidden.
        binding.btDeposit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    @Override
    public void notLoginCall() {
        // Logged-out state: the login-first button is shown, labelled with a log-in prompt when
        // checkIsOld is true and an open-account prompt otherwise.
        binding.btDeposit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);
        if (checkIsOld()) binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit));
        else
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_open_account_deposit));
    }

    /**
     * 点击条目处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The global fast-double-click guard runs before the base handler, so a rapid second tap
        // on any view is dropped entirely, including by the superclass.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_try://立刻试试
                // Logged out, the try button records the entered amount and the channel and opens
                // login with request code 1281 without validating the amount; onActivityResult
                // resumes the try path after a successful login. Logged in, it submits straight
                // away with isTryClick true and no channel or phone.
                if (!UserManager.getInstance().isLogin()) {
                    if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                        return;
                    }
                    String payChannel = "is null";
                    if (mPayMethodSelectBean != null) {
                        payChannel = mPayMethodSelectBean.getChannelCode();
                    }
                    String amount = binding.editAmount.getText().toString().trim().
                            replace(",", "").replace(currency, "");
                    LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit", LaliBuriedUtils.buiriedClick,
                            "india deposit login, amount:" + amount + ", channel:" + payChannel);
                    Bundle bundle = new Bundle();
                    bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
                    intentToLoginOrRegisterForResult(bundle, 1281);
                    return;
                }
                depositClick(true, "", "");
                break;
            case R.id.bt_deposit://去充值
                // Methods whose orange flag is "1" go through reqOrangeChannel and the
                // cancellable-order check before any order is made; all others submit at once with
                // an empty pay channel and phone.
                if (mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())) {
                    reqOrangeChannel();
                } else {
                    depositClick(false, "", "");
                }
                break;
            case R.id.view_retry_now:
                // Retry repeats only the method list and phone requests; amounts and limits are
                // not requested again here.
                requestPayChannelList();
                reqUserPhoneNo();
                break;
            case R.id.tv_ok:
                binding.layoutDepositHint.setVisibility(View.GONE);
                break;
            case R.id.bt_deposit_not_login://登陆了以后再进行
                // Unlike the try button, this path checks the amount against the limits before
                // opening login with request code 1280, so login is offered only for an amount
                // that passes.
                if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                    return;
                }
                if (!isValidAmount()) {
                    return;
                }
                String payChannel = "is null";
                if (mPayMethodSelectBean != null) {
                    payChannel = mPayMethodSelectBean.getChannelCode();
                }
                String amount = binding.editAmount.getText().toString().trim().
                        replace(",", "").replace(currency, "");
                LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit", LaliBuriedUtils.buiriedClick,
                        "india deposit login, amount:" + amount + ", channel:" + payChannel);
                Bundle bundle = new Bundle();
                bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
                intentToLoginOrRegisterForResult(bundle, 1280);
                break;
        }
    }

    /**
     * Asks which pay channel serves the selected method, with pay version 4 and checkout version
     * 6.0; without a selected method it returns before showing any loader. An ORANGEPAY answer
     * needs a mobile number, so the loader is removed and the phone dialog opens. Any other answer
     * submits at once with that channel and no phone, and createOrder's callbacks close the
     * loader.
     */
    private void reqPayChannel(boolean isTryClick) {
        if (mPayMethodSelectBean == null) {
            return;
        }
        showLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
        LaliTransactionPresent present = new LaliTransactionPresent();
        RequestPayChannel reqb = new RequestPayChannel();
        reqb.setPayVersion("4");
        reqb.setCheckOutVersion("6.0");
        reqb.setChannelCode(mPayMethodSelectBean.getChannelCode());
        present.reqPayChannel(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse, "pay_channel:" + data.toString());
                if (data instanceof PayChannelBean) {
                    PayChannelBean payChannelBean = (PayChannelBean) data;
                    if ("ORANGEPAY".equals(payChannelBean.getPayChannel())) {
                        cancelLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
                        showDepositInputMobileDialog(isTryClick, payChannelBean.getPayChannel());
                    } else {
                        runDepositClick(LaliDepoistActivity.this, isTryClick, payChannelBean.getPayChannel(), "");
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // Throwable failures show the generic deposit error; string failures show the
                // server's own text. Both remove the loader first.
                cancelLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + throwable.getLocalizedMessage());
                } else if (data instanceof String) {
                    String msg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + msg);
                    LaliToastUtil.getInstance().show(msg);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + throwable.getLocalizedMessage());
                } else if (data instanceof String) {
                    String msg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("req_pay_channel", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + msg);
                    LaliToastUtil.getInstance().show(msg);
                }
            }
        });
    }

    /**
     * Prefills the dialog with the known number. On submit the dialog closes, the typed number
     * becomes userPhoneNo for later deposits and the deposit continues with the same try flag and
     * channel. An exception while building or showing the dialog is printed and the deposit stops
     * there.
     */
    public void showDepositInputMobileDialog(boolean isTryClick, String payChannel) {
        try {
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadStart);
            LaliDialogInputPhone phone = new LaliDialogInputPhone(this);
            if (!TextUtils.isEmpty(userPhoneNo)) {
                phone.setPhoneNo(userPhoneNo);
            }
            phone.setOnSubmitClickListener(phoneNo -> {
                LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedClick);
                phone.cancel();
                userPhoneNo = phoneNo;
                runDepositClick(this, isTryClick, payChannel, phoneNo);
            });
            phone.show();
            LaliBuriedUtils.getInstance().saveBuried("input_mobile_dialog", "deposit", LaliBuriedUtils.buiriedLoadComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loader and calls the inherited getCancellableWithdrawList with "1" as its first
     * argument, empty strings for the others and false for the try flag.
     */
    private void reqOrangeChannel() {
        showLoading();
        getCancellableWithdrawList("1", "", "", "", false, "");
    }

    /**
     * Common submit step for every deposit path. The amount is the trimmed field text with commas
     * and the currency text removed, and isTryClick only changes the recorded event name and the
     * pay channel createOrder sends. An empty amount or one outside the limits marks the field
     * with the error background, clears its tag, scrolls down and closes any loader a caller may
     * have shown.
     */
    private void depositClick(boolean isTryClick, String payChannel, String userPhoneNo) {
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        setHoldSelectState(this, false);
        String amount = binding.editAmount.getText().toString().trim().
                replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        String channelCode = "";
        if (mPayMethodSelectBean != null) {
            channelCode = mPayMethodSelectBean.getChannelCode();
        }
        if (TextUtils.isEmpty(channelCode)) {
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick,
                    "amount:" + amount + ", channel:is null");
        } else if (isTryClick) {
            LaliBuriedUtils.getInstance().saveBuried("try_here", "deposit", LaliBuriedUtils.buiriedClick,
                    "amount:" + amount + ", channel:" + channelCode);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit", LaliBuriedUtils.buiriedClick,
                    "amount:" + amount + ", channel:" + channelCode);
        }
        if (amount == null || "".equals(amount)) {
            getLayoutBinding(LaliDepoistActivity.this).editAmount.
                    setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.editAmount.setTag(false);
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick,
                    "fail:amount=null");
            closeLoading();
            return;
        }
        // Only the visible field is padded to two decimals; the local amount keeps its stripped
        // text and is what gets checked and sent.
        clickToFormatInputAmount(amount);

        if (!checkInputAmount(amount)) {
            binding.editAmount.setTag(false);
            getLayoutBinding(LaliDepoistActivity.this).editAmount.
                    setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            scrollToBottom();
            closeLoading();
            return;
        }
        amount = amount.replaceAll(",", "");
        // The recorded value joins channel code and amount with no separator, so code AB and
        // amount 500 give AB500.
        String buried = channelCode + amount;
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest, buried);
        createOrder(amount, isTryClick, payChannel, userPhoneNo);
    }

    /**
     * Unmarks every preset; callers mark one afterwards and redraw.
     */
    private void clearChecked() {
        for (LaliAmountBean bean : laliAmountBeanList) {
            bean.setSelect(false);
        }
    }

    /**
     * Unmarks every payment method in the given list; the caller marks the tapped one.
     */
    private void clearIconSelect(List<LaliPayMethodBean> beanList) {
        for (LaliPayMethodBean mb : beanList) {
            mb.setSeleccted(false);
        }
    }

    /**
     * Pads the field to two decimals when fewer were typed: "100." becomes "100.00" and "100.5"
     * becomes "100.50", while "100" and "100.55" are not rewritten. The trailing-dot case needs
     * its own branch because split drops trailing empty strings, so "100." yields one part. Each
     * rewrite fires the text watcher again.
     */
    private void clickToFormatInputAmount(String amount) {
        if (amount.endsWith(".")) {//如果输入空，则补零添加进输入框
            String newAmount = amount + "00";
            binding.editAmount.setText(newAmount);
        } else {
            String[] split = amount.split("\\.");
            if (split.length > 1) {
                String lengthValue = split[1];
                int length = lengthValue.length();
                if (length == 0) {
                    amount = amount + "00";
                } else if (length == 1) {
                    amount = amount + "0";
                }
                binding.editAmount.setText(amount);
            }
        }
    }

    /**
     * Any tag other than a Boolean, including none, counts as false.
     */
    private boolean getInputViewTag() {
        Object tag = binding.editAmount.getTag();
        if (tag instanceof Boolean) {
            return (boolean) tag;
        }
        return false;
    }

    /**
     * 检查输入金额是否合理
     *
     * @return true：范围可以充值，false：有问题
     */
    private boolean checkInputAmount(String amount) {
        boolean flag = true;
        double max;
        double min;
        // Both bounds are inclusive. With no server limits, 100 and 100000 pass, 50 fails the
        // minimum check and shows the min alert ending in 100 grouped, and 100000.01 fails the
        // maximum check.
        if (mLimitBean != null) {
            max = mLimitBean.getMaxAmount();
            min = mLimitBean.getMinAmount();
        } else {
            max = 100000.0;
            min = 100.0;
        }
        double input;
        try {
            input = Double.parseDouble(amount);
        } catch (NumberFormatException numberFormatException) {
            input = min;
        }
        String buried = "fail:";
        if (input > max) {
            // The alert is the localized template formatted with the currency, followed by the
            // limit rendered by StringUtil as a grouped integer.
            String sDesc = StringUtil.decimalFormatGroupedInteger("" + max).toString();
            sDesc = String.format(getResources().getString(R.string.tv_deposit_max_alert), currency) + sDesc;
            LaliToastUtil.getInstance().show(sDesc);
            buried = "fail:" + "input:" + input + "max:" + max;
            flag = false;
        } else if (input < min) {
            String sDesc = StringUtil.decimalFormatGroupedInteger("" + min).toString();
            sDesc = String.format(getResources().getString(R.string.tv_deposit_min_alert), currency) + sDesc;
            LaliToastUtil.getInstance().show(sDesc);
            buried = "fail:" + "input:" + input + "min:" + min;
            flag = false;
        }
        // Only failures are recorded, with the input and the bound it broke.
        if (!flag) {
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit", LaliBuriedUtils.buiriedClick, buried);
        }
        return flag;
    }


    /**
     * 交易点击请求下单
     */
    private void createOrder(String amount, boolean isTryClick, String payChannel, String userPhoneNo) {
        // Request fields: pay type 02, pay version 4, checkout version 6.0. The mobile number is
        // added only when non-empty, and the channel code only when a method is selected.
        showLoading();
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositCreate reqb = new ReqDepositCreate();
        reqb.setAmount(amount);
        reqb.setPayType("02");
        reqb.setPayVersion("4");
        reqb.setCheckOutVersion("6.0");
        if (!TextUtils.isEmpty(userPhoneNo)) {
            reqb.setUserMobile(userPhoneNo);
        }
        // When isTryClick is true, the try-button path, the pay channel is the fixed "paytm" value and the
        // payChannel argument is ignored.
        if (isTryClick) {
            reqb.setPayChannel("paytm");
        } else {
            reqb.setPayChannel(payChannel);
        }
        if (mPayMethodSelectBean != null) {
            reqb.setChannelCode(mPayMethodSelectBean.getChannelCode());
        }

        present.requestCreateOrder(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Only a LaliDepositCreateOrderBean response stores the order and starts payment;
                // any other success payload just closes the loader below.
                if (data instanceof LaliDepositCreateOrderBean) {
                    setCreateOrderBean(LaliDepoistActivity.this, (LaliDepositCreateOrderBean) data);
                    if (getCreateOrderBean(LaliDepoistActivity.this) == null) {
                        String error = LaliDepoistActivity.this.getAppResource().getString(R.string.tv_deposit_error);
                        LaliToastUtil.getInstance().show(error);
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse,
                                "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "" + getCreateOrderBean(LaliDepoistActivity.this).getOrderid());
                    // Marks the next status check as the first for this order;
                    // checkOrderResultLogic then shows a pending result inline instead of opening
                    // the pending screen, and clears the flag.
                    getCreateOrderBean(LaliDepoistActivity.this).setFirstCall(true);
                    // Copies the fields the pay presenter needs into a LaliPTMBean; open type and
                    // channel travel as separate arguments to startPayByChannel.
                    LaliPTMBean orderBean = new LaliPTMBean();
                    orderBean.setOrderid(getCreateOrderBean(LaliDepoistActivity.this).getOrderid());
                    orderBean.setMid(getCreateOrderBean(LaliDepoistActivity.this).getMid());
                    orderBean.setTxnToken(getCreateOrderBean(LaliDepoistActivity.this).getTxnToken());
                    orderBean.setApiurl(getCreateOrderBean(LaliDepoistActivity.this).getApiurl());
                    orderBean.setParam(getCreateOrderBean(LaliDepoistActivity.this).getParam());
                    orderBean.setCallbackurl(getCreateOrderBean(LaliDepoistActivity.this).getCallbackurl());
                    orderBean.setChannel(getCreateOrderBean(LaliDepoistActivity.this).getChannel());
                    orderBean.setPayUParamBean(getCreateOrderBean(LaliDepoistActivity.this).getPayUParam());
                    orderBean.setAmount(getCreateOrderBean(LaliDepoistActivity.this).getAmount());
                    startPayByChannel(LaliDepoistActivity.this, getCreateOrderBean(LaliDepoistActivity.this).getOpenType(),
                            getCreateOrderBean(LaliDepoistActivity.this).getChannel(), orderBean, isTryClick);
                }
                // Runs after payment has been started; depositCallByChannel also schedules its own
                // close one second later.
                closeLoading();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                closeLoading();
                String error = getResources().getString(R.string.tv_deposit_error);
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + error);
                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + error);
                // A token error also calls tokenInvalid; every throwable failure ends with
                // initServiceUpgrade.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepoistActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                // Only string failures show a message, prefixed by the deposit-failure text; other
                // payloads just close the loader.
                if (data instanceof String) {
                    String error = (String) data;
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_error_deposit_failure) + error);
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + error);
                }
            }
        });
    }


    /**
     * 订单支付请求
     */
    private void depositCallByChannel(String openType, String channel, LaliPTMBean createOrderBean, boolean isTryClick) {
        // Hands the order to a new LaliPayInPresent, which reports back through payCallback, and
        // in parallel sends the order id through reqOrderTimeStatus, whose result is only
        // recorded. A null order closes the loader and stops before either call.
        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        if (createOrderBean == null) {
            closeLoading();
            return;
        }
        try {
            // Errors while building the log text are swallowed so they cannot block payment.
            String content = "channel:" + channel + "," + GsonUtil.toJsonString(createOrderBean);
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit", LaliBuriedUtils.buiriedRequest, content);
        } catch (Exception e) {
        }
        // The loader is closed one second later rather than now; the destroyed check keeps the
        // delayed close from touching views of a finished activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroy()) {
                    return;
                }
                closeLoading();
            }
        }, 1000);
        // Each payment gets a new presenter that replaces the previous one; onDestroy resets
        // whichever one is current.
        payPresent = new LaliPayInPresent(payCallback);
        payPresent.callPay(this, openType, channel, createOrderBean, isTryClick);

        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedRequest,
                "order id:" + createOrderBean.getOrderid());
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqOrderTimeStatus reqb = new ReqOrderTimeStatus();
        reqb.setNoNumber(createOrderBean.getOrderid());
        present.reqOrderTimeStatus(reqb, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                String msg = "";
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    msg = throwable.getLocalizedMessage();
                } else if (data instanceof String) {
                    msg = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + msg);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String msg = "";
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    msg = throwable.getLocalizedMessage();
                } else if (data instanceof String) {
                    msg = (String) data;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit", LaliBuriedUtils.buiriedResponse, "error:" + msg);
            }
        });
    }

    /**
     * Current payment presenter; null until the first payment starts.
     */
    LaliPayInPresent payPresent;
    /**
     * Receives payment outcomes from LaliPayInPresent. Every end state the payment flow reports,
     * success or not, leads to an order status check against the server instead of trusting the
     * reported result. toActivity does nothing, and toPTM and laliPayUBuried only record.
     */
    private LaliPayInContract.View payCallback = new LaliPayInContract.View() {
        @Override
        public void toActivity(Object info, String type) {

        }

        @Override
        public void toPTM() {

            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }

        @Override
        public void toWebView(String url, String postData, String callBackurl, String openType, String paychannel, String orderid) {
            LaliDepositCreateOrderBean createOrderBean = getCreateOrderBean(LaliDepoistActivity.this);
            String openUrlType = "";
            if (createOrderBean != null) {
                openUrlType = getCreateOrderBean(LaliDepoistActivity.this).getOpenUrlType();
            }
            String channelCode = "";
            if (getSelectedPayMethod(LaliDepoistActivity.this) != null) {
                channelCode = getSelectedPayMethod(LaliDepoistActivity.this).getChannelCode();
            }
            if (TextUtils.isEmpty(url)) {
                closeLoading();
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_deposit_error));
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit", LaliBuriedUtils.buiriedClick, "url empty");
                return;
            }
            if ("OUT_SIDE".equals(openUrlType)) {
                setOpenOutSideUrl(LaliDepoistActivity.this, true);
                if (getBrowserOpenUtils(LaliDepoistActivity.this) == null) {
                    setBrowserOpenUtils(LaliDepoistActivity.this, new BrowserOpenUtils());
                }
                getBrowserOpenUtils(LaliDepoistActivity.this).openUrlByBrowser(LaliDepoistActivity.this, url);
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart,
                        "order no:" + orderid + ",channel code:" + channelCode + ",pay channel:" + paychannel + ",url:" + url);
            } else {
                Bundle bundle = new Bundle();
                if ("myepay".equals(openType)) {
                    bundle.putString("web_load_type", "web_post");
                    bundle.putString("web_post_data", postData);
                } else if ("QFPAY".equals(openType)) {
                    bundle.putString("web_load_type", "web_get");
                } else {
                    bundle.putString("web_load_type", "web_get");
                }
                bundle.putString("url", url);
                bundle.putString("title", "Deposit");
                bundle.putString("deposit_channel_type", openType);
                bundle.putString("order_id", orderid);
                bundle.putString("myepay_call_back_url", callBackurl);
                bundle.putString("currentDepositPayChannel", paychannel);
                bundle.putString("deposit_channel_code", channelCode);
                // onActivityResult checks the order only when this request comes back with result
                // code 0x95.
                startActivityForResult(LaliWebActivity.class, bundle, 0x94);
            }
        }

        @Override
        public void onTransactionResponse(String alertDescription) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onTransactionResponse:" + alertDescription);
            // retryOrderCheck checks the order stored in mCreateOrderBean with the deposit loading
            // view.
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void onBackPressedCancelTransaction() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onBackPressedCancelTransaction");
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void someUIErrorOccurred(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "someUIErrorOccurred:" + s);
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void onErrorProceed(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onErrorProceed:" + s);
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void onTransactionCancel() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onTransactionCancel");
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void onException(String s) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onException:" + s);
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void onErrorLoadingWebPage() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "onErrorLoadingWebPage");
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void networkNotAvailable() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse,
                    "networkNotAvailable");
            retryOrderCheck(LaliDepoistActivity.this);
        }

        @Override
        public void laliPayUSuccess(String orderId, String response, String payResponse) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse,
                    "success: orderid:" + orderId + ", result:" + payResponse
                            + ", response:" + payResponse);
            retryOrderCheckById(LaliDepoistActivity.this, orderId);
        }

        @Override
        public void laliPayUFail(String orderId, String response, String payResponse) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse,
                    "fail: orderid:" + orderId + ", result:" + payResponse
                            + ", response:" + payResponse);
            retryOrderCheckById(LaliDepoistActivity.this, orderId);
        }

        @Override
        public void laliPayUError(String orderId, int errorCode, String errorResponse) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse,
                    "error: orderid:" + orderId + ", code:" + errorCode
                            + ", error:" + errorResponse);
            retryOrderCheckById(LaliDepoistActivity.this, orderId);
        }

        @Override
        public void laliPayUBuried(String orderId) {
            LaliBuriedUtils.getInstance().saveBuried("pay_u", "deposit", LaliBuriedUtils.buiriedResponse, orderId);
        }
    };

    /**
     * 检查下单结果
     */

    private void requestOrderId() {
        requestOrderId(null);
    }

    private void requestOrderId(String orderid) {
        requestOrderId(null, true);
    }

    /**
     * Without a created order nothing happens, and an empty id falls back to the created order's
     * id; if that is empty too, no request is sent. showLoadingFlag false shows the normal loader,
     * while true shows the deposit loading view over the container, which is what the overloads in
     * this class use.
     */
    @Override
    public void requestOrderId(String orderid, boolean showLoadingFlag) {
        if (mCreateOrderBean == null) {
            return;
        }
        if (TextUtils.isEmpty(orderid)) {
            orderid = mCreateOrderBean.getOrderid();
        }
        if (TextUtils.isEmpty(orderid)) {
            return;
        }
        if (!showLoadingFlag) {
            showLoading();
        } else {
            initDepositViewLoading(binding.loadingView, binding.layoutContainer);
        }
        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqOrder reqOrder = new ReqOrder();
        reqOrder.setOrderid(orderid);
        present.checkOrder(reqOrder, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Only an order detail payload closes the loader and is evaluated; other success
                // payloads leave the loader running.
                if (data instanceof LaliDepositOrderDetailBean) {
                    closeLoading();
                    LaliDepositOrderDetailBean bean = (LaliDepositOrderDetailBean) data;
                    handleOrderDetail(LaliDepoistActivity.this, bean);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // Both failure callbacks close the loader and show the inline state view with
                // ERROR.
                closeLoading();
                displayStateMessage(LaliDepoistActivity.this, "ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse, "failed:" + message);
                SystemWaitUtils.getInstance(LaliDepoistActivity.this).initServiceUpgrade();
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                closeLoading();
                displayStateMessage(LaliDepoistActivity.this, "ERROR");
                if (data instanceof String) {
                    String obj = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse,
                            "failed:" + obj);
                }
            }
        });
    }

    public static void handleOrderDetail(LaliDepoistActivity activity, LaliDepositOrderDetailBean obj) {
        activity.checkOrderResultLogic(obj);
    }

    /**
     * Branches on the order's numeric code as text: 0 is success, 1, 3 and 4 are pending, anything
     * else is failure. Success and failure open their own screens and hide the inline state view.
     * Pending opens the pending screen only when this is not the first check after creating the
     * order, and otherwise shows the state inline. Afterwards DepositResultEventManager is
     * notified and the first-call flag is cleared, so a later check of the same order opens the
     * pending screen.
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean obj) {
        if (obj != null) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse,
                    "" + obj.getOrderNo());
            String status = String.valueOf(obj.getCode());
            if ("0".equals(status)) {
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1.0);
                EVUtils.getInstance().eventFB(this, "deposit_success");
                EVUtils.getInstance().eventAFPurchaseWithAmount(this, 1.0);
                // first_deposit holds the last user id confirmed as a first depositor, so the
                // first-order query runs only while the current user id differs from it or nothing
                // is stored.
                String depositUserId = LaliSPUtils.getString("first_deposit", "");
                String userId = UserManager.getInstance().getUserEntity().getUserId();
//                有登陆id限制，每个id只上报一次
                if (TextUtils.isEmpty(depositUserId) || !userId.equals(depositUserId)) {
                    LaliTransactionPresent present = new LaliTransactionPresent();
                    ReqOrder newOrder = new ReqOrder();
                    newOrder.setOrderNo(obj.getOrderNo());
                    present.checkFirstOrder(newOrder, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            if (data instanceof LaliFirstOrderBean) {
                                closeLoading();
                                LaliFirstOrderBean firstOrderBean = (LaliFirstOrderBean) data;
                                // Only an IsFirst value of "1" records the purchase and stores the
                                // user id; any other answer leaves the key unchanged, so the query
                                // repeats on that user's next success.
                                if ("1".equals(firstOrderBean.getIsFirst())) {
                                    EVUtils.getInstance().eventPurchase(LaliDepoistActivity.this, "first_deposit", 1.0);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit", LaliBuriedUtils.buiriedResponse);
                                    LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                            closeLoading();
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                            closeLoading();
                        }
                    });
                }
                Bundle bundle = new Bundle();
                bundle.putString("balance", sBalance);//付款成功提示
                bundle.putSerializable("obj", obj);
                bundle.putString("orderStatus", status);
                startActivity(LaliDepositResultActivity.class, bundle);
                sBalance = "";//重置上一条订单
                showStateView(viewState, false, true);
            } else if ("1".equals(status) || "4".equals(status) || "3".equals(status)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderStatus", status);
                LaliDepositCreateOrderBean mCreateOrderBean1 = mCreateOrderBean;
                if (mCreateOrderBean1 != null) {
                    mCreateOrderBean1.getChannel();
                    if (!mCreateOrderBean.isFirstCall()) {
                        // applyTime is multiplied by 1000 before the detail is handed to the
                        // pending screen.
                        obj.setApplyTime(obj.getApplyTime() * 1000L);
                        bundle.putSerializable("transationModel", obj);
                        startActivity(LaliDepositDoingActivity.class, bundle);
                        showStateView(viewState, false, true);
                    } else {
                        showStateView(status);
                    }
                } else {
                    showStateView(status);
                }
            } else {
                String msg = obj.getMessage();
                Bundle bundle = new Bundle();
                bundle.putString("fail", msg);
                bundle.putString("orderStatus", status);
                startActivity(LaliDepositFailedActivity.class, bundle);
                showStateView(viewState, false, true);
            }
            DepositResultEventManager.responseOrderState();
            if (mCreateOrderBean != null) {
                mCreateOrderBean.setFirstCall(false);
            }
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit", LaliBuriedUtils.buiriedResponse,
                    "back_obj_is_null");

        }
    }

    /**
     * Closes the loader first. A cancellable value of "1" looks up the pay channel for the
     * selected method, always on the non-try path; any other value creates the order directly from
     * the passed amount, try flag, channel and phone.
     */
    @Override
    public void continueClickCall(String cancellable, String amount, String payChannel, String channelCode, boolean isTryClick, String userPhoneNo) {
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest,
                "pay channel:" + payChannel + ", channel code:" + channelCode
                        + ", amount:" + amount);
        closeLoading();
        if ("1".equals(cancellable)) {
            reqPayChannel(false);
        } else {
            createOrder(amount, isTryClick, payChannel, userPhoneNo);
        }
    }

    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String cancellable, String amount, String payChannel, String channelCode, boolean isTryClick, String userPhoneNo) {
        // A non-empty list of cancellable orders goes to showCancellableDialog with the full
        // submit context; a null or empty list records the request and continues as if nothing
        // needed cancelling.
        if (list != null && list.size() > 0) {
            showCancellableDialog(list, cancellable, amount, payChannel, channelCode, isTryClick, userPhoneNo);
        } else {
            LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit", LaliBuriedUtils.buiriedRequest,
                    "pay channel:" + payChannel + ", channel code:" + channelCode
                            + ", amount:" + amount);
            continueClickCall(cancellable, amount, payChannel, channelCode, isTryClick, userPhoneNo);
        }
    }

    @Override
    public void onDestroy() {
        // Asks the current pay presenter, if any, to reset its callback.
        super.onDestroy();
        if (payPresent != null) {
            payPresent.resetPayTmCallBack();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        // After a payment opened in the external browser, the first resume clears the flag and
        // reports the return through saveBuried and LaliTDSdkUtils; it does not check the order
        // itself. Every resume also reloads the amount list.
        super.onResume();
        if (isOpenOutSideUrl) {
            isOpenOutSideUrl = false;
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            LaliTDSdkUtils.getInstance().sendWebSdkBackEvent();
        }
        initAmountList();
    }


    /**
     * Stops the deposit loading view at once, then removes the container loader through
     * runOnUiThread, so network callbacks can call it.
     */
    public void closeLoading() {
        pauseViewLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
            }
        });
    }

    /**
     * On the UI thread, a visible deposit loading view is stopped first so the two loaders never
     * show together, then the container loader is shown.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewLoading != null && viewLoading.getVisibility() == View.VISIBLE) {
                    pauseViewLoading();
                }
                showLoadingWithView(getLayoutBinding(LaliDepoistActivity.this).layoutContainer);
            }
        });
    }

    private void scrollToBottom() {
        // Posting the scroll lets pending layout finish first, so fullScroll reaches the real
        // bottom.
        if (binding.scrollView != null) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    getLayoutBinding(LaliDepoistActivity.this).scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Refills the methods in place and selects the first, showing its notice if it has one; an
     * empty list leaves the previous selection in mPayMethodSelectBean. Bundled icons are then
     * assigned by channel code: three exact codes, plus any code containing a fixed lowercase
     * substring. The charge-problem panel is hidden and shown again if any method's try flag is
     * "1".
     */
    private void setPayChannelData(List<LaliPayMethodBean> vdata) {

        laliPayMethodList.clear();
        laliPayMethodList.addAll(vdata);
        payMethodAdapter.notifyDataSetChanged();
        if (laliPayMethodList.size() > 0) {
            LaliPayMethodBean bean = laliPayMethodList.get(0);
            bean.setSeleccted(true);
            mPayMethodSelectBean = bean;
            isShowNotice(mPayMethodSelectBean.getDepositTitle(), mPayMethodSelectBean.getDepositNotice());
        }
        binding.relativeChargeProblem.setVisibility(View.GONE);
        for (LaliPayMethodBean bean : laliPayMethodList) {
            if (bean != null) {
                if ("Paytm".equals(bean.getChannelCode())) {
                    bean.setImgId(R.mipmap.ic_deposit_paytm);
                } else if ("UPI".equals(bean.getChannelCode())) {
                    bean.setImgId(R.mipmap.ic_deposit_upi);
                } else if ("Netbanking".equals(bean.getChannelCode())) {
                    bean.setImgId(R.mipmap.ic_deposit_net_bank);
                } else if (!TextUtils.isEmpty(bean.getChannelCode()) && bean.getChannelCode().contains("payu")) {
                    bean.setImgId(R.mipmap.ic_payu_lali);
                }
                if (!TextUtils.isEmpty(bean.getTryFlag()) && "1".equals(bean.getTryFlag())) {
                    binding.relativeChargeProblem.setVisibility(View.VISIBLE);
                }
            }
        }
        payMethodAdapter.notifyDataSetChanged();
    }

    private void showErrorView(boolean isShow) {
        // Does nothing until binding has been assigned in initData.
        if (binding == null) {
            return;
        }
        if (isShow) {
            binding.viewLayoutError.setVisibility(View.VISIBLE);
        } else {
            binding.viewLayoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the stub on first use, or when the stub reports it is not inflated, then passes the
     * message to initStateView; callers pass a pending status code or ERROR.
     */
    private void showStateView(String msg) {
        if (viewState == null || !binding.viewDepositState.isInflated()) {
            ViewStub viewStub = binding.viewDepositState.getViewStub();
            if (viewStub != null) {
                viewState = viewStub.inflate();
            }
        }
        initStateView(viewState, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before binding exists are ignored.
        if (binding == null) {
            return;
        }
        // Request 257, and web payment returns with result code 0x95, both check the stored order.
        // The two extras read for 257 are not used.
        if (requestCode == 257) {
            if (data != null) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 0x94 && resultCode == 0x95) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit", LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if ((requestCode == 1280 || requestCode == 1281) && resultCode == RESULT_OK) {//登陆成功，点击去充值按钮
            String amount = binding.editAmount.getText().toString().trim().replace(",", "").replace(currency, "");
            String buried;
            if (mPayMethodSelectBean != null) {
                buried = "amount:" + amount + ", channel:" + mPayMethodSelectBean.getChannelCode();
            } else {
                buried = "amount:" + amount + ", channel:is null";
            }
            LaliBuriedUtils.getInstance().saveBuried("deposit_request", "deposit", LaliBuriedUtils.buiriedRequest,
                    buried);
            // Shown before submitting; depositClick closes it on a validation failure and
            // createOrder's callbacks close it once the request finishes.
            showLoading();
            checkLoginSubmitState();
            if (requestCode == 1281) {
                if (mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())) {
                    reqOrangeChannel();
                } else {
                    depositClick(true, "", "");
                }
            } else {
                if (mPayMethodSelectBean != null && "1".equals(mPayMethodSelectBean.getOrangeOpenFlag())) {
                    reqOrangeChannel();
                } else {
                    depositClick(false, "", "");
                }
            }
        }
    }

    /**
     * Runs the same empty and range checks as depositClick, including padding the field, but
     * records the empty case under toLogin and creates no order. Returns true only when the amount
     * is non-empty and within limits.
     */
    public boolean isValidAmount() {
        String amount = binding.editAmount.getText().toString().trim().replace(",", "").replace(CurrencyManage.getInstance().getCurrency(), "");
        if (amount == null || "".equals(amount)) {
            getLayoutBinding(LaliDepoistActivity.this).editAmount.
                    setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.editAmount.setTag(false);
            scrollToBottom();
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_alert_enter_amount));
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit", LaliBuriedUtils.buiriedClick,
                    "fail:amount=null");
            return false;
        }
        clickToFormatInputAmount(amount);

        if (!checkInputAmount(amount)) {
            binding.editAmount.setTag(false);
            getLayoutBinding(LaliDepoistActivity.this).editAmount.
                    setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            scrollToBottom();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible inline state view and its loader; only when none is
        // showing does it finish the activity.
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            closeLoading();
            viewState.setVisibility(View.GONE);
            return;
        }
        finish();
    }
}
