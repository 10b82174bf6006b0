/*
 * A four-level cascading picker: the user picks a bank, then a state, then a city, then a branch,
 * and the dialog reports the resulting code to a listener. Tapping a level row either shows that
 * level's cached list or asks the listener to fetch it, filtered by the levels above. The caller
 * then pushes the results back through updateDataList, which routes them by selectedTypeId. Once
 * all four levels hold text, checkInfo asks the listener for the code, and the caller shows it
 * through updateIFSCCode. The listener must be set before the user interacts, and initView must
 * run before showDialog, because showDialog touches the views that initView finds.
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
 * A dialog that answers every click itself; the single onClick switch dispatches on view id, and
 * each branch ends at the shared tracking call unless it returns early.
 */
public class LaliDialogIFSCCode extends BaseNormalDialog implements View.OnClickListener {

    /**
     * The host that fetches lists and codes, receives the final code, and hides the keyboard. Most
     * calls check it for null, so with no listener a row tap changes the hint but never loads
     * data.
     */
    private LaliWithdrawalListener onWithdrawalListener;
    private LottieAnimationView lottieAnimationView;
    private RelativeLayout loadingView, relativeBankName, relativeState, relativeCity, relativeBranch;
    private ConstraintLayout constraintLayout;
    private LinearLayout linearSelected, linearSearch, linearResult;
    private TextView tvBankNameTitle, tvStateTitle, tvCityTitle, tvBranchTitle;
    private TextView tvBack, tvApply, tvCode, tvIfscCode;
    private TextView tvBankName, tvState, tvCity, tvBranch, tvSearch;
    private ImageView ivBankDelete, ivStateDelete, ivCityDelete, ivBranchDelete;
    private LaliClearSearchEditText clearSearchEditText;
    private RecyclerView recyclerViewCode;
    private LaliSearchIFSCCodeAdapter ifscCodeAdapter;
    /**
     * Holds the view id of the last level row tapped, or tv_search. Both the item-click handler
     * and updateDataList use it to decide which level a list or a selection belongs to. It starts
     * at 0, which matches no branch.
     */
    private int selectedTypeId;
    /**
     * Per-level caches of fetched results. A non-empty cache lets a row tap skip the network
     * request. A cache is cleared whenever a level above it changes, so the next tap refetches
     * with the new parent filter.
     */
    private List<LaliIFSCCodeBean> bankNameList, stateList, cityList, branchList;
    /**
     * The one list instance shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing its contents.
     */
    private List<LaliIFSCCodeBean> dataList;

