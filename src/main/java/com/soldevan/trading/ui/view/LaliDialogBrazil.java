/*
 * Runs a dialog-style screen that collects a Brazilian depositor's name, CPF, CEP, e-mail and
 * mobile for a LaliDepositCheckOrderBean and hands the updated order back to the caller.
 * initContent takes the order from the launching intent or from DataHolder, registers the input
 * listeners, then calls fillFromBean to prefill or hide fields according to the order's integrity
 * status and channel. TextWatchers turn each raw CPF, CEP and mobile entry into a formatted value
 * view plus the unfilled tail of a placeholder mask, and those value views are what cancel and
 * deposit read back. Deposit validates fields in a fixed order, stops at the first failure with
 * one error message, and on success returns the order with result code 153; cancel stores the
 * typed values in DataHolder and closes.
 */
package com.soldevan.trading.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.DialogDepositBrazilBinding;
import com.soldevan.trading.ui.base.LaliDialogBaseActivity;
import com.soldevan.trading.ui.view.web.LaliWebActivity;

import java.io.Serializable;

/**
 * 巴西存款弹框页面
 */
public class LaliDialogBrazil extends LaliDialogBaseActivity {

    /**
     * Set from baseBinding in initContent; the listeners and fillFromBean use it without null
     * checks, so they rely on initContent having returned early when the cast yields null.
     */
    public DialogDepositBrazilBinding binding;

    /**
     * The order being edited. It stays null when the intent carries no extras, in which case
     * fillFromBean does nothing, the deposit click returns without action and cancel only closes.
     */
    public LaliDepositCheckOrderBean checkOrder;

    /**
     * Passed as the second argument of every saveBuried call in this class, so all events of this
     * dialog share it.
     */
    public String trackTag = "deposit_info_dialog"; //统计Tag加载时

    /**
     * Error texts placed in tvError by the deposit checks; only one shows at a time, because each
     * failing check ends the switch case with break.
     */
    public String nameErrorMsg = "Formato de nome inv\u00e1lido.";
    public String cpfErrorMsg = "N\u00famero de ID de CPF inv\u00e1lido.";
    public String cepErrorMsg = "N\u00famero de ID de CEP inv\u00e1lido.";
    public String emailErrorMsg = "Inv\u00e1lido de endere\u00e7o do e-mail";
    public String phoneErrorMsg = "N\u00famero de telefone inv\u00e1lido.";
    public String termsErrorMsg = "\u00c9 necess\u00e1rio aceitar os termos e condi\u00e7\u00f5es para continuar.";

    public boolean isCheckEnabled = true;

    // 首次输入身份证号码的埋点标记
    public boolean isCpfFirstInput = true;

    // 首次输入邮编的埋点标记
    public boolean isCepFirstInput = true;

    // 首次输入邮箱的埋点标记
    public boolean isEmailFirstInput = true;

    // Marks the first input into the name field for tracking
    public boolean isNameFirstInput = true;

    // 首次输入手机号的埋点标记
    public boolean isMobileFirstInput = true;

    /**
     * 22 characters, two per CPF digit, so at 11 digits maskStart equals the length and the mask
     * is cleared.
     */
    public String cpfMask = "_ _ _._ _ _._ _ _-_ _ "; //身份证掩码
    /**
     * Also 22 characters; with the extra +1 offset in afterTextChanged, 10 digits leave the final
     * "_" and 11 digits clear it.
     */
    public String mobileMask = "(_ _)_ _ _ _ _-_ _ _ _"; //手机号掩码
    /**
     * 15 characters: 7 digits leave a single "_", and 8 digits give maskStart 16, which clears it.
     */
    public String cepMask = "_ _ _ _ _-_ _ _"; // CEP 邮编掩码

    @Override
    public final int getLayoutId() {
        // Layout whose generated DialogDepositBrazilBinding initContent casts baseBinding to.
        return R.layout.dialog_deposit_brazil;
    }

