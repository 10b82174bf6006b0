/*
 * A confirmation dialog for deleting an account, built on BaseNormalDialog. getLayout supplies the
 * layout, initView binds the buttons and a loading overlay, and showDialog builds the body text
 * with its middle part in bold. Cancel dismisses the dialog. Confirm only forwards to
 * OnDialogBtnClick and leaves the dialog open, so the caller decides when to call showLoading,
 * cancelLoading and dismiss. Every show and every dismiss also hides the loading overlay and stops
 * its animation.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliAccountDeleteDialog extends BaseNormalDialog implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvConfirm;
    private OnDialogBtnClick onDialogBtnClick;
    private TextView view_body_title;
    private RelativeLayout relativeLoading;
    private LottieAnimationView lottieAnimationView;

    public LaliAccountDeleteDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    /**
     * The null checks let this run before initView has bound the views; the animation is cancelled
     * only while it is playing.
     */
    public void cancelLoading() {
        if (relativeLoading != null) {
            relativeLoading.setVisibility(View.GONE);
        }
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * playAnimation is called only when the animation is not already running, so repeated calls do
     * not restart it.
     */
    public void showLoading() {
        if (relativeLoading != null) {
            relativeLoading.setVisibility(View.VISIBLE);
        }
        if (lottieAnimationView != null && !lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void initView() {
        tvCancel = findViewById(R.id.tv_remind_later);
        tvConfirm = findViewById(R.id.tv_complete_now);
        view_body_title = findViewById(R.id.view_body_title);
        relativeLoading = findViewById(R.id.relative_loading);
        lottieAnimationView = findViewById(R.id.view_lottie_loading);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // onClick has no branch for the overlay, so taps on it are only tracked; being clickable,
        // it consumes them so they do not reach the buttons beneath.
        relativeLoading.setOnClickListener(this);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_account_delete_layout;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Clears any loading state left from an earlier showing of this dialog.
        cancelLoading();

        String text1 = getContext().getResources().getString(R.string.tv_delete_account_sub1);
        String text2 = getContext().getResources().getString(R.string.tv_delete_account_sub2);
        String text3 = getContext().getResources().getString(R.string.tv_delete_account_sub3);

        String itemStr = text1 + text2 + text3;
        SpannableString spannableString = new SpannableString(itemStr);
        StyleSpan styleWhite = new StyleSpan(Typeface.BOLD);
        // Only the text2 range is bold: with lengths 5 and 7 for text1 and text2, characters 5 up
        // to 12 get the span.
        spannableString.setSpan(styleWhite, text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view_body_title.setText(spannableString);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_remind_later) {
            dismiss();
        } else if (id == R.id.tv_complete_now) {
            if (onDialogBtnClick != null) {
                onDialogBtnClick.onSureClick();
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    @Override
    public void dismiss() {
        // Stops the loading animation after dismissal so it does not keep playing.
        super.dismiss();
        cancelLoading();
    }

    public void setOnDialogBtnClick(OnDialogBtnClick onDialogBtnClick) {
        this.onDialogBtnClick = onDialogBtnClick;
    }

    /**
     * Called when the confirm button is tapped, with the dialog still shown.
     */
    public interface OnDialogBtnClick {
        void onSureClick();

    }

}
