/*
 * This dialog walks the user through a cascading pick of state, then city, then bank, then branch,
 * and ends with a branch number that it hands back through the listener. Tapping a row records its
 * view id in selectedTypeId. It then either reuses that level's cached list or asks the listener
 * for one, using a ReqIFSC filled with the choices made so far. The reply must come back through
 * updateDataList, which uses selectedTypeId to decide which cache to fill and opens the search
 * panel. Picking an item writes it into its row and clears every choice and cache below it.
 * setOnWithdrawalListener must be called before any row can fetch data.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.request.ReqIFSC;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.tran.withdrawal.LaliSearchIFSCCodeAdapter;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawalListener;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the rows, the delete icons, the buttons and the background, telling them
 * apart by view id.
 */
public class LaliDialogWithDrawaBrazilBranchNumber extends BaseNormalDialog implements View.OnClickListener {
    private LinearLayout linearSelected, linearSearch, linearResult;
    private RelativeLayout relativeBankName, relativeState, relativeCity, relativeBranch, loadingView;
    private TextView tvBankName, tvState, tvCity, tvBranch, tvResultTitle;
    private ImageView ivBankDelete, ivStateDelete, ivCityDelete, ivBranchDelete;
    private LaliClearSearchEditText clearSearchEditText;
    private ConstraintLayout constraintLayout;
    private TextView tvSearch, tvBack, tvApply, tvCode, tvIfscCode;
    private RecyclerView recyclerViewCode;
    /**
     * The first four lists cache one level each, and dataList is the single list the adapter was
     * built on; each level's cache is copied into dataList before the adapter is notified.
     */
    private List<LaliIFSCCodeBean> bankNameList, stateList, cityList, branchList, dataList;
    private LaliSearchIFSCCodeAdapter ifscCodeAdapter;
    /**
     * Holds one of the four row ids or R.id.tv_search, naming the list that the next
     * updateDataList reply belongs to; it is 0 until a row is tapped, and a reply in that state
     * only empties dataList.
     */
    private int selectedTypeId;
    private LaliWithdrawalListener onWithdrawalListener;
    private LottieAnimationView lottieAnimationView;

    public LaliDialogWithDrawaBrazilBranchNumber(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawal_brazil_branch_number;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_cancel).setOnClickListener(this);

        bankNameList = new ArrayList<>();
        stateList = new ArrayList<>();
        cityList = new ArrayList<>();
        branchList = new ArrayList<>();
        dataList = new ArrayList<>();
        // The adapter keeps this same dataList instance, so later code changes it in place with
        // clear and addAll instead of assigning a new list.
        ifscCodeAdapter = new LaliSearchIFSCCodeAdapter(dataList);
        linearSelected = findViewById(R.id.linear_selected);
        relativeBankName = findViewById(R.id.relative_bank_name);
        relativeState = findViewById(R.id.relative_state);
        relativeCity = findViewById(R.id.relative_city);
        relativeBranch = findViewById(R.id.relative_branch);
        linearSearch = findViewById(R.id.linear_search);
        linearResult = findViewById(R.id.linear_result);
        tvBankName = findViewById(R.id.tv_bank_name);
        tvState = findViewById(R.id.tv_select_state);
        tvCity = findViewById(R.id.tv_select_city);
        tvBranch = findViewById(R.id.tv_select_branch);
        tvSearch = findViewById(R.id.tv_search);
        constraintLayout = findViewById(R.id.constrain_root);
        recyclerViewCode = findViewById(R.id.recycler_bank_name);
        clearSearchEditText = findViewById(R.id.search_edit);
        loadingView = findViewById(R.id.relative_loading);
        lottieAnimationView = findViewById(R.id.view_lottie_loading);
        tvBack = findViewById(R.id.tv_back);
        tvApply = findViewById(R.id.tv_apply);
        tvCode = findViewById(R.id.tv_code);
        ivBankDelete = findViewById(R.id.iv_bank_delete);
        ivStateDelete = findViewById(R.id.iv_state_delete);
        ivCityDelete = findViewById(R.id.iv_city_delete);
        ivBranchDelete = findViewById(R.id.iv_branch_delete);
        tvResultTitle = findViewById(R.id.tv_result_title);
        tvIfscCode = findViewById(R.id.tv_ifsc_code);