    /**
     * Steps run in a fixed order: load the order, set defaults, register listeners, then prefill.
     * Prefilling must come after initListeners, because the TextWatchers are what copy a prefilled
     * CPF, CEP or mobile into the value views that deposit and cancel read. As a side effect,
     * prefilling those fields also fires their first-input events.
     */
    @Override
    public final void initContent(@Nullable Bundle savedInstanceState) {
        try {
            // loadStart is recorded before any work, and the outer catch records loadComplete with
            // the exception text, so each open ends with a plain or an error loadComplete event,
            // except when binding is null and the method returns early.
            LaliBuriedUtils.getInstance().saveBuried(trackTag, trackTag, "loadStart");
            this.binding = (DialogDepositBrazilBinding) this.baseBinding;
            if (binding == null) return;

            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                // The instanceof check leaves checkOrder null when the extra is missing or of
                // another type, which sends control to the DataHolder fallback below.
                Serializable obj = bundle.getSerializable("checkObj");
                if (obj instanceof LaliDepositCheckOrderBean) {
                    this.checkOrder = (LaliDepositCheckOrderBean) obj;
                }

                // Without an intent order the shared DataHolder order is used directly; with one,
                // the intent order stays in use and copyNoCpf is called on it with the DataHolder
                // order. When the bundle itself is null neither branch runs and checkOrder stays
                // null.
                if (null == checkOrder) {
                    checkOrder = DataHolder.getInstance().getCheckOrderBean();
                } else {
                    checkOrder.copyNoCpf(DataHolder.getInstance().getCheckOrderBean());
                }
            }

            //默认勾选已阅读协议
            binding.cbAgree.setChecked(true);
            // 设置默认值
            binding.etName.setDefaultValue(this.getResources().getString(R.string.tv_full_name),this.getResources().getString(R.string.tv_full_name), 1, 50, true);
            // The name field receives 1 and 50 as its numeric arguments and the e-mail field 1 and
            // 45; the 50 matches the upper name length that deposit checks.
            binding.etEmail.setDefaultValue(this.getResources().getString(R.string.tv_hint_email), this.getResources().getString(R.string.tv_hint_email), 1, 45, true);

            // Exceptions from registering these two listeners are swallowed, so initListeners and
            // fillFromBean still run when this block fails.
            try {
                // 输入框监听处理
                binding.etName.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChange(String s) {
                    // Reports only the first input into the name field
                    if (!TextUtils.isEmpty(s)) {
                        if (isNameFirstInput) {
                            LaliBuriedUtils.getInstance().saveBuried("deposit_input", trackTag, "loadComplete", "name_first_input");
                            isNameFirstInput = false;
                        }
                    }
                    }
                });