    public LaliDialogIFSCCode(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawal_ifsc_code;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Hides the loading overlay and stops its animation; showLoading reverses both, and the two
     * are used as a pair around each fetch.
     */
    private void cancelLoading() {
        loadingView.setVisibility(View.GONE);
        lottieAnimationView.cancelAnimation();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void initView() {

        findViewById(R.id.iv_cancel).setOnClickListener(this);

        bankNameList = new ArrayList<>();
        stateList = new ArrayList<>();
        cityList = new ArrayList<>();
        branchList = new ArrayList<>();
        dataList = new ArrayList<>();
        // The adapter receives dataList itself, which is why every later list change mutates that
        // field and then notifies the adapter.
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

        tvBankNameTitle = findViewById(R.id.tv_bank_name_title);
        tvStateTitle = findViewById(R.id.tv_state_title);
        tvCityTitle = findViewById(R.id.tv_city_title);
        tvBranchTitle = findViewById(R.id.tv_branch_title);
        tvSearch = findViewById(R.id.tv_search);

        constraintLayout = findViewById(R.id.constrain_root);
        recyclerViewCode = findViewById(R.id.recycler_bank_name);
        clearSearchEditText = findViewById(R.id.search_edit);
        loadingView = findViewById(R.id.relative_loading);
        lottieAnimationView = findViewById(R.id.view_lottie_loading);

        tvBack = findViewById(R.id.tv_back);
        tvApply = findViewById(R.id.tv_apply);
        tvCode = findViewById(R.id.tv_code);
        tvIfscCode = findViewById(R.id.tv_ifsc_code);

        ivBankDelete = findViewById(R.id.iv_bank_delete);
        ivStateDelete = findViewById(R.id.iv_state_delete);
        ivCityDelete = findViewById(R.id.iv_city_delete);
        ivBranchDelete = findViewById(R.id.iv_branch_delete);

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

        // The dialog opens on the selection panel; the search list and the result panel stay
        // hidden until data arrives.
        linearSelected.setVisibility(View.VISIBLE);
        linearSearch.setVisibility(View.GONE);
        linearResult.setVisibility(View.GONE);

        clearSearchEditText.setOnSearchTextChangeListener(new LaliClearSearchEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-filters the adapter by the trimmed query, so leading or trailing
                // spaces do not affect matching.
                ifscCodeAdapter.searchAdapter(s.toString().trim());
            }
        });

        ifscCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the soft keyboard left open by the search box before switching back to
                // the selection panel.
                if (onWithdrawalListener != null) {
                    onWithdrawalListener.hideSoftWindow(view.getWindowToken());
                }

                linearSearch.setVisibility(View.GONE);
                linearSelected.setVisibility(View.VISIBLE);
                // The tapped item is read from the shared dataList, which holds whichever level
                // was last loaded.
                LaliIFSCCodeBean codeBean = dataList.get(position);
                // Picking a bank also marks the state row selected, highlighting it as the next
                // step; the other levels follow the same pattern one step down.
                if (selectedTypeId == R.id.relative_bank_name) {
                    relativeBankName.setSelected(true);
                    relativeState.setSelected(true);
                    // If the same bank is picked again, the lower levels keep their values. A
                    // different bank clears the state, city and branch text and their caches, so
                    // their lists are fetched again for the new bank.
                    if (!codeBean.getBank().equals(tvBankName.getText().toString())) {
                        tvBankNameTitle.setVisibility(View.VISIBLE);
                        tvBankName.setText(codeBean.getBank());
                        stateList.clear();
                        cityList.clear();
                        branchList.clear();
                        //隐藏所有的子项目
                        tvStateTitle.setVisibility(View.GONE);
                        tvState.setText("");
                        tvCityTitle.setVisibility(View.GONE);
                        tvCity.setText("");
                        tvBranchTitle.setVisibility(View.GONE);
                        tvBranch.setText("");

                        relativeCity.setSelected(false);
                        relativeBranch.setSelected(false);

                        ivBankDelete.setVisibility(View.VISIBLE);
                        ivStateDelete.setVisibility(View.INVISIBLE);
                        ivCityDelete.setVisibility(View.INVISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_click);
                    }
                } else if (selectedTypeId == R.id.relative_state) {
                    relativeState.setSelected(true);
                    relativeCity.setSelected(true);
                    if (!codeBean.getState().equals(tvState.getText().toString())) {
                        tvStateTitle.setVisibility(View.VISIBLE);
                        tvState.setText(codeBean.getState());
                        cityList.clear();
                        branchList.clear();
                        tvCity.setText("");
                        tvBranch.setText("");
                        //隐藏所有的子项目
                        tvCityTitle.setVisibility(View.GONE);
                        tvBranchTitle.setVisibility(View.GONE);

                        relativeBranch.setSelected(false);

                        ivStateDelete.setVisibility(View.VISIBLE);
                        ivCityDelete.setVisibility(View.INVISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_click);
                    }
                } else if (selectedTypeId == R.id.relative_city) {
                    relativeCity.setSelected(true);
                    relativeBranch.setSelected(true);
                    // A changed city only invalidates the branch; the bank and state values and
                    // their caches survive.
                    if (!codeBean.getCity().equals(tvCity.getText().toString())) {
                        tvCityTitle.setVisibility(View.VISIBLE);
                        tvCity.setText(codeBean.getCity());
                        branchList.clear();
                        tvBranch.setText("");
                        //隐藏所有的子项目
                        tvBranchTitle.setVisibility(View.GONE);

                        ivCityDelete.setVisibility(View.VISIBLE);
                        ivBranchDelete.setVisibility(View.INVISIBLE);
                        tvSearch.setBackgroundResource(R.drawable.view_btn_click);
                    }
                } else if (selectedTypeId == R.id.relative_branch) {
                    relativeBranch.setSelected(true);
                    // For the branch level, nothing below needs clearing; only the label and its
                    // delete icon change when the value differs.
                    if (!codeBean.getBranch().equals(tvBranch.getText().toString())) {
                        tvBranchTitle.setVisibility(View.VISIBLE);
                        tvBranch.setText(codeBean.getBranch());
                        ivBranchDelete.setVisibility(View.VISIBLE);
                    }
                    tvSearch.setBackgroundResource(R.drawable.view_btn_click);
                }
                // Runs after every pick, so the code request fires as soon as the fourth level is
                // filled, whichever level was chosen last.
                checkInfo();
            }
        });

    }

    /**
     * Builds a request from all four displayed values and hands it to the listener, but only when
     * none of the four is empty. For example, with bank, state and city set and the branch still
     * blank, it does nothing. Unlike the other listener calls, this one has no null check.
     */
    public void checkInfo() {
        if (!TextUtils.isEmpty(tvBankName.getText().toString())
                && !TextUtils.isEmpty(tvState.getText().toString())
                && !TextUtils.isEmpty(tvCity.getText().toString())
                && !TextUtils.isEmpty(tvBranch.getText().toString())) {
            ReqIFSC reqIFSC = new ReqIFSC();
            reqIFSC.setBank(tvBankName.getText().toString());
            reqIFSC.setState(tvState.getText().toString());
            reqIFSC.setCity(tvCity.getText().toString());
            reqIFSC.setBranch(tvBranch.getText().toString());
            onWithdrawalListener.onInputFinishRequestIFSCCODE(reqIFSC);
            tvSearch.setText(getAppResource().getString(R.string.tv_confirm));
        }
    }

    /**
     * A row tap first records selectedTypeId and resets the search box, then takes one of two
     * paths. With an empty cache it shows loading and requests the list, and updateDataList
     * finishes the work later. With a filled cache it shows the search panel at once.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relative_bank_name) {

            selectedTypeId = R.id.relative_bank_name;
            clearSearchEditText.setText("");
            clearSearchEditText.setHint(R.string.tv_select_bank_name);
            // The bank request carries no filters, because the bank is the top level.
            if (bankNameList.size() == 0) {
                if (this.onWithdrawalListener != null) {
                    showLoading();
                    ReqIFSC reqIFSC = new ReqIFSC();
                    this.onWithdrawalListener.onRequestIFSCCode(reqIFSC);
                }
            } else {
                dataList.clear();
                dataList.addAll(bankNameList);
                // The numbers 1 to 4 passed to notifyDataByType follow the level order bank,
                // state, city, branch, and match those in updateDataList.
                ifscCodeAdapter.notifyDataByType(1);
                linearSearch.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.relative_state) {
            // A lower row ignores taps until every level above it has text. The tracking call is
            // repeated here because the early return skips the shared one at the end.
            if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            selectedTypeId = R.id.relative_state;
            clearSearchEditText.setText("");
            clearSearchEditText.setHint(R.string.tv_select_state);
            if (stateList.size() == 0) {
                if (this.onWithdrawalListener != null) {
                    showLoading();
                    ReqIFSC reqIFSC = new ReqIFSC();
                    // The state request is filtered by the chosen bank.
                    reqIFSC.setBank(tvBankName.getText().toString());
                    this.onWithdrawalListener.onRequestIFSCCode(reqIFSC);
                }
            } else {
                dataList.clear();
                dataList.addAll(stateList);
                ifscCodeAdapter.notifyDataByType(2);
                linearSearch.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.relative_city) {
            // The city row needs both bank and state; its request carries both as filters.
            if (TextUtils.isEmpty(tvBankName.getText().toString())
                    || TextUtils.isEmpty(tvState.getText().toString())) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            selectedTypeId = R.id.relative_city;
            clearSearchEditText.setText("");
            clearSearchEditText.setHint(R.string.tv_select_city);
            if (cityList.size() == 0) {
                if (this.onWithdrawalListener != null) {
                    showLoading();
                    ReqIFSC reqIFSC = new ReqIFSC();
                    reqIFSC.setBank(tvBankName.getText().toString());
                    reqIFSC.setState(tvState.getText().toString());
                    this.onWithdrawalListener.onRequestIFSCCode(reqIFSC);
                }
            } else {
                dataList.clear();
                dataList.addAll(cityList);
                ifscCodeAdapter.notifyDataByType(3);
                linearSearch.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.relative_branch) {
            // The branch row needs bank, state and city, and passes all three to the fetch.
            if (TextUtils.isEmpty(tvBankName.getText().toString())
                    || TextUtils.isEmpty(tvState.getText().toString())
                    || TextUtils.isEmpty(tvCity.getText().toString())) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            selectedTypeId = R.id.relative_branch;
            clearSearchEditText.setText("");
            clearSearchEditText.setHint(R.string.tv_select_branch);
            if (branchList.size() == 0) {
                if (this.onWithdrawalListener != null) {
                    showLoading();
                    ReqIFSC reqIFSC = new ReqIFSC();
                    reqIFSC.setBank(tvBankName.getText().toString());
                    reqIFSC.setState(tvState.getText().toString());
                    reqIFSC.setCity(tvCity.getText().toString());
                    this.onWithdrawalListener.onRequestIFSCCode(reqIFSC);
                }
            } else {
                dataList.clear();
                dataList.addAll(branchList);
                ifscCodeAdapter.notifyDataByType(4);
                linearSearch.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.INVISIBLE);
            }
        } else if (v.getId() == R.id.tv_search) {
            // Confirm is inert until all four levels are filled. It then sends whatever tvIfscCode
            // shows, which is the placeholder until updateIFSCCode replaces it.
            if (TextUtils.isEmpty(tvBankName.getText().toString())
                    || TextUtils.isEmpty(tvState.getText().toString())
                    || TextUtils.isEmpty(tvCity.getText().toString())
                    || TextUtils.isEmpty(tvBranch.getText().toString())) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            // Setting this id makes a later updateDataList call show its first result's code in
            // the result panel instead of a list.
            selectedTypeId = R.id.tv_search;
            String code = tvIfscCode.getText().toString();
            if (onWithdrawalListener != null) {
                onWithdrawalListener.onIFSCCodeValue(code);
                // The dialog closes only if a listener received the code; without one, the tap
                // leaves it open.
                cancel();
            }
        } else if (v.getId() == R.id.iv_cancel) {
            // Stops any running loading animation before dismissing, so it does not keep playing
            // on a closed dialog.
            cancelLoading();
            cancel();
        } else if (v.getId() == R.id.tv_back) {
            // Leaves the result panel and returns to the four selectors, keeping their values.
            linearResult.setVisibility(View.GONE);
            linearSelected.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_apply) {
            // tvCode is filled only by the tv_search branch of updateDataList. Applying is refused
            // while it still equals the placeholder text, so no placeholder is ever sent as a
            // code.
            String code = tvCode.getText().toString();
            String ifscCodeHide = getContext().getResources().getString(R.string.tv_ifsc_code_hide);
            if (code.equals(ifscCodeHide)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            if (onWithdrawalListener != null) {
                onWithdrawalListener.onIFSCCodeValue(code);
                cancel();
            }
        } else if (v.getId() == R.id.iv_bank_delete) {
            // Clearing the bank clears every level below it along with their caches. bankNameList
            // is kept, because the bank list does not depend on any selection.
            stateList.clear();
            cityList.clear();
            branchList.clear();

            tvBankNameTitle.setVisibility(View.GONE);
            tvStateTitle.setVisibility(View.GONE);
            tvCityTitle.setVisibility(View.GONE);
            tvBranchTitle.setVisibility(View.GONE);

            tvBankName.setText("");
            tvState.setText("");
            tvCity.setText("");
            tvBranch.setText("");

            // Only the bank row stays selected, marking it as the next step; the delete icons hide
            // because no level has a value.
            relativeBankName.setSelected(true);
            relativeState.setSelected(false);
            relativeCity.setSelected(false);
            relativeBranch.setSelected(false);

            ivBankDelete.setVisibility(View.INVISIBLE);
            ivStateDelete.setVisibility(View.INVISIBLE);
            ivCityDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);

            tvSearch.setBackgroundResource(R.drawable.view_btn_click);
            // Any delete resets the shown code to the placeholder, so Confirm cannot send a code
            // for a path that no longer exists.
            tvIfscCode.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            tvSearch.setText(getAppResource().getString(R.string.tv_confirm));
        } else if (v.getId() == R.id.iv_state_delete) {

            // Deleting the state clears state, city and branch. stateList is kept because it
            // depends only on the bank, which is unchanged.
            tvState.setText("");
            tvCity.setText("");
            tvBranch.setText("");

            tvStateTitle.setVisibility(View.GONE);
            tvCityTitle.setVisibility(View.GONE);
            tvBranchTitle.setVisibility(View.GONE);

            cityList.clear();
            branchList.clear();

            relativeState.setSelected(true);
            relativeCity.setSelected(false);
            relativeBranch.setSelected(false);

            ivStateDelete.setVisibility(View.INVISIBLE);
            ivCityDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);

            tvSearch.setBackgroundResource(R.drawable.view_btn_click);
            tvIfscCode.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            tvSearch.setText(getAppResource().getString(R.string.tv_confirm));
        } else if (v.getId() == R.id.iv_city_delete) {
            // Deleting the city clears city and branch and drops only the branch cache; the city
            // cache stays valid for the same bank and state.
            tvCity.setText("");
            tvBranch.setText("");

            tvCityTitle.setVisibility(View.GONE);
            tvBranchTitle.setVisibility(View.GONE);

            branchList.clear();

            relativeCity.setSelected(true);
            relativeBranch.setSelected(false);

            ivCityDelete.setVisibility(View.INVISIBLE);
            ivBranchDelete.setVisibility(View.INVISIBLE);

            tvSearch.setBackgroundResource(R.drawable.view_btn_click);
            tvIfscCode.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            tvSearch.setText(getAppResource().getString(R.string.tv_confirm));
        } else if (v.getId() == R.id.iv_branch_delete) {
            // Deleting the branch touches nothing above it, and no cache needs clearing.
            tvBranch.setText("");
            tvBranchTitle.setVisibility(View.GONE);

            relativeBranch.setSelected(true);
            ivBranchDelete.setVisibility(View.INVISIBLE);
            tvSearch.setBackgroundResource(R.drawable.view_btn_click);
            tvIfscCode.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
            tvSearch.setText(getAppResource().getString(R.string.tv_confirm));
        } else if (v.getId() == R.id.constrain_root) {
            // Tapping the backdrop closes an open search list and returns to the selectors;
            // otherwise it does nothing.
            if (linearSearch.getVisibility() == View.VISIBLE) {
                linearSearch.setVisibility(View.GONE);
                linearSelected.setVisibility(View.VISIBLE);
            }
        }

        // Every branch that does not return early reaches this single tracking call.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    public void setOnWithdrawalListener(LaliWithdrawalListener onWithdrawalListener) {
        this.onWithdrawalListener = onWithdrawalListener;
    }

    /**
     * Resets the visible state to an empty first step on each show. The cached lists are not
     * cleared, but because tvBankName becomes empty, any bank pick counts as a change and clears
     * the lower caches. As a result, only the bank list is reused across shows.
     */
    @Override
    public void showDialog() {
        super.showDialog();

        linearSearch.setVisibility(View.GONE);
        linearResult.setVisibility(View.GONE);
        linearSelected.setVisibility(View.VISIBLE);

        relativeBankName.setSelected(true);
        relativeState.setSelected(false);
        relativeCity.setSelected(false);
        relativeBranch.setSelected(false);

        tvBankNameTitle.setVisibility(View.GONE);
        tvStateTitle.setVisibility(View.GONE);
        tvCityTitle.setVisibility(View.GONE);
        tvBranchTitle.setVisibility(View.GONE);

        tvBankName.setText("");
        tvState.setText("");
        tvCity.setText("");
        tvBranch.setText("");

        tvIfscCode.setText(getAppResource().getString(R.string.tv_ifsc_code_hide));
        tvSearch.setText(getAppResource().getString(R.string.tv_confirm));

        ivBankDelete.setVisibility(View.INVISIBLE);
        ivStateDelete.setVisibility(View.INVISIBLE);
        ivCityDelete.setVisibility(View.INVISIBLE);
        ivBranchDelete.setVisibility(View.INVISIBLE);

        tvSearch.setBackgroundResource(R.drawable.view_btn_click);
    }

    /**
     * The callback for a fetch that onClick started. It hides the loading overlay, copies the
     * results into the cache that selectedTypeId names, mirrors them into the adapter list, and
     * opens the search panel.
     */
    public void updateDataList(List<LaliIFSCCodeBean> dataList) {
        cancelLoading();

        // The field is cleared before routing. In the tv_search branch it stays empty, because
        // that branch reads the parameter, which shadows the field.
        this.dataList.clear();

        if (selectedTypeId == R.id.relative_bank_name) {
            this.bankNameList.clear();
            this.bankNameList.addAll(dataList);
            this.dataList.addAll(this.bankNameList);
            ifscCodeAdapter.notifyDataByType(1);
            linearSelected.setVisibility(View.INVISIBLE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_state) {
            this.stateList.clear();
            this.stateList.addAll(dataList);
            this.dataList.addAll(this.stateList);
            ifscCodeAdapter.notifyDataByType(2);
            linearSelected.setVisibility(View.INVISIBLE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_city) {
            this.cityList.clear();
            this.cityList.addAll(dataList);
            this.dataList.addAll(this.cityList);
            ifscCodeAdapter.notifyDataByType(3);
            linearSelected.setVisibility(View.INVISIBLE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.relative_branch) {
            this.branchList.clear();
            this.branchList.addAll(dataList);
            this.dataList.addAll(this.branchList);
            ifscCodeAdapter.notifyDataByType(4);
            linearSelected.setVisibility(View.INVISIBLE);
            linearSearch.setVisibility(View.VISIBLE);
        } else if (selectedTypeId == R.id.tv_search) {
            if (dataList.size() > 0) {
                LaliIFSCCodeBean ifscCodeBean = dataList.get(0);
                tvCode.setText(ifscCodeBean.getIfsc());
                linearResult.setVisibility(View.VISIBLE);
                linearSelected.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the first returned item's code in the selection panel; with an empty list the previous
     * text, such as the placeholder, stays.
     */
    public void updateIFSCCode(List<LaliIFSCCodeBean> data) {

        if (data.size() > 0) {
            LaliIFSCCodeBean ifscCodeBean = data.get(0);
            tvIfscCode.setText(ifscCodeBean.getIfsc());
        }
    }
}
