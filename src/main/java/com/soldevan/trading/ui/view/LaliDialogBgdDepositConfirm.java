/*
 * Asks the user to confirm a deposit by entering a transaction ID and, in some cases, an amount,
 * with two example images shown side by side. initView binds the views, sizes the images to the
 * screen width, and wires the watchers and buttons. showViewByType then picks which sections
 * appear, chooses the images and the required ID length from the payment name, and refreshes the
 * Complete button. txtIdLength is shared by the input filter, the hint text and
 * checkBtnViewStatus, which enables Complete only when the trimmed ID has exactly that many
 * characters. The result goes back through TrxIDCompleteListener.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogBgdDepositConfirm extends BaseNormalDialog {

    private TextView tvTitle, tvTrxIdTitle, tvComplete, tv_trx_id_alert;
    private EditText edtAmount, edtTrxId;
    private RelativeLayout relative_title_bar;
    private LinearLayout ll_amount;
    private ImageView imgExp1, imgExp2, imgClose, ivClear, ivClearAmount;
    private TrxIDCompleteListener completeListener;

    //判断是金额，还是txt ID 的显示；
    //1、3：不显示金额；2：显示金额；
    private int mType;
    /**
     * Required transaction ID length; it starts at 10 and is changed only by showImageByAppName.
     */
    private int txtIdLength = 10;
    private String CLASS_TAG = "bgd_deposit_info_dialog";

    public LaliDialogBgdDepositConfirm(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_deposit_lali_bgd_back_confirm;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            //隐藏软键盘
            manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void initView() {
        // With no context nothing is bound, so every later method that touches the views would
        // fail.
        if (null == context) {
            return;
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgClose = (ImageView) findViewById(R.id.iv_cancel);
        ll_amount = (LinearLayout) findViewById(R.id.ll_amount);
        imgExp1 = (ImageView) findViewById(R.id.iv_guide_1);
        imgExp2 = (ImageView) findViewById(R.id.iv_guide_2);

        //描述是需要变色的；
        tvTrxIdTitle = (TextView) findViewById(R.id.tv_description);
        edtAmount = (EditText) findViewById(R.id.edt_amount);
        edtTrxId = (EditText) findViewById(R.id.edt_trx_id);
        tv_trx_id_alert = (TextView) findViewById(R.id.tv_trx_id_alert);
        relative_title_bar = (RelativeLayout) findViewById(R.id.relative_title_bar);
        tvComplete = (TextView) findViewById(R.id.tv_deposit);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        ivClearAmount = (ImageView) findViewById(R.id.iv_clear_amount);

        int paddingInterval = ScreenUtil.dip2px(context, 5);
        // Splits the screen width, less nine padding steps, between the two images. E.g. 15 px
        // padding on a 1080 px screen gives (1080 - 135) / 2 = 472 px wide and (int)(472 *
        // 1.1232877) = 530 px tall.
        int needWidth = (ScreenUtil.Width(context) - paddingInterval * 9) / 2;
        int needHeight = (int) (((float) needWidth) * 1.1232877f);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imgExp1.getLayoutParams();
        linearLayoutParams.width = needWidth;
        linearLayoutParams.height = needHeight;
        imgExp1.setLayoutParams(linearLayoutParams);

        LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) imgExp2.getLayoutParams();
        linearLayoutParams2.width = needWidth;
        linearLayoutParams2.height = needHeight;
        imgExp2.setLayoutParams(linearLayoutParams2);

        // Sets the default description with the ID phrase colored; showDetailViewByType replaces
        // it for types 2 and 3.
        String whichColor = getAppResource().getString(R.string.tv_enter_trx_id_des);
        String needToHighLight = getAppResource().getString(R.string.tv_trx_id);
        tvTrxIdTitle.setText(StringUtil.highlight(whichColor, needToHighLight, getAppResource().getColor(R.color.color_view_bg_blue)));

        edtTrxId.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit rechecks the length rule, so the button follows both typing and
                // clearing.
                checkBtnViewStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before reporting. The amount field is read even when its
                // row is hidden for types 1 and 3, so it may be empty. The dialog cancels whether
                // or not a listener is set.
                hideSoftInput(view);
                if (null != completeListener) {
                    String amount = edtAmount.getText().toString();
                    String trxId = edtTrxId.getText().toString();
                    completeListener.onComplete(amount, trxId);
                    LaliBuriedUtils.getInstance().saveBuried("complete", "trx_id_dialog", LaliBuriedUtils.buiriedClick, "amount:" + amount + ",trxId:" + trxId);
                }
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Complete, this does not call cancel(); it only logs the back tap and
                // tells the listener through onClose.
                LaliBuriedUtils.getInstance().saveBuried("back", "trx_id_dialog", LaliBuriedUtils.buiriedClick);
                if (null != completeListener) {
                    completeListener.onClose();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the ID watcher, which disables Complete and hides this
                // clear icon.
                edtTrxId.setText("");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtAmount.setText("");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The amount clear icon shows only while the amount field has text.
                ivClearAmount.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void setOnTrxIDCompleteListener(TrxIDCompleteListener listener) {
        completeListener = listener;
    }

    /**
     * Needs initView to have bound the views. amount must parse as a float and is truncated toward
     * zero, e.g. "250.75" becomes "250". An empty or null amount leaves the field as it is. Types
     * other than 1, 2 or 3 change no visibility.
     */
    public void showViewByType(int type, String paymentString, String amount) {

        if (!TextUtils.isEmpty(amount)) {
            edtAmount.setText("" + (int) (Float.parseFloat(amount)));
        }
        mType = type;
        if (type == 1) {
            ll_amount.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_amount.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ll_amount.setVisibility(View.GONE);
        }
        showDetailViewByType(mType);
        showImageByAppName(paymentString);
        checkBtnViewStatus();
        // Uses the argument, not the field's current text, so the icon reflects what was passed
        // in.
        ivClearAmount.setVisibility(TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
    }


    private void showDetailViewByType(int type) {
        if (type == 1) {
            tv_trx_id_alert.setVisibility(View.GONE);
        } else if (type == 2 || type == 3) {
            tvTitle.setVisibility(View.VISIBLE);
            relative_title_bar.setBackgroundResource(R.drawable.view_dialog_bg_top_cores_f3f4f5);
            tv_trx_id_alert.setVisibility(View.VISIBLE);
            String whichColor = getAppResource().getString(R.string.tv_enter_your_trx_id_number);
            String needToHighLight = getAppResource().getString(R.string.tv_trx_id);
            tvTrxIdTitle.setText(StringUtil.highlight(whichColor, needToHighLight, getAppResource().getColor(R.color.color_view_bg_blue)));
        }
    }

    /**
     * Only names starting with "nagad" or "bkash" change anything besides the hint and filter. Any
     * other name, including empty or null, keeps the previous txtIdLength and images.
     */
    private void showImageByAppName(String appName) {
        String languageStr = UserManager.getInstance().getUserEntity().getLanguage();
        if (!TextUtils.isEmpty(appName) && appName.startsWith("nagad")) {
            txtIdLength = 8;
            // The Bangladesh language picks the _bn_ example images; any other language picks the
            // _en_ ones.
            if (languageStr.equals(CountryTool.BANGLADESH.getLanguage())) {
                imgExp1.setImageResource(R.mipmap.ic_nagad_exm_bn_1);
                imgExp2.setImageResource(R.mipmap.ic_nagad_exm_bn_2);
            } else {
                imgExp1.setImageResource(R.mipmap.ic_nagad_exm_en_1);
                imgExp2.setImageResource(R.mipmap.ic_nagad_exm_en_2);
            }
        } else if (!TextUtils.isEmpty(appName) && appName.startsWith("bkash")) {
            txtIdLength = 10;
            if (languageStr.equals(CountryTool.BANGLADESH.getLanguage())) {
                imgExp1.setImageResource(R.mipmap.ic_bkash_exm_bn_1);
                imgExp2.setImageResource(R.mipmap.ic_bkash_exm_bn_2);
            } else {
                imgExp1.setImageResource(R.mipmap.ic_bkash_exm_en_1);
                imgExp2.setImageResource(R.mipmap.ic_bkash_exm_en_2);
            }
        }
        // The hint and filter are reset on every call from the current length, e.g. 8 for a nagad
        // name.
        tv_trx_id_alert.setText(String.format(getAppResource().getString(R.string.tv_id_x_digit), "" + txtIdLength));
        // The filter stops typing past the required length, so Complete enables exactly when the
        // limit is reached; it replaces any earlier filters on the field.
        edtTrxId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(txtIdLength)});

    }

    private void checkBtnViewStatus() {
        String trxId = edtTrxId.getText().toString().trim();
        int len = trxId.length();
        if (len == txtIdLength) {
            tvComplete.setAlpha(1f);
            tvComplete.setEnabled(true);
        } else {
            // Alpha and state change only when Complete is currently enabled, so repeated short
            // inputs do not reapply them.
            if (tvComplete.isEnabled()) {
                tvComplete.setAlpha(0.4f);
                tvComplete.setEnabled(false);
            }
        }

        ivClear.setVisibility(TextUtils.isEmpty(trxId) ? View.GONE : View.VISIBLE);
    }


    /**
     * onComplete receives the raw amount and ID strings after Complete is tapped; onClose receives
     * the close icon tap.
     */
    public interface TrxIDCompleteListener {
        void onComplete(String amount, String trxID);

        void onClose();
    }
}
