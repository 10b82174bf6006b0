/*
 * The second step of the flow that changes withdrawal info. It receives the picked image's URI
 * string, the account type and the title, and lets the user type a contact email. It then forwards
 * all of them, plus the email, to InputContactSureEmailActivity. The send button's selected flag
 * acts as its enabled state: the text-change listener sets it, and onClick refuses to go on while
 * it is cleared.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.databinding.ActivityInputContactEmailLayoutBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliInputEmailView;

public class InputContactEmailActivity extends LaliBaseActivity {

    private ActivityInputContactEmailLayoutBinding emailLayoutBinding;
    /**
     * Starts as an empty string. initData may overwrite it with the intent extra and then falls
     * back to the default resource, so the title forwarded in onClick is never the null or empty
     * extra.
     */
    private String title = "";
    private String bitmapPath;
    private String accountType;

    @Override
    public void initData(Bundle savedInstanceState) {
        emailLayoutBinding = (ActivityInputContactEmailLayoutBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            bitmapPath = intent.getStringExtra("bitmapPath");
            accountType = intent.getStringExtra("accountType");
            title = intent.getStringExtra("title");
        }

        // Covers both a missing extra (null) and an empty one.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.tv_change_withdraw_info);
        }

        emailLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
        emailLayoutBinding.tvSend.setOnClickListener(this);
        emailLayoutBinding.viewStatusBar.tvTitle.setText(title);
        emailLayoutBinding.viewStatusBar.tvTitle.setTextSize(14);

        emailLayoutBinding.emailInputView.setRecyclerView(emailLayoutBinding.recycleEmail);
        emailLayoutBinding.emailInputView.setHintText(getResources().getString(R.string.tv_email_hint_eg));
        // Keeps the send button in step with the field: any non-empty text selects it and makes
        // its text white, and clearing the field unselects it and greys it out.
        emailLayoutBinding.emailInputView.setOnEditTextChange(new LaliInputEmailView.OnEditTextChange() {
            @Override
            public void afterTextChanged(String editTextStr) {
                if (!TextUtils.isEmpty(editTextStr)) {
                    emailLayoutBinding.tvSend.setSelected(true);
                    emailLayoutBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    emailLayoutBinding.tvSend.setSelected(false);
                    emailLayoutBinding.tvSend.setTextColor(getResources().getColor(R.color.color_7AA097));
                }
            }
        });

        // The prefill prefers the user's email and uses the account number when the email is
        // empty. With no cached user the field is left as the view created it.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            String email = userEntity.getEmail();
            String emailOrAccount = TextUtils.isEmpty(email) ?
                    userEntity.getAccountNumber() : email;
            emailLayoutBinding.emailInputView.setEmailText(emailOrAccount);
        }

    }

    @Override
    public void setTitle() {

    }

    @Override
    public int layoutResID() {
        return R.layout.activity_input_contact_email_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            onBackPressed();
        } else if (vId == R.id.tv_send) {
            // The order of these guards matters. A fast repeat tap is dropped first. The selected
            // flag then stands in for "field is not empty", and only after that does the input
            // view check the email format.
            if (ViewClickUtil.isFastDoubleClick(vId)) {
                return;
            }

            if (!emailLayoutBinding.tvSend.isSelected()) {
                return;
            }

            // When the input view rejects the format, the tap does nothing more here.
            if (emailLayoutBinding.emailInputView.isEmailRight()) {
                Intent intent = new Intent(InputContactEmailActivity.this, InputContactSureEmailActivity.class);
                intent.putExtra("bitmapPath", bitmapPath);
                intent.putExtra("accountType", accountType);
                intent.putExtra("title", title);
                String editTextStr = emailLayoutBinding.emailInputView.getEditTextStr();
                intent.putExtra("newEmail", !TextUtils.isEmpty(editTextStr) ? editTextStr.trim().replace(" ", "") : editTextStr);
                startActivity(intent);
            }
        }
    }

}
