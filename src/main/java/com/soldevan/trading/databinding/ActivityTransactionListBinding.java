/*
 * Holds final references to the parts of one layout: an included title bar exposed as its own
 * binding, a SmartRefreshLayout and a LaLiRecyclerView, and a set of text, image and plain views.
 * ActivityTransactionListBindingImpl finds and casts each part and hands it to the constructor,
 * which stores each one once. Here layoutError is a LaLiLinearLayout view, not an included
 * binding, so tvErrorMsg and tvRetry appear as fields of their own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTransactionListBinding extends ViewDataBinding {

    /**
     * Arguments are in field-name order, not the order of the views in the layout; layoutTitleBar
     * is the only binding among them, which is why the subclass passes 1 as _localFieldCount.
     */
    public ActivityTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LaLiImageView imgArrow, LaLiRelativeLayout layoutContainer, LaLiLinearLayout layoutError,
                                             LayoutTitleBarBinding layoutTitleBar, SmartRefreshLayout refreshLayout, LaLiRecyclerView rvList,
                                             LaLiTextView tvDateEnd, LaLiTextView tvDateStart, LaLiTextView tvEmpty,
                                             LaLiTextView tvErrorMsg, LaLiTextView tvRetry, LaLiTextView tvTransactionType,
                                             LaLiTextView txtTransactionTitle, LaLiTextView txtTransactionTypeTitle, LaLiView viewTranCenterLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutTitleBar = layoutTitleBar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.tvEmpty = tvEmpty;
        this.tvErrorMsg = tvErrorMsg;
        this.tvRetry = tvRetry;
        this.tvTransactionType = tvTransactionType;
        this.txtTransactionTitle = txtTransactionTitle;
        this.txtTransactionTypeTitle = txtTransactionTypeTitle;
        this.viewTranCenterLine = viewTranCenterLine;
    }

    @NonNull
    public final LaLiImageView imgArrow;

    @NonNull
    public final LaLiRelativeLayout layoutContainer;

    /**
     * A LaLiLinearLayout view, unlike the field of the same name in
     * ActivityNotificationListBinding, which is a binding; the two cannot be handled the same way.
     */
    @NonNull
    public final LaLiLinearLayout layoutError;

    /**
     * A binding of an included layout; its own views are reached through it.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LaLiRecyclerView rvList;

    @NonNull
    public final LaLiTextView tvDateEnd;

    @NonNull
    public final LaLiTextView tvDateStart;

    @NonNull
    public final LaLiTextView tvEmpty;

    @NonNull
    public final LaLiTextView tvErrorMsg;

    @NonNull
    public final LaLiTextView tvRetry;

    @NonNull
    public final LaLiTextView tvTransactionType;

    @NonNull
    public final LaLiTextView txtTransactionTitle;

    @NonNull
    public final LaLiTextView txtTransactionTypeTitle;

    @NonNull
    public final LaLiView viewTranCenterLine;
}