        recyclerViewCode.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCode.setAdapter(ifscCodeAdapter);
        relativeBankName.setOnClickListener(this);
        relativeState.setOnClickListener(this);
        relativeCity.setOnClickListener(this);
        relativeBranch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        constraintLayout.setOnClickListener(this);
        ivBankDelete.setOnClickListener(this);
        ivStateDelete.setOnClickListener(this);
        ivCityDelete.setOnClickListener(this);
        ivBranchDelete.setOnClickListener(this);

        // The dialog starts on the selection panel; the search panel opens only once a list is
        // ready.
        linearSelected.setVisibility(View.VISIBLE);
        linearSearch.setVisibility(View.GONE);
        linearResult.setVisibility(View.GONE);

        // Only afterTextChanged does work; each edit re-filters the current list by the trimmed
        // query, so "  Rio " filters by "Rio".
        clearSearchEditText.setOnSearchTextChangeListener(new LaliClearSearchEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ifscCodeAdapter.searchAdapter(editable.toString().trim());
            }
        });

        // Choosing an item hides the keyboard, returns to the selection panel and applies the bean
        // to the row named by selectedTypeId; items picked at one level reset the levels below it.
        ifscCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onWithdrawalListener != null) {
                    onWithdrawalListener.hideSoftWindow(view.getWindowToken());
                }
                linearSearch.setVisibility(View.GONE);
                linearSelected.setVisibility(View.VISIBLE);

                // The bean is read from dataList, the list the adapter was built on.
                LaliIFSCCodeBean bean = dataList.get(position);
                // A state pick highlights the city row as the next step; when the state actually
                // changes, the city, bank and branch caches are dropped because each was fetched
                // with the old state, while stateList is kept since it takes no filter.
                if (selectedTypeId == R.id.relative_state) {
                    relativeState.setSelected(true);
                    relativeCity.setSelected(true);
                    // Choosing the state already shown changes nothing below it, so the cached
                    // cities, banks and branches stay in use.
                    if (!bean.getState().equals(tvState.getText().toString())) {
                        tvState.setText(bean.getState());
                        bankNameList.clear();
                        cityList.clear();
                        branchList.clear();

                        tvBankName.setText("");
                        tvCity.setText("");
                        tvBranch.setText("");
                        relativeBankName.setSelected(false);
                        relativeBranch.setSelected(false);

                        ivStateDelete.setVisibility(View.VISIBLE);
                        ivBankDelete.setVisibility(View.INVISIBLE);
                        ivCityDelete.setVisibility(View.INVISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
                    }
                } else if (selectedTypeId == R.id.relative_city) {
                    relativeBankName.setSelected(true);
                    relativeCity.setSelected(true);

                    if (!bean.getCity().equals(tvCity.getText().toString())) {
                        tvCity.setText(bean.getCity());
                        bankNameList.clear();
                        branchList.clear();

                        tvBankName.setText("");
                        tvBranch.setText("");
                        relativeBranch.setSelected(false);
                        ivCityDelete.setVisibility(View.VISIBLE);
                        ivBankDelete.setVisibility(View.INVISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
                    }

                } else if (selectedTypeId == R.id.relative_bank_name) {
                    relativeBankName.setSelected(true);
                    relativeBranch.setSelected(true);
                    if (!bean.getBank().equals(tvBankName.getText().toString())) {
                        tvBankName.setText(bean.getBank());
                        branchList.clear();
                        tvBranch.setText("");
                        ivBankDelete.setVisibility(View.VISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
                    }
                } else if (selectedTypeId == R.id.relative_branch) {
                    relativeBranch.setSelected(true);
                    if (!bean.getBranch().equals(tvBranch.getText().toString())) {
                        tvBranch.setText(bean.getBranch());
                        ivBranchDelete.setVisibility(View.VISIBLE);
                    }
                    tvSearch.setBackgroundResource(R.drawable.view_btn_click);

                    showLoading();
                    if (!TextUtils.isEmpty(tvBankName.getText().toString())
                            && !TextUtils.isEmpty(tvState.getText().toString())
                            && !TextUtils.isEmpty(tvCity.getText().toString())
                            && !TextUtils.isEmpty(tvBranch.getText().toString())) {
                        // Setting this before the request makes the reply land in the tv_search
                        // branch of updateDataList. There the chosen branch's number fills
                        // tvIfscCode instead of refreshing a list. The request carries bank, city
                        // and state but not the branch.
                        selectedTypeId = R.id.tv_search;
                        ReqIFSC ifsc = new ReqIFSC();
                        ifsc.setBank(tvBankName.getText().toString());
                        ifsc.setCity(tvCity.getText().toString());
                        ifsc.setState(tvState.getText().toString());
                        onWithdrawalListener.onRequestIFSCCode(ifsc);
                    }

                }
            }
        });
    }

    /**
     * Each row opens only when the fields it filters by are filled: state always, city after
     * state, bank after state and city, branch after all three. A cached list opens at once with a
     * type code for the adapter (1 bank, 2 state, 3 city, 4 branch), and an empty cache triggers a
     * request instead.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relative_bank_name) {
            // Without both a state and a city, a tap on the bank row does nothing apart from the
            // click tracking at the end.
            if (!TextUtils.isEmpty(tvState.getText().toString()) && !TextUtils.isEmpty(tvCity.getText().toString())) {
                selectedTypeId = R.id.relative_bank_name;
                // The old query is cleared before a new list is shown, so a filter typed for one
                // level is not applied to the next.
                clearSearchEditText.setText("");
                clearSearchEditText.setHint(R.string.tv_select_bank_name);
                // With no listener set, nothing is sent and no loading view is shown, so the tap
                // has no visible effect.
                if (bankNameList.size() == 0) {
                    if (onWithdrawalListener != null) {
                        showLoading();
                        ReqIFSC ifsc = new ReqIFSC();
                        ifsc.setCity(tvCity.getText().toString());
                        ifsc.setState(tvState.getText().toString());
                        onWithdrawalListener.onRequestIFSCCode(ifsc);
                    }
                } else {
                    dataList.clear();
                    dataList.addAll(bankNameList);
                    ifscCodeAdapter.notifyDataByType(1);
                    linearSearch.setVisibility(View.VISIBLE);
                    linearSelected.setVisibility(View.GONE);
                }

            }
        } else if (view.getId() == R.id.relative_state) {
            selectedTypeId = R.id.relative_state;
            clearSearchEditText.setText("");
            clearSearchEditText.setHint(R.string.tv_select_state);

            // An empty ReqIFSC asks for the unfiltered state list.
            if (stateList.size() == 0) {
                if (onWithdrawalListener != null) {
                    showLoading();
                    ReqIFSC ifsc = new ReqIFSC();
                    onWithdrawalListener.onRequestIFSCCode(ifsc);
                }
            } else {
                dataList.clear();
                dataList.addAll(stateList);
                ifscCodeAdapter.notifyDataByType(2);
                linearSearch.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.GONE);
            }

        } else if (view.getId() == R.id.relative_city) {
            // The city list is requested by state alone, so the state must be chosen first.
            if (!TextUtils.isEmpty(tvState.getText().toString())) {
                selectedTypeId = R.id.relative_city;
                clearSearchEditText.setText("");
                clearSearchEditText.setHint(R.string.tv_select_city);

                if (cityList.size() == 0) {
                    if (onWithdrawalListener != null) {
                        showLoading();
                        ReqIFSC ifsc = new ReqIFSC();
                        ifsc.setState(tvState.getText().toString());
                        onWithdrawalListener.onRequestIFSCCode(ifsc);
                    }
                } else {
                    dataList.clear();
                    dataList.addAll(cityList);
                    ifscCodeAdapter.notifyDataByType(3);
                    linearSearch.setVisibility(View.VISIBLE);
                    linearSelected.setVisibility(View.GONE);
                }


            }

        } else if (view.getId() == R.id.relative_branch) {
            // Branches are requested by bank, city and state together, so all three must be
            // filled.
            if (!TextUtils.isEmpty(tvBankName.getText().toString())
                    && !TextUtils.isEmpty(tvState.getText().toString())
                    && !TextUtils.isEmpty(tvCity.getText().toString())) {
                selectedTypeId = R.id.relative_branch;
                clearSearchEditText.setText("");
                clearSearchEditText.setHint(R.string.tv_select_branch);
                if (branchList.size() == 0) {
                    if (onWithdrawalListener != null) {
                        showLoading();
                        ReqIFSC ifsc = new ReqIFSC();
                        ifsc.setBank(tvBankName.getText().toString());
                        ifsc.setCity(tvCity.getText().toString());
                        ifsc.setState(tvState.getText().toString());
                        onWithdrawalListener.onRequestIFSCCode(ifsc);
                    }
                } else {
                    dataList.clear();
                    dataList.addAll(branchList);
                    ifscCodeAdapter.notifyDataByType(4);
                    linearSearch.setVisibility(View.VISIBLE);
                    linearSelected.setVisibility(View.GONE);
                }


            }
        } else if (view.getId() == R.id.tv_search) {
            if (!TextUtils.isEmpty(tvBankName.getText().toString())
                    && !TextUtils.isEmpty(tvState.getText().toString())
                    && !TextUtils.isEmpty(tvCity.getText().toString())
                    && !TextUtils.isEmpty(tvBranch.getText().toString())) {
                // This is the branch number written by the tv_search path of updateDataList, or
                // the placeholder set in showDialog.
                String code = tvIfscCode.getText().toString();
                // Only submit once a real code has replaced the placeholder
                if (!code.equals(getContext().getResources().getString(R.string.tv_default_code))) {
                    if (onWithdrawalListener != null) {
                        onWithdrawalListener.onIFSCCodeValue(code);
                        cancel();
                    }

                }
            }
        } else if (view.getId() == R.id.iv_cancel) {
            // The loading view is hidden before closing because showDialog does not reset it, and
            // a spinner left running would show again when the dialog reopens.
            cancelLoading();
            cancel();
        } else if (view.getId() == R.id.tv_back) {
            linearResult.setVisibility(View.GONE);
            linearSelected.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_apply) {
            // Apply sends whatever tvCode shows, with no check on its contents.
            String code = tvCode.getText().toString();
            if (onWithdrawalListener != null) {
                onWithdrawalListener.onIFSCCodeValue(code);
                cancel();
            }
        } else if (view.getId() == R.id.iv_state_delete) {
            // Clearing the state wipes all four fields and drops stateList, so the next tap on the
            // state row fetches states again; the state row stays highlighted as the step to redo.
            stateList.clear();
            cityList.clear();
            branchList.clear();
            tvBankName.setText("");
            tvState.setText("");
            tvCity.setText("");
            tvBranch.setText("");

            relativeState.setSelected(true);
            relativeBankName.setSelected(false);
            relativeCity.setSelected(false);
            relativeBranch.setSelected(false);

            ivBankDelete.setVisibility(View.INVISIBLE);
            ivStateDelete.setVisibility(View.INVISIBLE);
            ivCityDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);
            tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
        } else if (view.getId() == R.id.iv_city_delete) {
            tvBankName.setText("");
            tvCity.setText("");
            tvBranch.setText("");
            cityList.clear();
            branchList.clear();
            relativeCity.setSelected(true);
            relativeBankName.setSelected(false);
            relativeBranch.setSelected(false);
            ivBankDelete.setVisibility(View.INVISIBLE);
            ivCityDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);
            tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
        } else if (view.getId() == R.id.iv_bank_delete) {
            tvBankName.setText("");
            tvBranch.setText("");
            branchList.clear();
            relativeBankName.setSelected(true);
            relativeBranch.setSelected(false);
            ivBankDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);
            tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
        } else if (view.getId() == R.id.iv_branch_delete) {
            tvBranch.setText("");
            relativeBranch.setSelected(true);
            ivBranchDelete.setVisibility(View.INVISIBLE);
            tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
        } else if (view.getId() == R.id.constrain_root) {
            if (linearSearch.getVisibility() == View.VISIBLE) {
                linearSearch.setVisibility(View.GONE);
                linearSelected.setVisibility(View.VISIBLE);
            }
        }
        // Every click is tracked, including ones that the guards above ignore.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }

    /**
     * All requests and results go through this listener; without it, rows with empty caches cannot
     * load and neither button can return a code.
     */
    public void setOnWithdrawalListener(LaliWithdrawalListener onWithdrawalListener) {
        this.onWithdrawalListener = onWithdrawalListener;
    }

    /**
     * The loading view is shown before each request, and updateDataList hides it when the reply
     * arrives.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    private void cancelLoading() {
        loadingView.setVisibility(View.GONE);
        lottieAnimationView.cancelAnimation();
    }

    /**
     * This resets the UI but not the caches. Because tvState is emptied here, the first state
     * picked after reopening always counts as a change and drops the city, bank and branch caches,
     * while the state list is reused.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        linearSearch.setVisibility(View.GONE);
        linearResult.setVisibility(View.GONE);
        linearSelected.setVisibility(View.VISIBLE);

        relativeBankName.setSelected(false);
        relativeState.setSelected(true);
        relativeCity.setSelected(false);
        relativeBranch.setSelected(false);

        tvBankName.setText("");
        tvState.setText("");
        tvCity.setText("");
        tvBranch.setText("");

        ivBankDelete.setVisibility(View.INVISIBLE);
        ivStateDelete.setVisibility(View.INVISIBLE);
        ivCityDelete.setVisibility(View.INVISIBLE);
        ivBranchDelete.setVisibility(View.INVISIBLE);
        tvSearch.setBackgroundResource(R.drawable.view_btn_gray);
        // The placeholder makes tv_search refuse to submit until a lookup replaces it with a real
        // branch number.
        tvIfscCode.setText(getContext().getResources().getString(R.string.tv_default_code));
    }

    /**
     * Routes a reply by selectedTypeId: the reply replaces that level's cache, fills dataList and
     * opens the search panel. For example, after a city-row tap with an empty cache, a reply of 12
     * cities fills cityList and dataList with those 12 and shows them with type code 3.
     */
    public void updateDataList(List<LaliIFSCCodeBean> beanList) {
        cancelLoading();
        // dataList is emptied whatever the case, so in the tv_search case it stays empty while the
        // selection panel stays on screen.
        dataList.clear();
        if (selectedTypeId == R.id.relative_bank_name) {
            bankNameList.clear();
            bankNameList.addAll(beanList);

            dataList.addAll(bankNameList);
            ifscCodeAdapter.notifyDataByType(1);
            linearSelected.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_state) {
            stateList.clear();
            stateList.addAll(beanList);

            dataList.addAll(stateList);
            ifscCodeAdapter.notifyDataByType(2);
            linearSelected.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_city) {
            cityList.clear();
            cityList.addAll(beanList);

            dataList.addAll(cityList);
            ifscCodeAdapter.notifyDataByType(3);
            linearSelected.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_branch) {
            branchList.clear();
            branchList.addAll(beanList);

            dataList.addAll(branchList);
            ifscCodeAdapter.notifyDataByType(4);
            linearSelected.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.tv_search) {
            // A result without the chosen branch leaves the placeholder code in place, so tv_search
            // keeps refusing to submit.
            if (beanList.size() > 0) {
                // The chosen branch is matched by exact text, and only the first matching bean's
                // number is used.
                String branch = tvBranch.getText().toString();
                for (LaliIFSCCodeBean bean : beanList) {
                    if (branch.equals(bean.getBranch())) {
                        tvIfscCode.setText(bean.getBranchNumber());
                        break;
                    }
                }
            }
        }
    }
}
