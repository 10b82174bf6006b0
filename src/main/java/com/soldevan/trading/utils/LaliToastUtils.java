/*
 * Shows a custom toast by copying fields set on a Builder into an instance and passing them to
 * LaliApplication.showToast. The Builder exposes setters only for success state, title and parent
 * view, so toasts built through it always carry content null and both icons at -1. The constructor
 * reads each Builder field through the Builder's static getters. showToast reads the fields when
 * it is called, and may be called more than once.
 */
package com.soldevan.trading.utils;

import android.view.ViewGroup;

import com.soldevan.trading.ui.base.LaliApplication;

public class LaliToastUtils {
    private String title;
    private String content;
    /**
     * -1 is the value passed on when no icon was chosen.
     */
    private int leftIcon = -1;
    private int rightIcon = -1;
    private boolean isSuccess;
    private ViewGroup rootView;

    /**
     * Copies all six Builder fields, so changes made to the Builder after this point do not affect
     * this instance.
     */
    public LaliToastUtils(Builder builder) {
        this.isSuccess = Builder.isSuccess(builder);
        this.leftIcon = Builder.getLeftIcon(builder);
        this.title = Builder.getTitle(builder);
        this.content = Builder.getContent(builder);
        this.rightIcon = Builder.getRightIcon(builder);
        this.rootView = Builder.getRootView(builder);
    }

    public void showToast() {
        // The root view may be null when setParentView was never called; it is passed on as is.
        LaliApplication.getLaliInstance().showToast(this.isSuccess, this.leftIcon, this.title, this.content, this.rightIcon,rootView);
    }

    public static class Builder {

        private String title;
        private String content;
        private int leftIcon = -1;
        private int rightIcon = -1;
        private boolean isSuccess;
        private ViewGroup rootView;

        public static boolean isSuccess(Builder builder) {
            return builder.isSuccess;
        }

        public static int getLeftIcon(Builder builder) {
            return builder.leftIcon;
        }

        public static int getRightIcon(Builder builder) {
            return builder.rightIcon;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }
        public static ViewGroup getRootView(Builder builder) {
            return builder.rootView;
        }
        public LaliToastUtils build() {
            return new LaliToastUtils(this);
        }


        /**
         * Each setter returns the same Builder, so calls can be chained before build().
         */
        public Builder setParentView(ViewGroup rootView) {
            this.rootView = rootView;
            return this;
        }
        public Builder setSuccess(boolean success) {
            isSuccess = success;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }


}
