/*
 * Runs the Brazil deposit screen. It loads payment channels and preset amounts, validates the
 * typed amount, checks and creates an order, hands the order to a payment flow, and then queries
 * the order status to pick a result screen. Control moves from depositClickLogic to checkDeposit,
 * through an optional LaliDialogBrazil round trip on code 152, to createOrder and depositCall;
 * payment outcomes, whether from payView callbacks or onActivityResult, lead to requestOrderId and
 * checkOrderResultLogic. mCreateOrderBean, mCurrentSelect, isTryClick and depositAmount carry
 * state between these asynchronous steps, so each step reads what the previous one stored. Channel
 * and amount selection live in the beans' select flags and are redrawn by three QuickAdapter
 * grids.
 */
package com.soldevan.trading.ui.tran;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.baselib.views.textview.MoneyTextWatch;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;
import com.soldevan.trading.databinding.LayoutDepositBrazilBinding;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.pvlib.pdata.pay.PayContract;
import com.soldevan.trading.pvlib.pdata.pay.PayPresent;
import com.soldevan.trading.request.ReqBalance;
import com.soldevan.trading.request.ReqCreateBrazilOrder;
import com.soldevan.trading.request.ReqDepositAmount;
import com.soldevan.trading.request.ReqDepositCreate;
import com.soldevan.trading.request.ReqInChannelList;
import com.soldevan.trading.request.ReqOrder;
import com.soldevan.trading.request.ReqOrderTimeStatus;
import com.soldevan.trading.ui.tran.finalure.LaliDepositDoingActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositFailedActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositResultActivity;
import com.soldevan.trading.ui.tran.finalure.LaliDepositStateActivity;
import com.soldevan.trading.ui.view.LaliDialogBrazil;
import com.soldevan.trading.ui.view.SpaceItemDecoration;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.BrowserOpenUtils;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.DepositResultEventManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits baseBinding, the loading helpers, state-view helpers and the login and
 * cancellable-order hooks overridden here from its base classes.
 */
public class LaliDepositBrazilActivity extends LaliExtTranBaseActivity {
    /**
     * Cast from the inherited baseBinding in initViewObj. Every view access in this class goes
     * through it, so it must be set before any other init step.
     */
    private LayoutDepositBrazilBinding binding;

    /**
     * Created lazily the first time an OUT_SIDE payment URL is opened.
     */
    private BrowserOpenUtils browserOpenUtils;

    /**
     * Order from createOrder, or one handed back on results 150/151 and 152/153. requestOrderId
     * reads its order id and checkOrderResultLogic its first-call flag, so while this is null,
     * status queries do nothing.
     */
    private LaliDepositCreateOrderBean mCreateOrderBean;

    //存款金额
    private String depositAmount;
    //当前存款类型
    private String mDepositType = "02";

    //存款余额
    private String sBalance;

    /**
     * Currency symbol read once in initViewObj. It is stripped from typed amounts and inserted
     * into the limit error messages.
     */
    private String currency;

    /**
     * Label logged when the screen is left. It stays phone_back for the system back key and
     * becomes app_back once the title-bar back button is tapped.
     */
    private String backContent = "phone_back";

    private boolean isLoading = false;

    /**
     * Set to true when a payment page is opened in an external browser instead of LaliWebActivity.
     */
    private boolean isOpenOutSideUrl = false;

    //存款限额
    private LaliTranRestrictionsBean mLimitBean;
    //金额列表
    private List<LaliAmountBean> amountBeanList;
    //金额列表适配器
    private QuickAdapter<LaliAmountBean> amountAdapter;

    /**
     * Whether the current deposit came from the try-here button. depositClickLogic sets it, and
     * the createOrder success callback passes it to depositCall as isAll.
     */
    private boolean isTryClick;

    //当前选中实体
    private LaliQFChannelBean mCurrentSelect;
    //巴西渠道列表
    private List<LaliQFChannelBean> topList;
    /**
     * Channels whose type differs from the first channel's type, filled by initQFView. Item clicks
     * clear both lists before setting one flag, so after a click exactly one bean across topList
     * and bottomList is selected.
     */
    private List<LaliQFChannelBean> bottomList;
    private QuickAdapter<LaliQFChannelBean> qfTopAdapter;
    private QuickAdapter<LaliQFChannelBean> qfBottomAdapter;

    /**
     * Check result for the current attempt, with amount, channel and supplementary flag copied
     * onto it. On result 153 it is replaced by the dialog's returned copy, which is then used to
     * create the order.
     */
    private LaliDepositCheckOrderBean mCurrentCheckBean;

    /**
     * Inflated lazily from the viewDepositState stub by showStateView. While it is visible, back
     * dismisses it instead of closing the screen.
     */
    private View viewState;

    @Override
    public int layoutResID() {
        return R.layout.layout_deposit_brazil;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // The order below matters. initViewObj must run first because it assigns binding.
            // initListView creates the lists and adapters that the request callbacks fill. The
            // requests run before initListener, so a cached amount written into the field by
            // initCacheAmountList does not yet pass through the text watchers. Any exception in
            // this sequence is only printed, which leaves the screen partly set up.
            super.initData(savedInstanceState);
            EVUtils.getInstance().eventFB(this, "deposit");
            EVUtils.getInstance().eventGP_FB(this, "deposit_open");
            LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",
                    LaliBuriedUtils.buiriedLoadStart);
            initViewObj();
            initObj();
            // The unit label is always the Brazil unit string, whatever currency CurrencyManage
            // reports.
            binding.viewAmountType.setText(getResources().getString(R.string.tv_withdrawal_brazil_unit));
            binding.linearProblemInfo.setVisibility(View.GONE);
            binding.layoutInne.setVisibility(View.VISIBLE);

            initListView();

            requestBrazilChannelList();
            requestDefault();

            initListener();

            // Called last, after views, adapters and listeners exist.
            checkLoginSubmitState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initObj() {

    }

    @Override
    public void setTitle() {
        initTitleView();
    }

    private void initTitleView() {
        binding.viewBackBar.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
    }

    @SuppressLint("SetTextI18n")
    private void initViewObj() {
        // If baseBinding is null, setup stops here. The next binding access in initData then
        // throws, and the catch block there handles it.
        binding = (LayoutDepositBrazilBinding) baseBinding;
        if (binding == null) {
            return;
        }
        // Clears any check-order bean left in the shared DataHolder; onDestroy clears it again.
        DataHolder.getInstance().setCheckOrderBean(null);
        binding.viewBackBar.tvBack.setOnClickListener(this);
        binding.viewSubmit.setOnClickListener(this);
        binding.viewTry.setOnClickListener(this);

        binding.btDepositNotLogin.setOnClickListener(this);

        currency = CurrencyManage.getInstance().getCurrency();
    }

    @SuppressLint("SetTextI18n")
    private void initListView() {
        topList = new ArrayList<>();
        bottomList = new ArrayList<>();
        amountBeanList = new ArrayList<>();

        // Grid of channels that share the first channel's type. Selection is kept on the beans,
        // not in the adapter: convert paints the selected state from isSelect, and itemClick
        // rewrites the flags and refreshes both grids.
        qfTopAdapter = new QuickAdapter<LaliQFChannelBean>(topList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.view_deposit_brazil_item;
            }

            @Override
            public void convert(VH holder, LaliQFChannelBean d, int position) {
                if (d == null) {
                    return;
                }

                View layout_item = holder.getView(R.id.layout_item);
                ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);
                View tv_select = (View) holder.getText(R.id.tv_select);
                TextView tv_name = (TextView) holder.getText(R.id.tv_name);
                View iv_left_recommend = holder.getView(R.id.iv_left_recommend);

                // Only the first cell of the top grid gets the recommend badge. initQFView keeps
                // server order and always puts the first channel on top, so the badge marks the
                // first channel the server returned.
                if (position==0) {
                    iv_left_recommend.setVisibility(View.VISIBLE);
                } else {
                    iv_left_recommend.setVisibility(View.GONE);
                }

                // Views are recycled, so both branches must set the selected state and the tick
                // visibility. Without the else branch a reused cell would keep a stale tick.
                if (d.isSelect()) {
                    if (layout_item != null) {
                        layout_item.setSelected(true);
                    }
                    if (tv_select != null) {
                        tv_select.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (layout_item != null) {
                        layout_item.setSelected(false);
                    }
                    if (tv_select != null) {
                        tv_select.setVisibility(View.GONE);
                    }
                }

                imgQFIconId(img_icon, tv_name, d);
            }

            @Override
            public void itemClick(LaliQFChannelBean data, int position) {
                // Clearing both lists before flagging the clicked bean makes the selection span
                // the two grids. Both adapters are notified because the previously selected cell
                // may be in the other grid.
                clearQFIconSelect(topList);
                clearQFIconSelect(bottomList);
                data.setSelect(true);
                if (qfTopAdapter != null) {
                    qfTopAdapter.notifyDataSetChanged();
                }
                if (qfBottomAdapter != null) {
                    qfBottomAdapter.notifyDataSetChanged();
                }
            }
        };