                binding.etEmail.setOnEditTextChange(new EditFlowHintView.OnEditTextChange() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChange(String s) {
                    // Reports only the first input into the e-mail field
                    if (!TextUtils.isEmpty(s)) {
                        if (isEmailFirstInput) {
                            LaliBuriedUtils.getInstance().saveBuried("deposit_input", trackTag, "loadComplete", "email_first_input");
                            isEmailFirstInput = false;
                        }
                    }
                    }
                });
            } catch (Exception e) {}
            // 监听器填充
            initListeners();
            // 初始化信息
            fillFromBean(checkOrder);

            // Reached only when every step above finished without throwing.
            LaliBuriedUtils.getInstance().saveBuried(trackTag, trackTag, "loadComplete");
        } catch (Exception e) {
            LaliBuriedUtils.getInstance().saveBuried(trackTag, trackTag, "loadComplete", "error:" + e);
        }
    }

    /**
     * Routes the click targets to onClick and, for CPF, CEP and mobile, ties a raw EditText to a
     * formatted value view, a mask view and a title row that appear and disappear with focus and
     * content.
     */
    @Override
    public final void initListeners() {
        // 注册点击监听器
        binding.ivCancel.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);
        binding.tvPolicy.setOnClickListener(this);

        // 同意政策选择框
        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The error text is hidden only when the box becomes checked, but the drawable reset
            // below runs on unchecking too, undoing the error drawable a terms failure in deposit
            // sets. initContent checks the box before this listener exists, so that first check
            // does not arrive here.
            if (isChecked) {
                binding.tvError.setVisibility(View.GONE);
            }
            binding.cbAgree.setButtonDrawable(getContext().getDrawable(R.drawable.select_box_check));

        });

        // cpf input: 点击时光标移到末尾
        binding.etCpf.setMovementMethod(null);
        // With the movement method removed, each tap puts the cursor at the end of the text, so
        // edits happen at the end where the mask arithmetic in afterTextChanged expects them.
        binding.etCpf.setOnClickListener(v -> {
            String s = binding.etCpf.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                binding.etCpf.setSelection(s.length());
            }
        });

        // cpf input focus change
        binding.etCpf.setOnEditFocusChange(hasFocus -> {
            // The selected state follows focus so the row background can react; on focus gain the
            // error background a failed deposit check may have set is also replaced.
            binding.llCpf.setSelected(hasFocus);
            if (hasFocus) {
                // 获得焦点：隐藏错误提示，恢复默认背景
                binding.tvError.setVisibility(View.GONE);
                binding.llCpf.setBackgroundResource(R.drawable.selector_edit_bg_amount);

                // 清空提示文字并显示格式化内容
                binding.etCpf.setHint("");
                setCpfRowVisible(true);
            } else {
                // 失去焦点且无内容：隐藏格式化内容并恢复提示文字
                if (TextUtils.isEmpty(binding.tvCpfValue.getText().toString())) {
                    setCpfRowVisible(false);
                    binding.etCpf.setHint(getContext().getString(R.string.tv_crf_hint));
                }
            }
        });

        // cpf text change
        binding.etCpf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // An empty input yields an empty value text; otherwise StringUtil.compareCPF
                // produces the text shown in tvCpfValue, which deposit and cancel later read and
                // strip of dots and dashes.
                String content = (TextUtils.isEmpty(input) ? new StringBuilder() : StringUtil.compareCPF(input)).toString();
                binding.tvCpfValue.setText(content);
                if (!TextUtils.isEmpty(input)) {
                    // Each typed digit is drawn as "_ " in the mask, so the part still to fill
                    // starts at twice the input length. With 4 digits, maskStart = 8 and the mask shows
                    // "_ _._ _ _-_ _ " from index 8. Once the input is long enough, maskStart reaches the
                    // mask length and the mask is cleared.
                    int maskStart = (input.length() * 2);
                    // The maskStart < 0 test only matters if length * 2 overflows. Either way the mask is
                    // cleared instead of calling substring with a bad index.
                    if (maskStart >= cpfMask.length() || maskStart < 0) {
                        binding.tvCpfMask.setText("");
                    } else {
                        String substring = cpfMask.substring(input.length() * 2);
                        binding.tvCpfMask.setText(substring);
                    }
                } else {
                    binding.tvCpfMask.setText(cpfMask);
                }
                // 首次输入埋点
                if (isCpfFirstInput) {
                    // Unlike the name and e-mail handlers, this runs on any change, even one that
                    // empties the field, and also on the setText call in fillFromBean, so the
                    // event can be sent before the user types.
                    LaliBuriedUtils.getInstance().saveBuried("deposit_input", trackTag, "loadComplete", "cpf_first_input");
                    isCpfFirstInput = false;
                }
            }
        });

        binding.etCpf.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter is consumed, moving focus to the e-mail field; every other
            // event returns false and is processed normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // 回车跳到邮箱输入框
                binding.etEmail.requestFocus();
                return true;
            }
            return false;
        });

        // name edit focus change
        binding.etName.setOnEditFocusChange(hasFocus -> {
            // Focus on name or e-mail only hides the error text; their error backgrounds stay
            // until the next deposit click resets them.
            if (hasFocus) {
                binding.tvError.setVisibility(View.GONE);
            }
        });

        // email edit focus change
        binding.etEmail.setOnEditFocusChange(hasFocus -> {
            if (hasFocus) {
                binding.tvError.setVisibility(View.GONE);
            }
        });

        // cep input: 点击时光标移到末尾
        binding.etCep.setMovementMethod(null);
        // Same end-of-text cursor rule as the CPF field.
        binding.etCep.setOnClickListener(v -> {
            String s = binding.etCep.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                binding.etCep.setSelection(s.length());
            }
        });

        // cep input focus change
        binding.etCep.setOnEditFocusChange(hasFocus -> {
            // Mirrors the CPF focus handling for the CEP row, restoring the tv_cep hint when the
            // formatted value view is empty.
            binding.llCep.setSelected(hasFocus);
            if (hasFocus) {
                // 获得焦点：隐藏错误提示，恢复默认背景
                binding.tvError.setVisibility(View.GONE);
                binding.llCep.setBackgroundResource(R.drawable.selector_edit_bg_amount);

                // 清空提示文字并显示格式化内容
                binding.etCep.setHint("");
                setCepRowVisible(true);
            } else {
                // 失去焦点且无内容：隐藏格式化内容并恢复提示文字
                if (TextUtils.isEmpty(binding.tvCepValue.getText().toString())) {
                    setCepRowVisible(false);
                    binding.etCep.setHint(getContext().getString(R.string.tv_cep));
                }
            }
        });

        // cep text change
        binding.etCep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Formatted by StringUtil.compareCEP; deposit removes dashes from this text and
                // requires 8 remaining characters for boleto orders.
                String content = (TextUtils.isEmpty(input) ? new StringBuilder() : StringUtil.compareCEP(input)).toString();
                binding.tvCepValue.setText(content);
                if (!TextUtils.isEmpty(input)) {
                    // Same two-characters-per-digit rule as CPF against the 15-character mask:
                    // with 5 digits maskStart is 10 and "_ _ _" remains, with 8 it is 16 and the
                    // mask is cleared.
                    int maskStart = (input.length() * 2);
                    if (maskStart >= cepMask.length() || maskStart < 0) {
                        binding.tvCepMask.setText("");
                    } else {
                        String substring = cepMask.substring(input.length() * 2);
                        binding.tvCepMask.setText(substring);
                    }
                } else {
                    binding.tvCepMask.setText(cepMask);
                }

                // 首次输入埋点
                if (isCepFirstInput) {
                    // Sent once per dialog instance, under the same rule as the CPF event.
                    LaliBuriedUtils.getInstance().saveBuried("deposit_input", trackTag, "loadComplete", "cep_first_input");
                    isCepFirstInput = false;
                }
            }
        });

        // mobile input: 点击时光标移到末尾
        binding.etMobile.setMovementMethod(null);
        // Same end-of-text cursor rule as the CPF field.
        binding.etMobile.setOnClickListener(v -> {
            String s = binding.etMobile.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                binding.etMobile.setSelection(s.length());
            }
        });

        // mobile input focus change
        binding.etMobile.setOnEditFocusChange(hasFocus -> {
            // On focus loss the row collapses when the raw etMobile text is empty, whereas the CPF
            // and CEP handlers test their formatted value views instead.
            binding.llMobile.setSelected(hasFocus);
            if (hasFocus) {
                // 获得焦点：隐藏错误提示，恢复默认背景
                binding.tvError.setVisibility(View.GONE);
                binding.llMobile.setBackgroundResource(R.drawable.selector_edit_bg_amount);

                // 清空提示文字并显示格式化内容
                binding.etMobile.setHint("");
                setPhoneRowVisible(true);
            } else {
                // 失去焦点且无内容：隐藏格式化内容并恢复提示文字
                if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                    setPhoneRowVisible(false);
                    binding.etMobile.setHint(getContext().getString(R.string.tv_phone_hint));
                }
            }
        });

        // mobile text change
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Formatted by StringUtil.brazilMobileFormat; deposit removes parentheses and
                // dashes from this text and accepts 10 or 11 remaining characters.
                String content = (TextUtils.isEmpty(input) ? new StringBuilder() : StringUtil.brazilMobileFormat(input)).toString();
                binding.tvMobileValue.setText(content);
                if (!TextUtils.isEmpty(input)) {
                    // With 10 digits maskStart is 20, 21 lies inside the 22-character mask and one
                    // "_" remains; with 11 digits maskStart is 22 and the first test clears the
                    // mask.
                    int maskStart = (input.length() * 2);
                    if (maskStart >= mobileMask.length() || maskStart < 0) {
                        binding.tvMobileMask.setText("");
                    } else {
                        // After the first digit, the remaining mask starts right after "(_", at
                        // index 2. Past that, the extra +1 skips one more mask character, because
                        // the mask has no space after the closing parenthesis. With 3 digits, maskStart =
                        // 6 and the mask continues from index 7.
                        if (maskStart == 2) {
                            String substring = mobileMask.substring(maskStart);
                            binding.tvMobileMask.setText(substring);
                        } else {
                            // The +1 can step past the end of the mask even when maskStart itself is
                            // inside it. When that happens the mask is cleared instead.
                            if (((maskStart + 1)) < mobileMask.length()) {
                                String substring = mobileMask.substring(maskStart + 1);
                                binding.tvMobileMask.setText(substring);
                            } else {
                                binding.tvMobileMask.setText("");
                            }
                        }
                    }
                } else {
                    binding.tvMobileMask.setText(mobileMask);
                }

                // 首次输入埋点
                if (isMobileFirstInput) {
                    LaliBuriedUtils.getInstance().saveBuried("deposit_input", trackTag, "loadComplete", "mobile_first_input");
                    isMobileFirstInput = false;
                }
            }
        });

        // PHONE 点击回车
        binding.etMobile.setOnKeyListener((v, keyCode, event) -> {
            // Unlike the CPF key handler this acts on key down: Enter calls hideKeyboard with the
            // field's window token and clears focus, which runs the focus-loss branch above.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                hideKeyboard(v.getWindowToken());
                binding.etMobile.clearFocus();
                return true;
            }
            return false;
        });

    }

    /**
     * Integrity status "0" shows every row and fills those with known values; "1" hides the name,
     * CPF, e-mail and mobile inputs whose values the order already has; any other status only gets
     * the channel icon and amount, leaving the inputs as the layout defines them.
     */
    public final void fillFromBean(LaliDepositCheckOrderBean checkOrder) {
        if (null == checkOrder) return;

        String userName = checkOrder.getUserName();
        String userCpf = checkOrder.getCpfNo();
        String userEmail = checkOrder.getUserEmail();
        String userMobile = checkOrder.getUserMobile();
        String userCep = checkOrder.getPostCode();

        ImageView ivChannel = binding.ivChannel;
        // Picks the icon from six known channel codes; any other code keeps the layout's image.
        if ("boleto".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_boleto);
        } else if ("picpay".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_pic);
        } else if ("ame".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_ame);
        } else if ("mercadopago".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_mercado);
        } else if ("pix".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_pix);
        } else if ("creditCard".equals(checkOrder.getChannelCode())) {
            ivChannel.setImageResource(R.mipmap.ic_deposit_payment_card);
        }

        String depositAmount = checkOrder.getAmount();
        if (!TextUtils.isEmpty(depositAmount)) {
            // Shown as the tv_brazil_currency string, a space and StringUtil.decimalFormat of the
            // amount; an empty amount leaves tvAmount unchanged.
            String depositContent = getContext().getString(R.string.tv_brazil_currency) + " " + StringUtil.decimalFormat(depositAmount);
            binding.tvAmount.setText(depositContent);
        }

        if ("0".equals(checkOrder.getIntegrityStatus())) {
            // 全都显示
            if (!TextUtils.isEmpty(userName)) {
                binding.etName.setEditText(userName);
            }

            if (!TextUtils.isEmpty(userCpf)) {
                // setText runs the CPF TextWatcher, which fills tvCpfValue and the mask; the hint
                // and row are set here because the field has no focus to trigger the focus
                // handler.
                binding.etCpf.setText(userCpf);
                binding.etCpf.setHint("");
                setCpfRowVisible(true);
            } else {
                // When the order has no CPF, the one on the DataHolder order is used if present.
                String cpfNo = DataHolder.getInstance().getCheckOrderBean().getCpfNo();
                if (!TextUtils.isEmpty(cpfNo)) {
                    userCpf = DataHolder.getInstance().getCheckOrderBean().getCpfNo();
                    binding.etCpf.setText(userCpf);
                    binding.etCpf.setHint("");
                    setCpfRowVisible(true);
                }
            }

            if ("boleto".equals(checkOrder.getChannelCode())) {
                // CEP is asked for only on boleto; for other channels the row is removed with
                // GONE, and deposit's CEP check is likewise limited to boleto.
                binding.llCep.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(userCep)) {
                    binding.etCep.setText(userCep);
                    binding.etCep.setHint("");
                    setCepRowVisible(true);
                }
            } else {
                binding.llCep.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userEmail)) {
                binding.etEmail.setEditText(userEmail);
            }

            if (!TextUtils.isEmpty(userMobile)) {
                binding.etMobile.setText(userMobile);
                binding.etMobile.setHint("");
                setPhoneRowVisible(true);
            }
        } else if ("1".equals(checkOrder.getIntegrityStatus())) {
            // 已有信息的输入框隐藏
            if (!TextUtils.isEmpty(userName)) {
                // A hidden row is not checked by deposit, which tests these rows' visibility, and
                // for this status cancel does not write name, e-mail or mobile back.
                binding.etName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userCpf)) {
                binding.llCpf.setVisibility(View.GONE);
            } else {
                // When the order lacks a CPF the row is shown explicitly and may be prefilled from
                // DataHolder, as under status "0".
                binding.llCpf.setVisibility(View.VISIBLE);

                String cpfNo = DataHolder.getInstance().getCheckOrderBean().getCpfNo();
                if (!TextUtils.isEmpty(cpfNo)) {
                    userCpf = DataHolder.getInstance().getCheckOrderBean().getCpfNo();
                    binding.etCpf.setText(userCpf);
                    binding.etCpf.setHint("");
                    setCpfRowVisible(true);
                }
            }

            if (!TextUtils.isEmpty(userEmail)) {
                binding.etEmail.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userMobile)) {
                binding.llMobile.setVisibility(View.GONE);
            }

            // This reads the checkOrder field, which is the same object initContent passes in.
            // Unlike status "0", a non-boleto channel leaves llCep at its layout visibility.
            if ("boleto".equals(this.checkOrder.getChannelCode())) {
                binding.llCep.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(userCep)) {
                    binding.etCep.setText(userCep);
                    binding.etCep.setHint("");
                    setCepRowVisible(true);
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the title and formatted row occupying their space, so
     * collapsing the CPF row does not shift the fields below it.
     */
    public final void setCpfRowVisible(boolean visible) {
        if (visible) {
            binding.tvCpfTitle.setVisibility(View.VISIBLE);
            binding.llCpfFormat.setVisibility(View.VISIBLE);
        } else {
            binding.tvCpfTitle.setVisibility(View.INVISIBLE);
            binding.llCpfFormat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same show and hide rule for the CEP title and formatted row.
     */
    public final void setCepRowVisible(boolean visible) {
        if (visible) {
            binding.tvCepTitle.setVisibility(View.VISIBLE);
            binding.llCepFormat.setVisibility(View.VISIBLE);
        } else {
            binding.tvCepTitle.setVisibility(View.INVISIBLE);
            binding.llCepFormat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same show and hide rule for the mobile title and formatted row.
     */
    public final void setPhoneRowVisible(boolean visible) {
        if (visible) {
            binding.tvMobileTitle.setVisibility(View.VISIBLE);
            binding.llMobileFormat.setVisibility(View.VISIBLE);
        } else {
            binding.tvMobileTitle.setVisibility(View.INVISIBLE);
            binding.llMobileFormat.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSetupComplete() {

    }

    @Override
    public final void onBackPressed() {
        // Recorded before the null check, so a cancel is counted even when there is no order.
        LaliBuriedUtils.getInstance().saveBuried("cancel", trackTag, "click");

        // Even on cancel, the entered values are written back to the order and stored in
        // DataHolder, so they are prefilled the next time the dialog opens. Without an order the
        // dialog just closes.
        if (null == checkOrder) {
            finish();
            return;
        }
        String userName = binding.etName.getEditTextStr().trim();
        // Separators are removed so the stored CPF, CEP and mobile take the same form deposit
        // stores; unlike deposit, nothing here is validated.
        String userCpf = binding.tvCpfValue.getText().toString().trim().replace(".", "").replace("-", "").trim();
        String userCep = binding.tvCepValue.getText().toString().trim().replace("-", "");
        String userEmail = binding.etEmail.getEditTextStr().trim();
        String userMobile = binding.tvMobileValue.getText().toString().trim()
                .replace("(", "").replace(")", "").replace("-", "");

        // For status "1", only CPF and CEP are written back: a name, e-mail or mobile kept here
        // would hide its row unchecked the next time the dialog opens.
        if ("0".equals(checkOrder.getIntegrityStatus())) {
            checkOrder.setUserName(userName);
            checkOrder.setCpfNo(userCpf);
            checkOrder.setUserEmail(userEmail);
            checkOrder.setUserMobile(userMobile);
            checkOrder.setPostCode(userCep);
        } else if ("1".equals(checkOrder.getIntegrityStatus())) {
            checkOrder.setCpfNo(userCpf);
            checkOrder.setPostCode(userCep);
        }

        // The DataHolder order is replaced by this one, which initContent uses as the fallback or
        // as the copyNoCpf source on the next open.
        DataHolder.getInstance().setCheckOrderBean(checkOrder);

        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both cancel controls go through onBackPressed, so they save to DataHolder just as
            // the Back key does.
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                // 取消
                onBackPressed();
                break;
            // Each failed check ends with break, leaving the dialog open with one error message
            // and one highlighted field; only a full pass reaches setResult.
            case R.id.tv_deposit:
                // 存款
                if (null == binding) return;

                //清除焦点处理
                binding.etName.clearFocus();
                // Clearing focus runs the focus-loss handlers of name, CPF, e-mail and mobile, so
                // empty formatted rows collapse and hints return before validation; CEP focus is
                // not cleared here.
                binding.etCpf.clearFocus();
                binding.etEmail.clearFocus();
                binding.etMobile.clearFocus();

                if (null == checkOrder) {
                    return;
                }

                //先把上次异常清空
                binding.tvError.setVisibility(View.GONE);
                // Every error marker from an earlier attempt is reset first, so only the current
                // first failure is shown.
                binding.tvError.setText("");
                binding.cbAgree.setButtonDrawable(getContext().getDrawable(R.drawable.check_box_button));

                binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_amount);
                binding.etEmail.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_amount);
                binding.llCpf.setBackgroundResource(R.drawable.selector_edit_bg_amount);
                binding.llCep.setBackgroundResource(R.drawable.selector_edit_bg_amount);
                binding.llMobile.setBackgroundResource(R.drawable.selector_edit_bg_amount);

                String userName = binding.etName.getEditTextStr().trim();
                // Values are read from the formatted value views rather than the raw inputs, with
                // separators removed; CPF must then be 11 characters, CEP 8 and mobile 10 or 11.
                String userCpf = binding.tvCpfValue.getText().toString().trim().replace(".", "").replace("-", "");
                String userCep = binding.tvCepValue.getText().toString().trim().replace("-", "");
                String userEmail = binding.etEmail.getEditTextStr().trim();
                String userMobile = binding.tvMobileValue.getText().toString().trim()
                        .replace("(", "").replace(")", "").replace("-", "");

                // Status "0" checks name, CPF, CEP for boleto, e-mail, mobile and terms, in that
                // order. For example a name of "Ana" has length 3 and fails the first check, so no
                // later field is examined.
                if ("0".equals(checkOrder.getIntegrityStatus())) {
                    if (null == userName || (userName.length() < 5) || (userName.length() > 50)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(nameErrorMsg);
                        binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_error);
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "name length error:" + userName);
                        break;
                    } else {
                        // A name within 5 to 50 characters must also pass isNotSpecialChar; if
                        // isBariCharSpecial is true it is then rewritten by replaceBariChar, and
                        // the rewritten text is what gets stored.
                        if (!StringUtil.isNotSpecialChar(userName)) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(nameErrorMsg);
                            binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "name format error:" + userName);
                            break;
                        } else {
                            //存在类似 'o 这样的字符
                            if (StringUtil.isBariCharSpecial(userName)) {
                                userName = StringUtil.replaceBariChar(userName);
                            }
                        }
                    }

                    if ((null == userCpf) || (userCpf.length() != 11)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(cpfErrorMsg);
                        binding.llCpf.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "cpf length error:" + userCpf);
                        break;
                    }

                    if ("boleto".equals(checkOrder.getChannelCode())) {
                        if (userCep.length() != 8) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cepErrorMsg);
                            binding.llCep.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "cepNo length error:" + userCep);
                            break;
                        } else {
                            // The postcode is saved as soon as it passes, so it stays on the order
                            // even when a later check fails.
                            checkOrder.setPostCode(userCep);
                        }
                    }

                    // The e-mail is rewritten before isEmail runs, so the validated and stored
                    // text is the rewritten one.
                    if (!TextUtils.isEmpty(userEmail) && StringUtil.isBariCharSpecial(userEmail)) {
                        userEmail = StringUtil.replaceBariChar(userEmail);
                    }

                    if ((null == userEmail) || (!StringUtil.isEmail(userEmail))) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(emailErrorMsg);
                        binding.etEmail.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_error);
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "email format error:" + userEmail);
                        break;
                    }

                    // For example, a value view showing "(11)98765-4321" becomes "11987654321", 11
                    // characters, and passes.
                    if ((null == userMobile) || (userMobile.length() < 10) || (userMobile.length() > 11)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(phoneErrorMsg);
                        binding.llMobile.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "mobile length error:" + userMobile);
                        break;
                    }

                    if (!binding.cbAgree.isChecked()) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(termsErrorMsg);
                        binding.cbAgree.setButtonDrawable(getContext().getDrawable(R.mipmap.ic_check_box_error));
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "check not selected error");
                        break;
                    }
                    // The remaining fields are written only after every check has passed; CEP was
                    // already saved above.
                    checkOrder.setUserName(userName);
                    checkOrder.setCpfNo(userCpf);
                    checkOrder.setUserEmail(userEmail);
                    checkOrder.setUserMobile(userMobile);
                } else if ("1".equals(checkOrder.getIntegrityStatus())) {
                    // Status "1" checks CEP first, then only the CPF, name, e-mail and mobile rows
                    // that fillFromBean left visible, saving each to the order as soon as it
                    // passes, and checks the terms box last.
                    if ("boleto".equals(checkOrder.getChannelCode())) {
                        if (userCep.length() != 8) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cepErrorMsg);
                            binding.llCep.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "cepNo length error:" + userCep);
                            break;
                        } else {
                            checkOrder.setPostCode(userCep);
                        }
                    }

                    if (binding.llCpf.getVisibility() == View.VISIBLE) {
                        if ((null == userCpf) || (userCpf.length() != 11)) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(cpfErrorMsg);
                            binding.llCpf.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "cpf length error:" + userCpf);
                            break;
                        } else {
                            checkOrder.setCpfNo(userCpf);
                        }
                    }

                    // Name, e-mail and mobile rows are shown likewise only when the order lacked
                    // them, and are then checked as for status "0" and saved once valid.
                    if (binding.etName.getVisibility() == View.VISIBLE) {
                        // Unlike status "0", every accepted name goes through replaceBariChar,
                        // without the isBariCharSpecial test.
                        if ((userName.length() < 5) || (userName.length() > 50) || !StringUtil.isNotSpecialChar(userName)) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(nameErrorMsg);
                            binding.etName.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "name format error:" + userName);
                            break;
                        } else {
                            checkOrder.setUserName(StringUtil.replaceBariChar(userName));
                        }
                    }

                    if (binding.etEmail.getVisibility() == View.VISIBLE) {
                        userEmail = StringUtil.replaceBariChar(userEmail);
                        if (!StringUtil.isEmail(userEmail)) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(emailErrorMsg);
                            binding.etEmail.setEditBackGroundBd(R.drawable.view_edit_shape_stroke_bg_error);
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "email format error:" + userEmail);
                            break;
                        } else {
                            checkOrder.setUserEmail(userEmail);
                        }
                    }

                    if (binding.llMobile.getVisibility() == View.VISIBLE) {
                        if ((userMobile.length() < 10) || (userMobile.length() > 11)) {
                            binding.tvError.setVisibility(View.VISIBLE);
                            binding.tvError.setText(phoneErrorMsg);
                            binding.llMobile.setBackground(getContext().getDrawable(R.drawable.view_edit_shape_stroke_bg_error));
                            LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "mobile length error:" + userMobile);
                            break;
                        } else {
                            checkOrder.setUserMobile(userMobile);
                        }
                    }

                    if (!binding.cbAgree.isChecked()) {
                        binding.tvError.setVisibility(View.VISIBLE);
                        binding.tvError.setText(termsErrorMsg);
                        binding.cbAgree.setButtonDrawable(getContext().getDrawable(R.mipmap.ic_check_box_error));
                        LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click", "check not selected error");
                        break;
                    }
                }

                // Reached after a full pass for status "0" or "1", and directly for any other
                // status, since neither validation branch runs then.
                LaliBuriedUtils.getInstance().saveBuried("deposit", trackTag, "click");

                Intent intent = new Intent();
                // The caller receives the updated order under the same "checkObj" key that
                // initContent reads, with result code 153.
                intent.putExtra("checkObj", checkOrder);
                setResult(153, intent);
                finish();
                break;
            case R.id.tv_policy:
                // Opens LaliWebActivity with the privacy-policy title and page address in a
                // bundle; the dialog itself stays open underneath.
                Bundle bundle = new Bundle();
                bundle.putString("title", getContext().getString(R.string.tv_privacy_policy));
                bundle.putString("url", "https://broker.example/depositPrivacyPolicy.html");
                startActivity(LaliWebActivity.class, bundle);
                break;
        }
    }

}
