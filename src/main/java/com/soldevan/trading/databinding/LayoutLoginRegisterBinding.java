/*
 * Declares typed view fields for a layout made of text inputs, a check box, an image view and
 * several text, line and layout views, and stores the views it is given in its single constructor.
 * It holds no state besides these references and what ViewDataBinding keeps. A subclass finds each
 * view, casts it and passes it in, so callers read views as fields instead of looking them up by
 * id. The constructor's argument order is the contract: a subclass that passes two views of the
 * same type in swapped positions still compiles, but it hands out the wrong views.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract so that a subclass supplies the view lookup and binding logic; every field is final and
 * set only in the constructor, so no reference changes after construction.
 */
public abstract class LayoutLoginRegisterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiCheckBox checkService;
    /**
     * editEmail and editPwd are typed as AppCompatEditText, while the other fields use the custom
     * LaLi view classes; the subclass cast for these two slots must produce exactly this type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPwd;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgEye;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutLoginReset;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutRegisterService;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTitle;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvClose;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmailError;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvLogin;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvPrivacy;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvPwdError;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvReset;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvService;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvServiceError;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewLayoutBody;
    /**
     * viewLineLogin and viewLineRegistration are the only fields of the plain LaLiView type, so
     * they take no text or child-view methods from their declared type.
     */
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiView viewLineLogin;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiView viewLineRegistration;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewLogin;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView viewLoginText;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewRegister;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView viewRegistrationText;

    public LayoutLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.baselib.views.custom.LaLiCheckBox checkService
        , androidx.appcompat.widget.AppCompatEditText editEmail
        , androidx.appcompat.widget.AppCompatEditText editPwd
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgEye
        , com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutLoginReset
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutRegisterService
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTitle
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvClose
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmailError
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvLogin
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvPrivacy
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvPwdError
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvReset
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvService
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvServiceError
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewLayoutBody
        , com.soldevan.trading.baselib.views.custom.LaLiView viewLineLogin
        , com.soldevan.trading.baselib.views.custom.LaLiView viewLineRegistration
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewLogin
        , com.soldevan.trading.baselib.views.custom.LaLiTextView viewLoginText
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout viewRegister
        , com.soldevan.trading.baselib.views.custom.LaLiTextView viewRegistrationText
    ) {
        // Java requires the superclass call first, so the base binding holds the component, root
        // and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one reference; the views stay part of the root's view tree and
        // are neither created nor detached here.
        this.checkService = checkService;
        this.editEmail = editEmail;
        this.editPwd = editPwd;
        this.imgEye = imgEye;
        this.layoutContainer = layoutContainer;
        this.layoutLoginReset = layoutLoginReset;
        this.layoutRegisterService = layoutRegisterService;
        this.layoutTitle = layoutTitle;
        this.tvClose = tvClose;
        this.tvEmailError = tvEmailError;
        this.tvLogin = tvLogin;
        this.tvPrivacy = tvPrivacy;
        this.tvPwdError = tvPwdError;
        this.tvReset = tvReset;
        this.tvService = tvService;
        this.tvServiceError = tvServiceError;
        this.viewLayoutBody = viewLayoutBody;
        this.viewLineLogin = viewLineLogin;
        this.viewLineRegistration = viewLineRegistration;
        this.viewLogin = viewLogin;
        this.viewLoginText = viewLoginText;
        this.viewRegister = viewRegister;
        this.viewRegistrationText = viewRegistrationText;
    }

}