        // Same cell layout and selection handling as the top grid, without the recommend badge.
        qfBottomAdapter = new QuickAdapter<LaliQFChannelBean>(bottomList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.view_deposit_brazil_item;
            }

            @Override
            public void convert(VH holder, LaliQFChannelBean d, int position) {
                if (d == null) {
                    return;
                }

                View layout_item = holder.getView(R.id.layout_item);
                ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);
                View tv_select = (View) holder.getText(R.id.tv_select);
                TextView tv_name = (TextView) holder.getText(R.id.tv_name);

                if (d.isSelect()) {
                    if (layout_item != null) {
                        layout_item.setSelected(true);
                    }
                    if (tv_select != null) {
                        tv_select.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (layout_item != null) {
                        layout_item.setSelected(false);
                    }
                    if (tv_select != null) {
                        tv_select.setVisibility(View.GONE);
                    }
                }

                imgQFIconId(img_icon, tv_name, d);

            }

            @Override
            public void itemClick(LaliQFChannelBean data, int position) {
                clearQFIconSelect(topList);
                clearQFIconSelect(bottomList);
                data.setSelect(true);
                if (qfTopAdapter != null) {
                    qfTopAdapter.notifyDataSetChanged();
                }
                if (qfBottomAdapter != null) {
                    qfBottomAdapter.notifyDataSetChanged();
                }
            }
        };

        // Both channel grids use three columns. Each gets its own SpaceItemDecoration with the
        // same span count and a dp_10 gap.
        GridLayoutManager topLayoutManager = new GridLayoutManager(this, 3);
        GridLayoutManager bottomLayoutManager = new GridLayoutManager(this, 3);
        binding.topRecycle.setLayoutManager(topLayoutManager);
        binding.bottomRecycle.setLayoutManager(bottomLayoutManager);

        int itemDistance = getResources().getDimensionPixelSize(R.dimen.dp_10);
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(itemDistance, 3);
        binding.topRecycle.addItemDecoration(mSpaceItemDecoration);

        SpaceItemDecoration mSpaceItemDecoration1 = new SpaceItemDecoration(itemDistance, 3);
        binding.bottomRecycle.addItemDecoration(mSpaceItemDecoration1);

        binding.topRecycle.setAdapter(qfTopAdapter);
        binding.bottomRecycle.setAdapter(qfBottomAdapter);

        ((SimpleItemAnimator) binding.topRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.bottomRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

        //存款金额列表
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Preset amounts grid. Each cell shows the currency symbol, read at bind time, in front of
        // the raw amount string.
        amountAdapter = new QuickAdapter<LaliAmountBean>(amountBeanList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.view_deposit_amount_item;
            }

            @Override
            public void convert(VH holder, LaliAmountBean d, int position) {
                if (d == null) {
                    return;
                }
                View view_select = holder.getView(R.id.view_select);
                view_select.setBackgroundResource(R.drawable.selector_edit_bg_amount_light);

                String amount = CurrencyManage.getInstance().getCurrency() + d.getAmount();
                holder.setText(R.id.view_amount, amount);

                holder.getConvertView().setSelected(d.isSelect());

                if (d.isSelect()) {
                    holder.getView(R.id.img_select).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.img_select).setVisibility(View.GONE);
                }
            }

            @Override
            public void itemClick(LaliAmountBean data, int position) {
                // Tapping a preset makes it the only selected amount and copies its value into the
                // input field. That edit fires the text watcher, which works out the selection
                // again from the typed value.
                if (amountBeanList == null || amountBeanList.size() == 0) {
                    return;
                }
                clearSelect();
                data.setSelect(true);
                amountAdapter.notifyDataSetChanged();
                initInputView(data.getAmount());
            }
        };
        // Presets are laid out three per row, with the same dp_10 spacing as the channel grids.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.depositAmountListRlv.setLayoutManager(manager);
        SpaceItemDecoration mSpaceItemDecoration2 = new SpaceItemDecoration(margin, 3);
        binding.depositAmountListRlv.addItemDecoration(mSpaceItemDecoration2);
        binding.depositAmountListRlv.setAdapter(amountAdapter);
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(this);

        // Two watchers are attached to the same field: MoneyTextWatch first, then the one below,
        // which clears the error state and syncs the preset selection again.
        binding.edtAmount.addTextChangedListener(new MoneyTextWatch(binding.edtAmount));

        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit dismisses a visible error message and restores the normal field
                // background that depositClickLogic replaces on a failed check.
                if (binding.tvErrorMsg.getVisibility() == View.VISIBLE) {
                    binding.tvErrorMsg.setVisibility(View.GONE);
                    binding.edtAmount.setBackgroundResource(R.drawable.selector_edit_bg_amount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every completed edit, including edits made by code such as
                // initInputView and clickToFormatInputAmount.
                amountInputLogic(s.toString());
            }
        });

        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error page and reloads both the amount data and the channel
                // list. If the channel request fails again, its callbacks show the error page
                // again.
                LaliBuriedUtils.getInstance().saveBuried("retry", "deposit", LaliBuriedUtils.buiriedClick);
                binding.layoutError.setVisibility(View.GONE);

                showLoadingWithView(binding.layoutContainer);
                requestDefault();
                requestBrazilChannelList();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the inline order state view open, back only closes it and stops the loading
        // animation. Otherwise the exit is logged with backContent and the screen finishes.
        if (viewState != null && viewState.getVisibility() == View.VISIBLE) {
            cancelLoading();
            viewState.setVisibility(View.GONE);
            return;
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back", "deposit", LaliBuriedUtils.buiriedClick,
                    backContent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back) {
            cancelLoading();
            // Set before delegating so that onBackPressed logs app_back.
            backContent = "app_back";
            onBackPressed();
        } else if (i == R.id.view_clear) {
            // Each button has its own fast-double-click guard, keyed by its view id, so a quick
            // second tap on the same button is ignored.
            if (ViewClickUtil.isFastDoubleClick(R.id.view_clear)) {
                return;
            }
            // Clears viewAmountValue and all preset selections. edtAmount is a separate view, so
            // the typed amount is left as it is.
            binding.viewAmountValue.setText("");
            binding.viewAmountValue.setHint(getResources().getString(R.string.tv_amount));
            clearSelect();
            binding.viewClear.setVisibility(View.GONE);
        } else if (i == R.id.view_submit) {
            if (ViewClickUtil.isFastDoubleClick(R.id.view_submit)) {
                return;
            }

            // false marks a normal deposit. The try-here button below passes true, and the flag
            // travels through isTryClick to depositCall.
            depositClickLogic(false);
        } else if (i == R.id.view_try) {

            if (ViewClickUtil.isFastDoubleClick(R.id.view_try)) {
                return;
            }

            depositClickLogic(true);

        } else if (i == R.id.tv_ok) {
            // 隐藏巴西的温馨提示
            binding.layoutDepositHint.setVisibility(View.GONE);

        } else if (i == R.id.bt_deposit_not_login) {
            if (ViewClickUtil.isFastDoubleClick(R.id.bt_deposit_not_login)) {
                return;
            }

            // Placeholder logged when no channel has been picked yet.
            String channelCode = "is null";

            LaliQFChannelBean currentSelect = mCurrentSelect;
            if (currentSelect != null) {
                channelCode = currentSelect.getChannelCode();
            }

            // The logged amount has thousands commas and the currency symbol removed, so 1,000 is
            // logged as 1000.
            String amount = binding.edtAmount.getText().toString().trim()
                    .replace(",", "")//去除输入框中的每隔  3 位添加一个逗号  分隔符
                    .replace(currency, "");

            LaliBuriedUtils.getInstance().saveBuried("toLogin", "deposit",
                    LaliBuriedUtils.buiriedClick,
                    "india deposit login, amount:" + amount + ", channel:" + channelCode);

            Bundle bundle = new Bundle();
            bundle.putString("DEPOSIT_LOGIN", "DEPOSIT_LOGIN");
            // Request code 1280 comes back into onActivityResult, which on RESULT_OK resumes the
            // deposit as a normal submit.
            intentToLoginOrRegisterForResult(bundle, 1280);

        }
    }

    @Override
    public void notLoginCall() {
        // Swaps the submit button for the login button. When checkIsOld returns true the label is
        // the login text; otherwise it is the open-account text.
        binding.viewSubmit.setVisibility(View.GONE);
        binding.btDepositNotLogin.setVisibility(View.VISIBLE);
        if (checkIsOld()) {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_login_and_deposit));
        } else {
            binding.tvLoginBtnStatus.setText(getString(R.string.tv_open_account_deposit));
        }

    }

    @Override
    public void hasLoginCall() {
        binding.viewSubmit.setVisibility(View.VISIBLE);
        binding.btDepositNotLogin.setVisibility(View.GONE);
    }

    /**
     * Resets selection flags only; callers notify the adapters.
     */
    private void clearQFIconSelect(List<LaliQFChannelBean> list) {
        if (list != null && list.size() > 0) {
            for (LaliQFChannelBean bean : list) {
                bean.setSelect(false);
            }
        }
    }

    /**
     * 清除金额item的选中状态
     */
    private void clearSelect() {
        // Requires initListView to have created amountBeanList and amountAdapter. The adapter is
        // notified even when the list is empty, so callers can rely on a redraw.
        for (LaliAmountBean bean : amountBeanList) {
            if (bean != null) {
                bean.setSelect(false);
            }
        }
        amountAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化输入框金额设置；
     */
    private void initInputView(String amount) {
        // Removes thousands commas and the currency symbol, so 1,000 becomes 1000. An empty or
        // null amount clears the field. The cursor goes to the end so further typing appends.
        String replaceAmount = "";
        if (!TextUtils.isEmpty(amount)) {
            replaceAmount = amount.replace(",", "")
                    .replace(CurrencyManage.getInstance().getCurrency(), "");
        }
        binding.edtAmount.setText(replaceAmount);

        binding.edtAmount.setTag(true);

        int length = replaceAmount.length();
        if (length > 0) {
            binding.edtAmount.setSelection(length);
        }

    }

    /**
     * 输入框金额输入逻辑；
     */
    private void amountInputLogic(String inputAmount) {
        // A leading separator becomes a leading zero: typing . gives 0. with the cursor after both
        // characters. The setText enters this method again through the watcher, but the new text
        // starts with 0, so it goes only one level deep.
        if (!TextUtils.isEmpty(inputAmount)) {
            if (inputAmount.startsWith(".")) {
                binding.edtAmount.setText("0.");
                binding.edtAmount.setSelection(2);
            } else if (inputAmount.startsWith(",")) {
                binding.edtAmount.setText("0,");
                binding.edtAmount.setSelection(2);
            }
        }

        // The preset grid is then synced with the parsed numeric value of the typed text.
        selectItemByInput(StringUtil.getParseNumberValue(inputAmount));
    }

    /**
     * 根据输入框的输入金额，对比item选中
     */
    private void selectItemByInput(String inputAmount) {
        // Clears every preset, then selects the first one whose value equals the input as a
        // double, so an input of 50 matches a preset of 50.00. With no match nothing stays
        // selected. clearSelect redraws the grid even when the input is empty.
        if (amountBeanList == null || amountAdapter == null) {
            return;
        }
        clearSelect();
        if (TextUtils.isEmpty(inputAmount)) {
            return;
        }
        for (int i = 0; i < amountBeanList.size(); i++) {
            LaliAmountBean cmx = amountBeanList.get(i);
            if (Double.parseDouble(cmx.getAmount()) == Double.parseDouble(inputAmount)) {
                cmx.setSelect(true);
                amountAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 初始化金额列表和限额
     */
    private void requestDefault() {
        try {
            // Shows cached amounts at once if an earlier load stored them, then refreshes amounts
            // and limits from the server as two independent requests. Exceptions are dropped.
            if (DataHolder.getInstance().getDepositAmountAreaBean() != null) {
                initCacheAmountList();
            }
            requestRechargeAmount();
            requestDefaultInfo();
        } catch (Exception e) {

        }
    }

    private void requestDefaultInfo() {
        LaliTransactionPresent present = new LaliTransactionPresent();
        // Limits from the server are stored in DataHolder for later visits and in mLimitBean for
        // checkInputAmountLogic. On any failure the last cached limits are used; if none exist,
        // mLimitBean stays null and amount checks pass.
        present.requestDepositLimit(new ReqDepositAmount(), new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliTranRestrictionsBean) {
                    LaliTranRestrictionsBean cmx = (LaliTranRestrictionsBean) data;
                    DataHolder.getInstance().setRestrictionsBean(cmx);
                    mLimitBean = cmx;
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                getTradeLimitCache();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                // A thrown error also triggers the service-upgrade check before falling back to
                // cached limits.
                SystemWaitUtils.getInstance(LaliDepositBrazilActivity.this).initServiceUpgrade();
                getTradeLimitCache();
            }
        });
    }

    /**
     * 金额列表数据获取缓存数据；
     */
    @SuppressLint("SetTextI18n")
    private void initCacheAmountList() {
        // Copies the DataHolder amount list into the grid, selects the first preset and writes its
        // value into the field. Every path logs a load-complete event, with the count or the
        // reason nothing was shown.
        LaliDepositAmountBean cmx = DataHolder.getInstance().getDepositAmountAreaBean();
        if (cmx != null) {
            if (cmx.getAmountList() != null && cmx.getAmountList().size() > 0) {
                LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                        LaliBuriedUtils.buiriedLoadStart, "amount count:" + cmx.getAmountList().size());

                amountBeanList.clear();
                amountBeanList.addAll(cmx.getAmountList());
                amountBeanList.get(0).setSelect(true);

                String unitCurrency = ((LaliAmountBean) cmx.getAmountList().get(0)).getAmount();

                // When the currency needs translated amounts, the decimal point becomes a comma,
                // so 100.50 becomes 100,50.
                if (!TextUtils.isEmpty(unitCurrency) && CurrencyManage.getInstance().isNeedTranslateAmount()) {
                    unitCurrency = unitCurrency.replace(".", ",");
                }

                // Once the listeners are attached, this setText also runs the preset selection
                // again through the text watcher.
                binding.edtAmount.setText(unitCurrency);

                LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "amount count:" + cmx.getAmountList().size());
            } else {
                LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "amount count: 0");
            }

        } else {
            LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                    LaliBuriedUtils.buiriedLoadComplete, "amount obj is null");
        }
    }

    private void requestRechargeAmount() {
        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        // A non-empty list replaces the cache and is shown. An empty list hides the grid but still
        // fills the input from any older cached list. Failures fall back to the cache without
        // changing visibility.
        present.requestDepositAmountList(new ReqDepositAmount(), new LaliResultCallback() {

            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositAmountBean) {
                    LaliDepositAmountBean cmx = (LaliDepositAmountBean) data;
                    if (cmx.getAmountList() != null && cmx.getAmountList().size() > 0) {
                        DataHolder.getInstance().setDepositAmountAreaBean(cmx);
                        binding.depositAmountListRlv.setVisibility(View.VISIBLE);
                        initCacheAmountList();
                    } else {
                        LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                                LaliBuriedUtils.buiriedResponse, "amount count:" + (cmx.getAmountList() == null ? 0 : cmx.getAmountList().size()));
                        //隐藏金额列表
                        binding.depositAmountListRlv.setVisibility(View.GONE);
                        initCacheAmountList();
                    }
                } else {
                    LaliBuriedUtils.getInstance().saveBuried("amount_list", "deposit",
                            LaliBuriedUtils.buiriedResponse, "amount count: 0");
                }
                LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",
                        LaliBuriedUtils.buiriedLoadComplete);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                initCacheAmountList();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                initCacheAmountList();
            }
        });

    }

    private void requestBrazilChannelList() {
        // The loading animation covers the container until a callback cancels it. The request asks
        // for checkout version 3.0, the same version createOrder sends.
        showLoadingWithView(binding.layoutContainer);
        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit",
                LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqInChannelList req = new ReqInChannelList();
        req.setCheckOutVersion("3.0");
        present.reqBrazilChannelList(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Success hides any earlier error page before the channels are rendered.
                requestError(false);
                cancelLoading();
                // Only a List payload is rendered. Any other payload leaves the grids untouched
                // and logs nothing.
                if (data instanceof List) {
                    List<LaliQFChannelBean> list = (List<LaliQFChannelBean>) data;
                    if (list != null) {
                        initQFView(list);
                        int count = list.size();
                        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit",
                                LaliBuriedUtils.buiriedResponse, "channel_count:" + count);
                        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",
                                LaliBuriedUtils.buiriedLoadComplete, "channel_count:" + count);
                    } else {
                        LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit",
                                LaliBuriedUtils.buiriedResponse, "channel_count is null");
                        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",
                                LaliBuriedUtils.buiriedLoadComplete, "channel_count is null");
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Failure shows the error page with its retry button and logs the message. When
                // the payload carries no message, request_error is logged.
                cancelLoading();
                requestError(true);
                String errorMsg = "request_error";
                if (data instanceof Throwable) {
                    errorMsg = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorMsg = (String) data;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "request_error";
                    }
                }
                LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit",
                        LaliBuriedUtils.buiriedResponse, "error:" + errorMsg);
                LaliBuriedUtils.getInstance().saveBuried("error_page", "deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "failed:" + errorMsg);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                cancelLoading();
                requestError(true);
                String errorMsg = "request_error";
                if (data instanceof Throwable) {
                    errorMsg = ((Throwable) data).getLocalizedMessage();
                } else if (data instanceof String) {
                    errorMsg = (String) data;
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = "request_error";
                    }
                }
                LaliBuriedUtils.getInstance().saveBuried("channel_list", "deposit",
                        LaliBuriedUtils.buiriedResponse, "error:" + errorMsg);
                LaliBuriedUtils.getInstance().saveBuried("error_page", "deposit",
                        LaliBuriedUtils.buiriedLoadComplete, "failed:" + errorMsg);
                // A token error also invalidates the session before the service-upgrade check.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    tokenInvalid();
                }
                SystemWaitUtils.getInstance(LaliDepositBrazilActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * Toggles the full-screen error layout. Showing it also logs that the retry view was
     * displayed.
     */
    private void requestError(boolean isShow) {
        if (isShow) {
            LaliBuriedUtils.getInstance().saveBuried("retry_view", "deposit",
                    LaliBuriedUtils.buiriedLoadComplete);
            binding.layoutError.setVisibility(View.VISIBLE);
        } else {
            binding.layoutError.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds both grids in server order, selects the first top channel and shows its notice.
     * Example: channel types A, A, B, C put two channels on top and two on the bottom, and the
     * bottom title ends as C.
     */
    private void initQFView(List<LaliQFChannelBean> list) {

        topList.clear();
        bottomList.clear();

        String topTitle = "OTHERS";

        for (int i = 0; i < list.size(); i++) {

            LaliQFChannelBean cmx = list.get(i);

            String channelType = cmx.getChannelType();

            if (i == 0) {
                if (!TextUtils.isEmpty(channelType)) {
                    binding.tvTopTitle.setText(channelType);
                }
                topTitle = channelType;
            }

            // Channels are split by channel type: those with the same type as the first item go to
            // the top grid, and all others go to the bottom grid, whose title becomes the last
            // other type seen. A null type is compared safely and matches only a null top type.
            if (TextUtils.equals(channelType, topTitle)) {
                topList.add(cmx);
                binding.tvTopTitle.setText(topTitle);
            } else {
                if (!TextUtils.isEmpty(channelType)) {
                    binding.tvBottomTitle.setText(channelType);
                }
                bottomList.add(cmx);
            }
        }

        if (qfTopAdapter != null) {
            if (topList.size() > 0) {
                // The first top channel is selected by default, so getCurrentSelectQF returns it
                // until the user taps another. An empty top list leaves no channel selected, and
                // depositClickLogic then stops before any request.
                LaliQFChannelBean choiceCmx = topList.get(0);
                choiceCmx.setSelect(true);
                LaliQFChannelBean trueChannelBean = topList.get(0);
                String noticeTitle = trueChannelBean.getNoticeTitle();
                String noticeContent = trueChannelBean.getNoticeContent();
                isShowNotice(noticeTitle, noticeContent);
            }
            qfTopAdapter.notifyDataSetChanged();
        }

        if (qfBottomAdapter != null) {
            qfBottomAdapter.notifyDataSetChanged();
        }

        // Each section is hidden when its list is empty.
        if (bottomList != null && bottomList.size() > 0) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }

        if (topList != null && topList.size() > 0) {
            binding.layoutTop.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
        }
        LaliBuriedUtils.getInstance().saveBuried("deposit", "deposit",
                LaliBuriedUtils.buiriedLoadComplete);
        // Logs whether the submit button is enabled at the moment the channels finish loading.
        if (binding.viewSubmit.isEnabled()) {
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit",
                    LaliBuriedUtils.buiriedLoadComplete, "statue: can click");
        } else {
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit",
                    LaliBuriedUtils.buiriedLoadComplete, "statue: can not click");
        }

    }

    private void isShowNotice(String noticeTitle, String noticeContent) {
        // The hint panel appears only when both title and content are non-empty. It is never
        // hidden here; tv_ok closes it.
        if (!TextUtils.isEmpty(noticeContent) && !TextUtils.isEmpty(noticeTitle)) {
            binding.tvNoticeTitle.setText("       " + noticeTitle);
            binding.tvNoticeContent.setText(noticeContent);
            binding.layoutDepositHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 支付渠道icon
     */
    private void imgQFIconId(ImageView img_icon, TextView tv_name, LaliQFChannelBean cmx) {
        // Picks the icon and name from the channel code. An unknown code sets nothing, so a
        // recycled cell keeps the icon and name it had before.
        if ("boleto".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_boleto);
            tv_name.setText(getResources().getString(R.string.tv_deposit_boleto));
        } else if ("picpay".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_pic);
            tv_name.setText(getResources().getString(R.string.tv_deposit_pic_pay));
        } else if ("ame".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_ame);
            tv_name.setText(getResources().getString(R.string.tv_deposit_ame));
        } else if ("mercadopago".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_mercado);
            tv_name.setText(getResources().getString(R.string.tv_deposit_mercado));
        } else if ("pix".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_pix);
            tv_name.setText(getResources().getString(R.string.tv_deposit_pix));
        } else if ("creditCard".equals(cmx.getChannelCode())) {
            img_icon.setImageResource(R.mipmap.ic_deposit_payment_card);
            tv_name.setText(getResources().getString(R.string.tv_deposit_payment_card));
        }
    }

    /*
     * 存款按钮逻辑
     */
    private void depositClickLogic(boolean isTryClick) {
        // Runs the submit checks in order: a selected channel, a non-empty amount, then the
        // limits. Each failure stops with a logged reason, and the amount failures also style the
        // field as an error and scroll to the message. Loading is shown and the check request sent
        // only after all of them pass.
        this.isTryClick = isTryClick;
        EVUtils.getInstance().eventGP_FB(this, "deposit_button_click");
        EVUtils.getInstance().eventFB(this, "deposit button click");
        String amount = binding.edtAmount.getText().toString().trim();
        mCurrentSelect = getCurrentSelectQF();
        if (mCurrentSelect == null) {
            // Happens when no channel is selected, for example when the channel list came back
            // empty. Loading is cancelled and only the click is logged.
            cancelLoading();
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit",
                    LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:is null");
            return;
        }
        if (isTryClick) {
            LaliBuriedUtils.getInstance().saveBuried("try_here", "deposit",
                    LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:" + mCurrentSelect.getChannelCode());
        } else {
            LaliBuriedUtils.getInstance().saveBuried("deposit_button_click", "deposit",
                    LaliBuriedUtils.buiriedClick, "amount:" + amount + ", channel:" + mCurrentSelect.getChannelCode());
        }
        // Pads the comma decimal part in the field. The value parsed next still comes from the
        // text read above.
        clickToFormatInputAmount(amount);
        //输入框输入的金额，去除逗号
        String realInputAmount = StringUtil.getParseNumberValue(amount);
        // A null or empty parse result means nothing usable was typed.
        if (realInputAmount == null || "".equals(realInputAmount)) {
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_alert_enter_amount));
            scrollToBottom();
            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit",
                    LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_alert_enter_amount));
            return;
        }
        boolean permission = checkInputAmountLogic(realInputAmount);
        if (!permission) {
            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            scrollToBottom();
            return;
        }
        EVUtils.getInstance().eventFB(this, "5");
        showLoadingWithView(binding.layoutContainer);
        // Kept for createOrder, which falls back to it when the created order carries no amount.
        depositAmount = realInputAmount;
        //立刻下单
        checkDeposit(mCurrentSelect.getChannelCode(), realInputAmount, "" + mCurrentSelect.getIsSupplementary());
    }

    /**
     * Returns the first selected channel, searching the top grid before the bottom, or null when
     * nothing is selected.
     */
    private LaliQFChannelBean getCurrentSelectQF() {
        if (topList != null && topList.size() > 0) {
            for (LaliQFChannelBean bean : topList) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
        }

        if (bottomList != null && bottomList.size() > 0) {
            for (LaliQFChannelBean bean : bottomList) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * Pads the comma decimal part to two digits: 10, becomes 10,00 and 10,5 becomes 10,50, while
     * 10,55 is written back unchanged. The trailing-comma case is handled on its own because
     * String.split drops trailing empty strings, so 10, would split into a single element. With
     * several commas only the part after the first comma is measured.
     */
    private void clickToFormatInputAmount(String amount) {
        if (amount.endsWith(",")) {
            //提交结尾添加补0
            amount += "00";
            binding.edtAmount.setText(amount);
        } else {
            String[] split = amount.split(",");
            if (split.length > 1) {
                String affterStr = split[1];
                int affterLength = affterStr.length();
                if (affterLength == 0) {
                    amount += "00";
                } else if (affterLength == 1) {
                    amount += "0";
                }
                binding.edtAmount.setText(amount);
            }
        }
    }

    @Override
    public boolean coverDispatchTouchEvent(MotionEvent event) {
        //获取触摸动作，如果是ACTION_DOWN
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //判断当前焦点所在View是不是EditText
            View view = getCurrentFocus();
            // On a finger-down, if isShouldHideInput returns true for the focused view and the
            // event, the keyboard is hidden and the amount field loses focus. The event is then
            // dispatched normally. Other actions go to the window first and fall back to
            // onTouchEvent when nothing consumes them.
            if (isShouldHideInput(view, event)) {
                //获取输入法管理对象
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    binding.edtAmount.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public void cancelLoadingCall() {
        cancelLoading();
    }

    /**
     * 金额校验
     */
    private boolean checkInputAmountLogic(String contentAmount) {
        // Returns true without checks when no limits were loaded, and false with no message when
        // there is no user entity. Otherwise the amount is compared with mLimitBean's bounds. An
        // unparseable amount is treated as the minimum and passes. With limits 100 and 100000, 50
        // fails the minimum check and 150000 fails the maximum check.
        if (mLimitBean == null) {
            return true;
        }
        if (UserManager.getInstance().getUserEntity() == null) {
            return false;
        }
        String userCountry = UserManager.getInstance().getUserEntity().getCountry();
        double maxAmount = CountryUtils.getDefaultAmount(userCountry, 100000.0);
        double minAmount = CountryUtils.getDefaultAmount(userCountry, 100.0);
        if (mLimitBean != null) {
            maxAmount = mLimitBean.getMaxAmount();
            minAmount = mLimitBean.getMinAmount();
        }
        double inAmount = 0;
        try {
            inAmount = Double.parseDouble(contentAmount);
        } catch (NumberFormatException e) {
            inAmount = minAmount;
        }

        if (inAmount > maxAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            // The limit is formatted as a grouped integer and appended after the message prefix,
            // which has the currency filled in.
            String maxContent = StringUtil.decimalFormatGroupedInteger(maxAmount + "").toString();
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_deposit_max_alert), currency) + maxContent);

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit",
                    LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_deposit_max_alert) + maxContent);

            return false;
        } else if (inAmount < minAmount) {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            String minContent = StringUtil.decimalFormatGroupedInteger(minAmount + "").toString();
            binding.tvErrorMsg.setText(String.format(getResources().getString(R.string.tv_deposit_min_alert), currency) + minContent);

            LaliBuriedUtils.getInstance().saveBuried("submit_button", "deposit",
                    LaliBuriedUtils.buiriedClick, getAppResource().getString(R.string.tv_deposit_min_alert) + minContent);

            return false;
        }
        return true;
    }

    /**
     * 校验存款信息
     */
    private void checkDeposit(String channelCode, String amount, String isSupplementary) {
        // Asks the server whether extra payer details are needed for the channel. Only the channel
        // code is sent; amount and supplementary flag are copied onto the returned bean so the
        // later steps carry them.
        LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                LaliBuriedUtils.buiriedRequest, "channelCode:" + channelCode);

        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqDepositCreate create = new ReqDepositCreate();
        create.setChannelCode(channelCode);
        present.brazilDepositCheck(create, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositCheckOrderBean) {
                    LaliDepositCheckOrderBean cmx = (LaliDepositCheckOrderBean) data;
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "channelCode:" + channelCode);
                    // The flag is a string because depositClickLogic concatenates the channel's
                    // getIsSupplementary value with an empty string.
                    cmx.setIsSupplementary(isSupplementary);
                    cmx.setAmount(amount);
                    cmx.setChannelCode(channelCode);
                    mCurrentCheckBean = cmx;
                    // isShow = "1" means LaliDialogBrazil has to collect more details first,
                    // and its result comes back through code 152. Otherwise the order is created
                    // directly, after a short 10 ms post.
                    if ("1".equals(cmx.getIsShow())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("checkObj", cmx);
                        // For creditCard the loading is dismissed and this branch opens no dialog
                        // and creates no order.
                        if ("creditCard".equals(channelCode)) {
                            cancelLoading();
                        } else {
                            cancelLoading();

                            startActivityForResult(LaliDialogBrazil.class, bundle, 152);
                        }
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                                        LaliBuriedUtils.buiriedRequest, "amount:" + depositAmount + ", channel:" + channelCode);
                                // Uses the amount and check bean captured by this callback, not
                                // the current field text.
                                createOrder(amount, mDepositType, channelCode, cmx);
                            }
                        }, 10L);
                    }
                } else if (data == null) {
                    // A null response builds a bare check bean holding only amount and channel. It
                    // opens the dialog through startActivity rather than startActivityForResult
                    // with code 152; for creditCard nothing is opened.
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "channelCode:" + channelCode + ", response data is null");
                    cancelLoading();
                    mCurrentCheckBean = new LaliDepositCheckOrderBean();
                    mCurrentCheckBean.setAmount(amount);
                    mCurrentCheckBean.setChannelCode(channelCode);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("checkObj", mCurrentCheckBean);
                    if ("creditCard".equals(channelCode)) {
                        cancelLoading();
                    } else {
                        startActivity(LaliDialogBrazil.class, bundle);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // Failures show a generic or server-supplied error under the field and scroll to
                // it. Payloads of other types still dismiss loading but show no message.
                cancelLoading();
                scrollToBottom();
                if (data instanceof Throwable) {
                    Throwable error = (Throwable) data;
                    binding.tvErrorMsg.setVisibility(View.VISIBLE);
                    binding.tvErrorMsg.setText(getResources().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + error.getLocalizedMessage());
                } else if (data instanceof String) {
                    String errorMsg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                    binding.tvErrorMsg.setVisibility(View.VISIBLE);
                    binding.tvErrorMsg.setText(getResources().getString(R.string.tv_error_deposit_failure) + errorMsg);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                cancelLoading();
                scrollToBottom();
                if (data instanceof Throwable) {
                    Throwable error = (Throwable) data;
                    binding.tvErrorMsg.setVisibility(View.VISIBLE);
                    binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_deposit_error));
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + error.getLocalizedMessage());
                } else if (data instanceof String) {
                    String errorMsg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("check_input_info", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                    binding.tvErrorMsg.setVisibility(View.VISIBLE);
                    binding.tvErrorMsg.setText(getResources().getString(R.string.tv_error_deposit_failure) + errorMsg);
                }
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder(String amount, String type, String channelCode, LaliDepositCheckOrderBean createModel) {
        // Builds the create request with the pay type from mDepositType, pay version 3 and
        // checkout version 3.0. Contact fields from the check bean are copied only when non-empty,
        // and the whole check bean is attached as the pay model.
        ReqCreateBrazilOrder req = new ReqCreateBrazilOrder();
        req.setAmount(amount);
        req.setPayType(type);
        req.setPayVersion("3");
        req.setChannelCode(channelCode);
        req.setCheckOutVersion("3.0");
        if (createModel != null) {
            req.setIsSupplementary(createModel.getIsSupplementary());
            String phoneNumber = createModel.getUserMobile();
            String customerName = createModel.getUserName();
            String email = createModel.getUserEmail();
            if (!TextUtils.isEmpty(email)) {
                req.setUserEmail(email);
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                req.setUserMobile(phoneNumber);
            }
            if (!TextUtils.isEmpty(customerName)) {
                req.setUserName(customerName);
            }
            req.setPagsmilePayModel(createModel);
        }
        LaliTransactionPresent present = new LaliTransactionPresent();
        present.requestCreateBrazilOrder(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // The order is marked with setFirstCall(true) so that the first status check shows
                // the inline state view. Its payment fields are then copied into a LaliPTMBean for
                // the pay flow.
                binding.tvErrorMsg.setVisibility(View.GONE);
                if (data instanceof LaliDepositCreateOrderBean) {
                    isLoading = false;
                    mCreateOrderBean = (LaliDepositCreateOrderBean) data;
                    if (mCreateOrderBean == null) {
                        cancelLoading();
                        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                                LaliBuriedUtils.buiriedResponse, "order_obj_is_null");
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                            LaliBuriedUtils.buiriedResponse, "" + mCreateOrderBean.getOrderid());
                    mCreateOrderBean.setFirstCall(true);
                    LaliPTMBean bean = new LaliPTMBean();
                    bean.setOrderid(mCreateOrderBean.getOrderid());
                    bean.setMid(mCreateOrderBean.getMid());
                    bean.setTxnToken(mCreateOrderBean.getTxnToken());
                    bean.setApiurl(mCreateOrderBean.getApiurl());
                    bean.setParam(mCreateOrderBean.getParam());
                    bean.setCallbackurl(mCreateOrderBean.getCallbackurl());
                    bean.setChannel(mCreateOrderBean.getChannel());
                    bean.setDefaultMin(mCreateOrderBean.getDefaultMin());
                    bean.setBarcode(mCreateOrderBean.getBarcode());
                    bean.setDownloadUrl(mCreateOrderBean.getDownloadUrl());
                    bean.setQrCode(mCreateOrderBean.getQrCode());
                    bean.setAmount(mCreateOrderBean.getAmount());
                    // When the server returns no amount, the submitted amount is used with commas
                    // and currency removed, so 1,000 becomes 1000. If no amount was stored either,
                    // the flow stops with the enter-amount error.
                    if (TextUtils.isEmpty(mCreateOrderBean.getAmount())) {
                        if (TextUtils.isEmpty(depositAmount)) {
                            cancelLoading();
                            binding.edtAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            binding.tvErrorMsg.setVisibility(View.VISIBLE);
                            binding.tvErrorMsg.setText(getAppResource().getString(R.string.tv_alert_enter_amount));
                            return;
                        } else {
                            String subAmount = depositAmount.replace(",", "").replace(currency, "");
                            bean.setAmount(subAmount);
                            mCreateOrderBean.setAmount(subAmount);
                        }
                    }
                    // openType and channel decide how PayPresent opens the payment. The last
                    // argument is the try-here flag saved by depositClickLogic.
                    depositCall(mCreateOrderBean.getOpenType(), mCreateOrderBean.getChannel(), bean, isTryClick);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoading();
                // Only String payloads replace the default error text. The shown message is
                // prefixed with the deposit-failure label.
                String errorMsg = getAppResource().getString(R.string.tv_deposit_error);
                if (data instanceof String) {
                    errorMsg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                }
                binding.tvErrorMsg.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText(getResources().getString(R.string.tv_error_deposit_failure) + errorMsg);
                scrollToBottom();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                cancelLoading();
                String errorMsg = getAppResource().getString(R.string.tv_deposit_error);
                binding.tvErrorMsg.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText(getResources().getString(R.string.tv_error_deposit_failure) + errorMsg);
                scrollToBottom();
            }
        });
    }

    /**
     * 拉起支付
     */
    private void depositCall(String openType, String payType, LaliPTMBean bean, boolean isAll) {
        // Hands the order to PayPresent with payView as its callback, then separately asks the
        // server for the order's time status, whose result is only logged. A null bean stops
        // before either call.
        EVUtils.getInstance().eventGP_FB(this, "deposit_back_success");
        if (bean == null) {
            cancelLoading();
            return;
        }
        try {
            // Building the log text is wrapped so that a failure there cannot stop the payment.
            String callPtmInfo = "channel:" + payType + ",order id:" + bean.getOrderid();
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit",
                    LaliBuriedUtils.buiriedRequest, callPtmInfo);
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried("call_ptm", "deposit",
                    LaliBuriedUtils.buiriedRequest, "error:" + e.getMessage());
        }
        PayPresent present = new PayPresent(payView);
        present.callPay(this, openType, payType, bean, isAll);
        LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit",
                LaliBuriedUtils.buiriedRequest, "order id:" + bean.getOrderid());
        LaliTransactionPresent transactionPresent = new LaliTransactionPresent();
        ReqOrderTimeStatus req = new ReqOrderTimeStatus();
        req.setNoNumber(bean.getOrderid());
        transactionPresent.reqOrderTimeStatus(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit",
                        LaliBuriedUtils.buiriedResponse);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String error = "";
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    error = throwable.getLocalizedMessage();
                } else if (data instanceof String) {
                    String errorStr = (String) data;
                    error = errorStr;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit",
                        LaliBuriedUtils.buiriedResponse, "error:" + error);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                String error = "";
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    error = throwable.getLocalizedMessage();
                } else if (data instanceof String) {
                    String errorStr = (String) data;
                    error = errorStr;
                }
                LaliBuriedUtils.getInstance().saveBuried("order_time_status", "deposit",
                        LaliBuriedUtils.buiriedResponse, "error:" + error);
            }
        });
    }

    /**
     * Queries the status of the current order. Does nothing before an order exists.
     */
    private void requestOrderId() {
        if (mCreateOrderBean == null) {
            return;
        }
        requestOrderId(mCreateOrderBean.getOrderid());
    }

    /**
     * Always uses the deposit-specific view loading.
     */
    private void requestOrderId(String order) {
        requestOrderId(order, true);
    }

    /**
     * When no order id is given, the current order's id is used; if neither exists, it returns
     * quietly. needLoading false shows the plain loading animation, and true the deposit-specific
     * view loading. Success hands the detail to checkOrderResultLogic. Both failure paths show the
     * ERROR state view, and only onDataResultFailure also opens LaliDepositStateActivity.
     */
    @Override
    public void requestOrderId(String order, boolean needLoading) {
        if (mCreateOrderBean == null) {
            return;
        }

        if (TextUtils.isEmpty(order)) {
            order = mCreateOrderBean.getOrderid();
        }

        if (TextUtils.isEmpty(order)) {
            return;
        }

        if (!needLoading) {
            showLoading();
        } else {
            initDepositViewLoading(binding.loadingView, binding.layoutContainer);
        }

        LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit",
                LaliBuriedUtils.buiriedRequest);
        LaliTransactionPresent present = new LaliTransactionPresent();
        ReqOrder req = new ReqOrder();
        req.setOrderid(order);
        present.checkOrder(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof LaliDepositOrderDetailBean) {
                    cancelLoading();
                    LaliDepositOrderDetailBean bean = (LaliDepositOrderDetailBean) data;
                    checkOrderResultLogic(bean);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                cancelLoading();
                showStateView("ERROR");
                startActivity(LaliDepositStateActivity.class);
                if (data instanceof String) {
                    String errorMsg = (String) data;
                    LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit",
                            LaliBuriedUtils.buiriedResponse, "failed:" + errorMsg);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                cancelLoading();
                showStateView("ERROR");
                LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit",
                        LaliBuriedUtils.buiriedResponse, "failed:" + errorMessage);
                SystemWaitUtils.getInstance(LaliDepositBrazilActivity.this).initServiceUpgrade();
            }
        });
    }

    /**
     * 返回订单详情逻辑
     */
    private void checkOrderResultLogic(LaliDepositOrderDetailBean bean) {
        // Routes by order code. 0 takes the success path with purchase events and the result
        // screen; 1, 3 and 4 take the in-progress path; any other value opens the failure screen
        // with the review description. Afterwards a deposit result event is sent and the
        // first-call flag is cleared, so a later check of the same order opens the in-progress
        // activity instead of the inline view.
        if (bean != null) {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit",
                    LaliBuriedUtils.buiriedResponse, "" + bean.getOrderNo());
            String code = String.valueOf(bean.getCode());
            if ("0".equals(code)) {
                // Purchase events fire on every successful status check, before the first-deposit
                // logic.
                EVUtils.getInstance().eventPurchaseWithAmount(this, 1.0);

                //facebook
                EVUtils.getInstance().eventGP_FB(this, "deposit_success");

                /*首次充值绑定上报*/
                String localFirstDepositId = LaliSPUtils.getString("first_deposit", "");
                String currentUserId = UserManager.getInstance().getUserEntity().getUserId();
                // Runs only when the stored first_deposit id is empty or belongs to another user.
                // The id is saved only when the server answers isFirst 1, so a failed or non-first
                // answer lets the check run again next time.
                if (TextUtils.isEmpty(localFirstDepositId) || !currentUserId.equals(localFirstDepositId)) {
                    LaliTransactionPresent present = new LaliTransactionPresent();
                    ReqOrder requestBean = new ReqOrder();
                    requestBean.setOrderNo(bean.getOrderNo());
                    present.checkFirstOrder(requestBean, new LaliResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            if (data instanceof LaliFirstOrderBean) {
                                cancelLoading();
                                LaliFirstOrderBean cmx = (LaliFirstOrderBean) data;
                                String isFirst = cmx.getIsFirst();
                                if ("1".equals(isFirst)) {
                                    EVUtils.getInstance().eventPurchase(LaliDepositBrazilActivity.this, "first_deposit", 1.0);
                                    LaliBuriedUtils.getInstance().saveBuried("first_deposit", "deposit",
                                            LaliBuriedUtils.buiriedResponse);
                                    //首次充值成功数据上传完毕后，将当前用户id保存到本地，防止下次重复上报
                                    LaliSPUtils.putString("first_deposit", UserManager.getInstance().getUserEntity().getUserId());
                                }
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                            cancelLoading();
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {
                            cancelLoading();
                        }
                    });
                }

                // The balance passed is the one stored by the previous requestBalance call. It is
                // then cleared and refreshed for the next result.
                Bundle bundle = new Bundle();
                bundle.putString("balance", sBalance);
                bundle.putSerializable("obj", bean);
                bundle.putString("orderStatus", code);
                startActivity(LaliDepositResultActivity.class, bundle);
                sBalance = "";
                requestBalance();
                showStateView(viewState, false, true);
            } else if ("1".equals(code) || "4".equals(code) || "3".equals(code)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderStatus", code);
                if (mCreateOrderBean != null && !mCreateOrderBean.isFirstCall()) {
                    // applyTime is multiplied by 1000 before the in-progress screen gets it, so
                    // 1500 becomes 1500000.
                    long applyTime = bean.getApplyTime() * 1000L;
                    bean.setApplyTime(applyTime);
                    bundle.putSerializable("transationModel", bean);
                    startActivity(LaliDepositDoingActivity.class, bundle);
                    showStateView(viewState, false, true);
                } else {
                    // On the first check after creation, the in-progress code is shown in the
                    // inline state view instead.
                    showStateView(code);
                }
            } else {
                String failure = bean.getReviewDesc();
                Bundle bundle = new Bundle();
                bundle.putString("fail", failure);
                bundle.putString("orderStatus", code);
                startActivity(LaliDepositFailedActivity.class, bundle);
                showStateView(viewState, false, true);
            }

            //发送存款结果事件
            DepositResultEventManager.responseOrderState();

            if (mCreateOrderBean != null) {
                mCreateOrderBean.setFirstCall(false);
            }
        } else {
            LaliBuriedUtils.getInstance().saveBuried("back_check_order", "deposit",
                    LaliBuriedUtils.buiriedResponse, "back_obj_is_null");
        }
    }

    /**
     * Inflates the stub once and reuses viewState afterwards. initStateView then fills the view
     * for the given code.
     */
    private void showStateView(String orderState) {
        if (viewState == null || !binding.viewDepositState.isInflated()) {
            ViewStub viewStub = binding.viewDepositState.getViewStub();
            if (viewStub != null) {
                viewState = viewStub.inflate();
            }
        }
        initStateView(viewState, orderState);
    }

    /**
     * Leaves mLimitBean unchanged when nothing is cached.
     */
    public void getTradeLimitCache() {
        //获取输入框最大和最小金额
        if (DataHolder.getInstance().getRestrictionsBean() != null) {
            mLimitBean = DataHolder.getInstance().getRestrictionsBean();
        }
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        // Posted so the scroll runs after the pending layout, letting a just-shown error message
        // be measured before the view scrolls to it.
        if (binding.viewScroll != null) {
            binding.viewScroll.post(new Runnable() {
                @Override
                public void run() {
                    // ScrollView滑动到底部
                    binding.viewScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * 请求账户余额
     */
    private void requestBalance() {
        // Stores the formatted balance for the next success screen and in the shared DataHolder.
        // After checkOrderResultLogic cleared it, a failure leaves sBalance empty.
        OSUserPresent present = new LaliTransactionPresent();
        ReqBalance req = new ReqBalance();
        req.setSource("email");
        present.requestBalance(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BalanceBean) {
                    BalanceBean cmx = (BalanceBean) data;
                    DataHolder.getInstance().setBalanceBean(cmx);
                    sBalance = cmx.getBalance();
                    sBalance = StringUtil.decimalFormat(sBalance).toString();
                    LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "deposit",
                            LaliBuriedUtils.buiriedResponse, "real account balance:" + cmx.getBalance());
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMessage) {

            }

        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared check-order bean so it cannot leak into a later deposit screen.
        DataHolder.getInstance().setCheckOrderBean(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        // Each resume writes the first preset back into the field. This replaces any typed amount,
        // for example after returning from a payment page.
        super.onResume();
        if (amountBeanList != null && amountBeanList.size() != 0) {
            String amountKey = amountBeanList.get(0).getAmount();
            initInputView(amountKey);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If setup never assigned binding, results are ignored.
        if (binding == null) {
            return;
        }
        // Results 257, 146/147, 148/149 (LaliWebActivity from toWebView) and 288/289
        // (LaliDepositBrazilPIXActivity from toActivity) show loading and query the current
        // order's status.
        if (requestCode == 257) {
            isLoading = true;
            showLoadingWithView(binding.layoutContainer);
            if (null != data) {
                data.getStringExtra("nativeSdkForMerchantMessage");
                data.getStringExtra("response");
            }
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 146 && resultCode == 147) {
            isLoading = true;
            showLoadingWithView(binding.layoutContainer);
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 148 && resultCode == 149) {
            isLoading = true;
            showLoadingWithView(binding.layoutContainer);
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if (requestCode == 150 && resultCode == 151) {
            isLoading = true;
            showLoadingWithView(binding.layoutContainer);
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse);
            // When the result carries a non-empty tag, its obj must be a created order; it
            // replaces mCreateOrderBean before the query. Any other obj cancels loading and stops.
            // Without a tag the existing order is queried.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Serializable bean = bundle.getSerializable("obj");
                    String tag = bundle.getString("tag");
                    if (!TextUtils.isEmpty(tag)) {
                        if (bean instanceof LaliDepositCreateOrderBean) {
                            mCreateOrderBean = (LaliDepositCreateOrderBean) bean;
                        } else {
                            cancelLoading();
                            return;
                        }
                        requestOrderId();
                        return;
                    }
                }
            }
            requestOrderId();
        } else if (requestCode == 152 && resultCode == 153) {
            // Result from LaliDialogBrazil, started with code 152. It returns either completed
            // check details, which go on to order creation, or an order that already exists, which
            // only needs a status query.
            if (null != data) {
                isLoading = true;
                Serializable checkModel = data.getSerializableExtra("checkObj");
                Serializable orderModel = data.getSerializableExtra("createObj");
                // The returned check bean carries the amount and channel captured before the
                // dialog, so the order is created from it rather than from the current field.
                if (checkModel instanceof LaliDepositCheckOrderBean) {
                    mCurrentCheckBean = (LaliDepositCheckOrderBean) checkModel;
                    showLoadingWithView(binding.layoutContainer);
                    String amount = mCurrentCheckBean.getAmount();
                    String channelCode = mCurrentCheckBean.getChannelCode();
                    LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                            LaliBuriedUtils.buiriedRequest, "amount:" + depositAmount + ", channel:" + channelCode);
                    createOrder(amount, mDepositType, channelCode, mCurrentCheckBean);
                } else if (orderModel instanceof LaliDepositCreateOrderBean) {
                    mCreateOrderBean = (LaliDepositCreateOrderBean) orderModel;
                    requestOrderId();
                }
            }
        } else if (requestCode == 288 && resultCode == 289) {
            isLoading = true;
            showLoadingWithView(binding.layoutContainer);
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse);
            requestOrderId();
        } else if ((requestCode == 1280 || requestCode == 1281) && resultCode == Activity.RESULT_OK) {
            String channelCode = "is null";

            if (mCurrentSelect != null) {
                channelCode = mCurrentSelect.getChannelCode();
            }
            String amount = binding.edtAmount.getText().toString().trim()
                    .replace(",", "")//去除输入框中的每隔  3 位添加一个逗号  分隔符
                    .replace(currency, "");

            LaliBuriedUtils.getInstance().saveBuried("deposit_request", "deposit",
                    LaliBuriedUtils.buiriedRequest, "amount:" + amount + ", channel:" + channelCode);
            checkLoginSubmitState();

            if (requestCode==1281) {
                depositClickLogic(true);
            } else {
                depositClickLogic(false);
            }
        }
    }

    /**
     * 取消动画加载
     */
    public void cancelLoading() {
        // Stops the view loading animation and removes the overlay from the container.
        pauseViewLoading();
        cancelLoadingWithView(binding.layoutContainer);
    }

    /**
     * 调用第三方webView
     */
    @SuppressLint("SetTextI18n")
    private PayContract.View payView = new PayContract.View() {
        // Each error, cancel and response callback of payView logs its reason and then queries the
        // order status, so the server's order state, not the callback itself, decides what the
        // user sees next.
        @Override
        public void someUIErrorOccurred(String errorMsg) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "someUIErrorOccurred:" + errorMsg);
            requestOrderId();
        }

        @Override
        public void onErrorProceed(String errorMsg) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onErrorProceed:" + errorMsg);
            requestOrderId();
        }

        @Override
        public void onErrorLoadingWebPage() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onErrorLoadingWebPage");
            requestOrderId();
        }

        @Override
        public void onBackPressedCancelTransaction() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onBackPressedCancelTransaction");
            requestOrderId();
        }

        @Override
        public void onTransactionCancel() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onTransactionCancel");
            requestOrderId();
        }

        @Override
        public void onTransactionResponse(String data) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onTransactionResponse:" + data);
            requestOrderId();
        }

        @Override
        public void networkNotAvailable() {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "networkNotAvailable");
            requestOrderId();
        }

        @Override
        public void onException(String msg) {
            LaliBuriedUtils.getInstance().saveBuried("web_sdk_back", "deposit",
                    LaliBuriedUtils.buiriedResponse, "onException:" + msg);
            requestOrderId();
        }

        @Override
        public void toActivity(Object obj, String payChannel) {
            // Only the pix channel opens a follow-up screen here, LaliDepositBrazilPIXActivity
            // with code 288. The current selection is read again, and nothing happens if none
            // remains.
            if (obj instanceof LaliPTMBean) {
                LaliPTMBean cmx = (LaliPTMBean) obj;
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", cmx);
                LaliQFChannelBean currentSelect = getCurrentSelectQF();
                mCurrentSelect = currentSelect;
                if (mCurrentSelect == null) {
                    return;
                }
                bundle.putString("channelCode", currentSelect.getChannelCode());
                String channelCode = currentSelect.getChannelCode();
                if ("ame".equals(channelCode)) {//ame
                } else if ("pix".equals(channelCode)) {//pix
                    startActivityForResult(LaliDepositBrazilPIXActivity.class, bundle, 288);
                } else if ("boleto".equals(channelCode)) {//boleto
                }
            }
        }

        @Override
        public void toWebView(String url, String postData, String myEpayURLCallBack, String
                currentDepositChannelType, String currentDepositPayChannel, String orderId) {
            // The OUT_SIDE type comes from the created order's openUrlType. When no order is
            // stored, the type is empty and the in-app web view is used.
            LaliDepositCreateOrderBean bean = mCreateOrderBean;
            String type = "";
            if (bean != null) {
                type = mCreateOrderBean.getOpenUrlType();
            }
            if (mCurrentSelect == null) {
                mCurrentSelect = getCurrentSelectQF();
            }
            String channelCode = "";
            if (mCurrentSelect != null) {
                channelCode = mCurrentSelect.getChannelCode();
            }
            // OUT_SIDE orders open in an external browser, and no activity result will come back
            // for them. Every other order loads in LaliWebActivity and returns with code
            // 148.
            if ("OUT_SIDE".equals(type)) {
                isOpenOutSideUrl = true;
                //第三方浏览器打开
                if (browserOpenUtils == null) {
                    browserOpenUtils = new BrowserOpenUtils();
                }
                browserOpenUtils.openUrlByBrowser(LaliDepositBrazilActivity.this, url);
                LaliBuriedUtils.getInstance().saveBuried("pay_url", "pay_web", LaliBuriedUtils.buiriedLoadStart
                        , "order no:" + orderId + ",channel code:" + channelCode + ",pay channel:" + currentDepositPayChannel + ",url:" + url);
                return;
            }
            Bundle bundle = new Bundle();
            // myepay pages are loaded by POSTing postData; every other channel type loads the url
            // with GET.
            if ("myepay".equals(currentDepositChannelType)) {
                bundle.putString("web_load_type", "web_post");
                bundle.putString("web_post_data", postData);
            } else if ("QFPAY".equals(currentDepositChannelType)) {
                bundle.putString("web_load_type", "web_get");
            } else {
                bundle.putString("web_load_type", "web_get");
            }
            bundle.putString("url", url);
            bundle.putString("title", "Deposit");
            bundle.putString("deposit_channel_type", currentDepositChannelType);
            bundle.putString("order_id", orderId);
            bundle.putString("myepay_call_back_url", myEpayURLCallBack);
            bundle.putString("currentDepositPayChannel", currentDepositPayChannel);
            startActivityForResult(LaliWebActivity.class, bundle, 148);
        }

        @Override
        public void toPTM() {
            // Only logs that the payment flow was opened.
            LaliBuriedUtils.getInstance().saveBuried("open_ptm", "deposit", LaliBuriedUtils.buiriedRequest);
        }
    };

    @Override
    public void continueClickCall(String isSupplementary, String amount, String channelId, String channelCode, boolean isEnable, String validate) {
        // Restarts the loading animation and runs checkDeposit again for the given channel and
        // amount, so the flow continues from the check step.
        LaliBuriedUtils.getInstance().saveBuried("create_order", "deposit",
                LaliBuriedUtils.buiriedRequest, "pay channel:" + channelId + ", channel code:" + channelCode + ", " +
                        "amount:" + amount);
        cancelLoading();
        showLoading();
        checkDeposit(channelCode, amount, isSupplementary);
    }


    @Override
    public void respCancellableList(List<LaliOrderCancelBean> list, String isSupplementary, String amount, String
            channelId, String channelCode, boolean isEnable, String validate) {
        // With cancellable orders pending, the dialog lets the user deal with them first. An empty
        // or null list goes straight on to the check step.
        if (list != null && list.size() > 0) {
            showCancellableDialog(list, isSupplementary, amount, channelId, channelCode, isEnable, validate);
        } else {
            continueClickCall(isSupplementary, amount, channelId, channelCode, isEnable, validate);
        }
    }

    public void showLoading() {
        // Pauses a visible loading view, then shows the container loading.
        if (viewLoading != null && viewLoading.getVisibility() == View.VISIBLE) {
            pauseViewLoading();
        }
        showLoadingWithView(binding.layoutContainer);
    }
}
