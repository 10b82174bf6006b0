/*
 * Holds one public final reference per view of a layout (eight image views, six linear or relative
 * layouts and fifteen text views), so callers can reach them without looking them up. A subclass
 * finds the views and passes them to the single constructor, which stores each one once. The class
 * adds only view fields on top of ViewDataBinding. It keeps no binding variables or observable
 * state, and it hands the binding component, root view and local field count to the base
 * constructor unchanged.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutFragmentMoreBinding extends ViewDataBinding {
    @NonNull
    public final LaLiImageView imgAvatar;

    @NonNull
    public final LaLiImageView imgFacebook;

    @NonNull
    public final LaLiImageView imgIns;

    @NonNull
    public final LaLiImageView imgNotificationIcon;

    @NonNull
    public final LaLiImageView imgNotificationNew;

    @NonNull
    public final LaLiImageView imgTel;

    @NonNull
    public final LaLiImageView imgTwitter;

    @NonNull
    public final LaLiImageView imgYtb;

    /**
     * Layout containers follow. layoutNotification is the only relative layout and the other five
     * are linear layouts.
     */
    @NonNull
    public final LaLiLinearLayout layoutCommunity;

    @NonNull
    public final LaLiLinearLayout layoutImgNotify;

    @NonNull
    public final LaLiRelativeLayout layoutNotification;

    @NonNull
    public final LaLiLinearLayout layoutTransaction;

    @NonNull
    public final LaLiLinearLayout layoutUserInfo;

    @NonNull
    public final LaLiLinearLayout layoutWithdrawal;

    /**
     * Fifteen text views follow, through tvUserId, in alphabetical order like the image and layout
     * groups above.
     */
    @NonNull
    public final LaLiTextView tvAccount;

    @NonNull
    public final LaLiTextView tvArrow;

    @NonNull
    public final LaLiTextView tvBalance;

    @NonNull
    public final LaLiTextView tvCertified;

    @NonNull
    public final LaLiTextView tvCertifiedHas;

    @NonNull
    public final LaLiTextView tvDeposit;

    @NonNull
    public final LaLiTextView tvLogout;

    @NonNull
    public final LaLiTextView tvNews;

    @NonNull
    public final LaLiTextView tvNotification;

    @NonNull
    public final LaLiTextView tvRegionLang;

    @NonNull
    public final LaLiTextView tvRegister;

    @NonNull
    public final LaLiTextView tvSetting;

    @NonNull
    public final LaLiTextView tvStatues;

    @NonNull
    public final LaLiTextView tvTabSign;

    @NonNull
    public final LaLiTextView tvUserId;

    /**
     * After the three base arguments come 29 views, in the same order as the fields. Many share a
     * type, so swapping two arguments of the same type still compiles but points each field at the
     * wrong view. Each view must go in its matching position.
     */
    public LayoutFragmentMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LaLiImageView imgAvatar, LaLiImageView imgFacebook,
        LaLiImageView imgIns, LaLiImageView imgNotificationIcon,
        LaLiImageView imgNotificationNew, LaLiImageView imgTel, LaLiImageView imgTwitter,
        LaLiImageView imgYtb, LaLiLinearLayout layoutCommunity,
        LaLiLinearLayout layoutImgNotify, LaLiRelativeLayout layoutNotification,
        LaLiLinearLayout layoutTransaction, LaLiLinearLayout layoutUserInfo,
        LaLiLinearLayout layoutWithdrawal, LaLiTextView tvAccount, LaLiTextView tvArrow,
        LaLiTextView tvBalance, LaLiTextView tvCertified, LaLiTextView tvCertifiedHas,
        LaLiTextView tvDeposit, LaLiTextView tvLogout, LaLiTextView tvNews,
        LaLiTextView tvNotification, LaLiTextView tvRegionLang, LaLiTextView tvRegister,
        LaLiTextView tvSetting, LaLiTextView tvStatues, LaLiTextView tvTabSign,
        LaLiTextView tvUserId) {
        // Java requires the base class to be set up before the field assignments, which then copy
        // each argument into its same-named field.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgFacebook = imgFacebook;
        this.imgIns = imgIns;
        this.imgNotificationIcon = imgNotificationIcon;
        this.imgNotificationNew = imgNotificationNew;
        this.imgTel = imgTel;
        this.imgTwitter = imgTwitter;
        this.imgYtb = imgYtb;
        this.layoutCommunity = layoutCommunity;
        this.layoutImgNotify = layoutImgNotify;
        this.layoutNotification = layoutNotification;
        this.layoutTransaction = layoutTransaction;
        this.layoutUserInfo = layoutUserInfo;
        this.layoutWithdrawal = layoutWithdrawal;
        this.tvAccount = tvAccount;
        this.tvArrow = tvArrow;
        this.tvBalance = tvBalance;
        this.tvCertified = tvCertified;
        this.tvCertifiedHas = tvCertifiedHas;
        this.tvDeposit = tvDeposit;
        this.tvLogout = tvLogout;
        this.tvNews = tvNews;
        this.tvNotification = tvNotification;
        this.tvRegionLang = tvRegionLang;
        this.tvRegister = tvRegister;
        this.tvSetting = tvSetting;
        this.tvStatues = tvStatues;
        this.tvTabSign = tvTabSign;
        this.tvUserId = tvUserId;
    }
}
