/*
 * Declares typed handles for the PKR withdrawal layout: one public final field per view with an
 * id, plus two included layout bindings and two view stub proxies. The constructor passes the
 * binding component, root view and local field count up to ViewDataBinding and then only stores
 * what it receives. A subclass supplies the arguments by position, so their order must match the
 * parameter list exactly. Nothing here tracks dirty state or runs bindings; those abstract
 * ViewDataBinding duties belong to a concrete subclass.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Abstract because only the view references are defined here, not the ViewDataBinding methods that
 * set variables or execute bindings.
 */
public abstract class ActivityLaliWithdrawPkrLayoutBinding extends ViewDataBinding {
    /**
     * Like every field in this class, it is final and assigned once in the constructor, so callers
     * get the same view object for as long as the binding lives.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consActiveInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consBankName;
    @NonNull
    public final com.soldevan.trading.ui.view.EditFlowHintView editAccountHolderName;
    @NonNull
    public final com.soldevan.trading.ui.view.EditFlowHintView editBankAccountNumber;
    @NonNull
    public final com.soldevan.trading.ui.view.EditFlowHintView editCnicCode;
    @NonNull
    public final com.soldevan.trading.ui.view.EditFlowHintView editEmailAddress;
    @NonNull
    public final com.soldevan.trading.ui.view.EditFlowHintView editMobilePhone;
    /**
     * The amount input is a LaliClearEditInputText, a different widget type from the five
     * EditFlowHintView inputs above it.
     */
    @NonNull
    public final com.soldevan.trading.ui.view.LaliClearEditInputText editWithdrawalValue;
    /**
     * The four img fields and ivBankArrow are all LaLiImageView instances; any change to their
     * type here must be matched by the cast the subclass makes.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgBankSelect;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgTab1;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgTab2;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgWalletSelect;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView ivBankArrow;
    /**
     * One of four LaLiLinearLayout containers declared here, together with layoutWallet,
     * layoutToDeposit and linearSendRequest.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutBank;
    /**
     * An included layout's own generated binding rather than a view, so the views inside it are
     * reached through that object's fields.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    /**
     * layoutNoActive and layoutTab are plain ConstraintLayout containers, unlike most views here,
     * which use the LaLi custom types.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNoActive;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTab;
    /**
     * The second included binding; like layoutError, it is typed by its layout's binding class,
     * not by a view class.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutToDeposit;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutWallet;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout linearSendRequest;
    /**
     * The only LaLiRelativeLayout in the class.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout loadingRoot;
    /**
     * A LaLiRecyclerView; items come from whatever adapter the screen attaches, since nothing here
     * sets one.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recyclerBankNameList;
    /**
     * A LaLiScrollView; the class records no relation between it and the views inside it.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiScrollView scrollView;
    /**
     * Starts the run of 29 LaLiTextView fields, from tvAccHolder to tvWalletAvailable, which are
     * declared in alphabetical order and passed in that same order to the constructor.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvAccHolder;
    /**
     * First of six tvActive fields, running through tvActiveMobNumber.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveAccHolder;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveBankName;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveBankNumber;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveCnCode;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveEmailAddress;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveMobNumber;
    /**
     * The three tvAmount fields, error, title and unit, are kept apart from the amount input
     * itself, editWithdrawalValue.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountError;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountTitle;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountUnit;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBalanceTitle;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBalanceValue;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAccNumber;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAccountDes;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAvailable;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankName;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvChangeAccountInfo;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvCnCode;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmaAdd;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvMobNumber;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankHint;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankName;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankNameTop;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvSendRequest;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvTab1Title;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvTab2Title;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvToDeposit;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvUserInfoError;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvWalletAvailable;
    /**
     * Wraps a ViewStub, so the views it stands for exist only after inflation. Until then
     * getBinding on the proxy returns null, and callers must check for that before using them.
     */
    @NonNull
    public final ViewStubProxy viewWallet;
    /**
     * A second stub proxy with the same rule: nothing behind it exists until it is inflated.
     */
    @NonNull
    public final ViewStubProxy viewWalletActive;
    /**
     * The 55 view, include and stub arguments follow the field declaration order one for one. Two
     * arguments of the same type swapped by position still compile, but they silently bind the
     * wrong views.
     */
    public ActivityLaliWithdrawPkrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout consActiveInfo
        , androidx.constraintlayout.widget.ConstraintLayout consBankName
        , com.soldevan.trading.ui.view.EditFlowHintView editAccountHolderName
        , com.soldevan.trading.ui.view.EditFlowHintView editBankAccountNumber
        , com.soldevan.trading.ui.view.EditFlowHintView editCnicCode
        , com.soldevan.trading.ui.view.EditFlowHintView editEmailAddress
        , com.soldevan.trading.ui.view.EditFlowHintView editMobilePhone
        , com.soldevan.trading.ui.view.LaliClearEditInputText editWithdrawalValue
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgBankSelect
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgTab1
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgTab2
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgWalletSelect
        , com.soldevan.trading.baselib.views.custom.LaLiImageView ivBankArrow
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutBank
        , LayoutErrorBinding layoutError
        , androidx.constraintlayout.widget.ConstraintLayout layoutNoActive
        , androidx.constraintlayout.widget.ConstraintLayout layoutTab
        , LayoutTitleBarBinding layoutTitleBar
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutToDeposit
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutWallet
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout linearSendRequest
        , com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout loadingRoot
        , com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recyclerBankNameList
        , com.soldevan.trading.baselib.views.custom.LaLiScrollView scrollView
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvAccHolder
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveAccHolder
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveBankName
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveBankNumber
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveCnCode
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveEmailAddress
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvActiveMobNumber
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountError
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountTitle
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvAmountUnit
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBalanceTitle
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBalanceValue
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAccNumber
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAccountDes
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankAvailable
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBankName
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvChangeAccountInfo
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvCnCode
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmaAdd
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvMobNumber
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankHint
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankName
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvSelectBankNameTop
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvSendRequest
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvTab1Title
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvTab2Title
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvToDeposit
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvUserInfoError
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvWalletAvailable
        , ViewStubProxy viewWallet
        , ViewStubProxy viewWalletActive
    ) {
        // Must come first under Java rules. _localFieldCount tells ViewDataBinding how many local
        // fields a subclass will watch, so the ids used in a subclass's onFieldChange have to stay
        // below it.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments follow, one per final field, with no copying and no checks; each field
        // refers to the very object it was given.
        this.consActiveInfo = consActiveInfo;
        this.consBankName = consBankName;
        this.editAccountHolderName = editAccountHolderName;
        this.editBankAccountNumber = editBankAccountNumber;
        this.editCnicCode = editCnicCode;
        this.editEmailAddress = editEmailAddress;
        this.editMobilePhone = editMobilePhone;
        this.editWithdrawalValue = editWithdrawalValue;
        this.imgBankSelect = imgBankSelect;
        this.imgTab1 = imgTab1;
        this.imgTab2 = imgTab2;
        this.imgWalletSelect = imgWalletSelect;
        this.ivBankArrow = ivBankArrow;
        this.layoutBank = layoutBank;
        // Stores the included error binding as it was given; registering it as a child binding is
        // not done here.
        this.layoutError = layoutError;
        this.layoutNoActive = layoutNoActive;
        this.layoutTab = layoutTab;
        // Stores the included title bar binding; as with layoutError, no child registration takes
        // place in this class.
        this.layoutTitleBar = layoutTitleBar;
        this.layoutToDeposit = layoutToDeposit;
        this.layoutWallet = layoutWallet;
        this.linearSendRequest = linearSendRequest;
        this.loadingRoot = loadingRoot;
        this.recyclerBankNameList = recyclerBankNameList;
        this.scrollView = scrollView;
        this.tvAccHolder = tvAccHolder;
        this.tvActiveAccHolder = tvActiveAccHolder;
        this.tvActiveBankName = tvActiveBankName;
        this.tvActiveBankNumber = tvActiveBankNumber;
        this.tvActiveCnCode = tvActiveCnCode;
        this.tvActiveEmailAddress = tvActiveEmailAddress;
        this.tvActiveMobNumber = tvActiveMobNumber;
        this.tvAmountError = tvAmountError;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAmountUnit = tvAmountUnit;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBalanceValue = tvBalanceValue;
        this.tvBankAccNumber = tvBankAccNumber;
        this.tvBankAccountDes = tvBankAccountDes;
        this.tvBankAvailable = tvBankAvailable;
        this.tvBankName = tvBankName;
        this.tvChangeAccountInfo = tvChangeAccountInfo;
        this.tvCnCode = tvCnCode;
        this.tvEmaAdd = tvEmaAdd;
        this.tvMobNumber = tvMobNumber;
        this.tvSelectBankHint = tvSelectBankHint;
        this.tvSelectBankName = tvSelectBankName;
        this.tvSelectBankNameTop = tvSelectBankNameTop;
        this.tvSendRequest = tvSendRequest;
        this.tvTab1Title = tvTab1Title;
        this.tvTab2Title = tvTab2Title;
        this.tvToDeposit = tvToDeposit;
        this.tvUserInfoError = tvUserInfoError;
        this.tvWalletAvailable = tvWalletAvailable;
        // The stub proxies are stored last; linking them to a containing binding is also not done
        // here.
        this.viewWallet = viewWallet;
        this.viewWalletActive = viewWalletActive;
    }
}
