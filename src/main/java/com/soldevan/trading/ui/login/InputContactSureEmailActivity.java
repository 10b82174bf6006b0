/*
 * The last step of the flow. It shows the email from the previous screen, lets the user preview
 * the picked image, and on send uploads the image together with that email and the cached user's
 * account details. The work runs through chained callbacks: PictureCompressPresent.zipBitmapSize
 * produces the bytes, which go to OSAccountDeletePresent.uploadPicUrl. Its LaliResultCallback then
 * either opens ChangeWithDrawSuccessActivity or reports an error. uploadPic shows a loading
 * overlay that the failure paths hide, while the success path leaves it up as the next screen
 * opens.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityInputContactSureEmailLayoutBinding;
import com.soldevan.trading.pvlib.net.home.PictureCompressPresent;
import com.soldevan.trading.pvlib.net.user.OSAccountDeletePresent;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;

public class InputContactSureEmailActivity extends LaliBaseActivity {

    /**
     * Already trimmed and stripped of spaces by InputContactEmailActivity. It is displayed in
     * tvOldEmail and sent as the email argument of the upload.
     */
    private String newEmail;
    private ActivityInputContactSureEmailLayoutBinding sureLayoutBinding;
    private String title;
    private String bitmapPath;
    private String accountType;
    private OSAccountDeletePresent accountDeletePresent;
    /**
     * Created lazily on the first send and reused by later sends.
     */
    PictureCompressPresent pictureCompressPresent;

    @Override
    public void initData(Bundle savedInstanceState) {

        sureLayoutBinding = (ActivityInputContactSureEmailLayoutBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            newEmail = intent.getStringExtra("newEmail");
            bitmapPath = intent.getStringExtra("bitmapPath");
            accountType = intent.getStringExtra("accountType");
            title = intent.getStringExtra("title");
        }

        sureLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
        sureLayoutBinding.viewStatusBar.tvTitle.setText(title);
        sureLayoutBinding.viewStatusBar.tvTitle.setTextSize(14);

        // Created once per screen, so every retry of send goes through the same presenter.
        accountDeletePresent = new OSAccountDeletePresent();

        sureLayoutBinding.tvOldEmail.setText(newEmail);
        // setFlags replaces the paint's flags with the underline flag rather than adding it to the
        // existing ones.
        sureLayoutBinding.tvPayment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sureLayoutBinding.tvPayment.setOnClickListener(this);
        sureLayoutBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void setTitle() {

    }

    @Override
    public int layoutResID() {
        return R.layout.activity_input_contact_sure_email_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            onBackPressed();
        } else if(vId == R.id.tv_send) {
            if (ViewClickUtil.isFastDoubleClick(vId)) {
                return;
            }
            // No selected-state check here: any send tap that is not a fast repeat starts the
            // upload.
            uploadPic();
        } else if (vId == R.id.tv_payment) {
            // Opens the full-size preview with cancelDelete set and without requesting a result,
            // so this screen does not act on anything the preview returns.
            Intent intent = new Intent(InputContactSureEmailActivity.this, CheckFullImgActivity.class);
            intent.putExtra("bitUrl", bitmapPath);
            intent.putExtra("cancelDelete", true);
            startActivity(intent);
        }
    }

    /**
     * Compresses the image at bitmapPath and uploads the bytes. The overlay is shown before the
     * user check, and the user object read here is the one whose fields are sent, because the
     * callbacks capture it.
     */
    public void uploadPic() {
        showLoadingWithView(sureLayoutBinding.layoutContainer);
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            if (pictureCompressPresent == null) {
                pictureCompressPresent = new PictureCompressPresent();
            }
            pictureCompressPresent.zipBitmapSize(InputContactSureEmailActivity.this, bitmapPath, new PictureCompressPresent.OnBitmapCallBack() {
                @Override
                public void onBitMapSuccess(Bitmap bitmap, byte[] bytes, String filePath) {
                    // Only a non-empty byte array leads to an upload.
                    if (bytes != null && bytes.length > 0) {
                        // Arguments are positional. The user id is turned into a string by
                        // concatenating it with "". Then come the new email, password, account
                        // number, the account type from the intent, and the country.
                        accountDeletePresent.uploadPicUrl(
                                bytes,
                                userEntity.getUserId() + "",
                                newEmail,
                                userEntity.getPassword(),
                                userEntity.getAccountNumber(),
                                accountType,
                                userEntity.getCountry(),
                                new LaliResultCallback() {
                                    @Override
                                    public <T> void onDataResultFailure(T t) {
                                        // The result can arrive after the screen is closing or
                                        // destroyed, so each callback returns before touching
                                        // views or resources.
                                        if (isDestroyed() || isFinishing())
                                            return;
                                        cancelLoadingWithView(sureLayoutBinding.layoutContainer);
                                        String eRROR = getResources().getString(R.string.tv_net_error);
                                        // A String payload replaces the generic network-error
                                        // text; a payload of any other type keeps the default
                                        // message.
                                        if (t instanceof String) {
                                            eRROR = (String) t;
                                        }
                                        LaliToastUtil.getInstance().show(eRROR);
                                    }

                                    @Override
                                    public <T> void onDataResultSuccess(T t) {
                                        if (isDestroyed() || isFinishing())
                                            return;
                                        // The title is carried on so the success screen matches
                                        // the flow that started it.
                                        Intent intent = new Intent(InputContactSureEmailActivity.this, ChangeWithDrawSuccessActivity.class);
                                        intent.putExtra("title", title);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public <T> void onDataResultThrowable(T t, ErrorType type, String message) {
                                        if (isDestroyed() || isFinishing())
                                            return;
                                        cancelLoadingWithView(sureLayoutBinding.layoutContainer);
                                        // A token error is handed to tokenInvalid from the base
                                        // activity instead of a toast. Every other throwable shows
                                        // the generic network error, whatever the message says.
                                        if (type == ErrorType.USER_TOKEN_ERROR) {
                                            tokenInvalid();
                                        } else {
                                            String eRROR = getResources().getString(R.string.tv_net_error);
                                            LaliToastUtil.getInstance().show(eRROR);
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onBitmapFail(long size, String result) {
                    // Any compression failure is shown to the user as "picture too large". The
                    // actual reason is recorded through LaliBuriedUtils with an "error:" prefix.
                    cancelLoadingWithView(sureLayoutBinding.layoutContainer);
                    LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_too_large));
                    LaliBuriedUtils.getInstance().saveBuried("choose_pic", "change_withdraw_account", LaliBuriedUtils.buiriedResponse, "error:" + result);
                }
            });
        }
    }
}
