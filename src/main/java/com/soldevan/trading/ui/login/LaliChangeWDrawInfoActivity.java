/*
 * The first step of the flow. The user picks a photo from the gallery, which is compressed once to
 * check and preview it. The picked URI string, the account type and the title then go to
 * InputContactEmailActivity. bitmapPath and the send button's selected flag together track whether
 * a usable photo is present: a successful pick sets both, and removal from the full-image screen
 * clears both. Both events arrive in onActivityResult, from choosePhoto (request 2) and from the
 * preview tap (request 17). Permission results are passed on to permissionUtil only when it is
 * non-null.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.ActivityLaliChangeWdInfoLayoutBinding;
import com.soldevan.trading.pvlib.net.home.PictureCompressPresent;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.permission.PermissionPicUtils;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliToastUtils;

public class LaliChangeWDrawInfoActivity extends LaliBaseActivity {

    private ActivityLaliChangeWdInfoLayoutBinding changeWdInfoLayoutBinding;

    private PermissionPicUtils permissionUtil;

    private PictureCompressPresent pictureCompressPresent;

    private String accountType;

    /**
     * Holds the picked image's content URI string, not a file path. It is reset to empty when the
     * photo is removed, and it is the value carried through the later screens to be compressed
     * again and uploaded.
     */
    private String bitmapPath;

    /**
     * Starts empty and is overwritten by the intent extra. initData then falls back to the default
     * resource, so the title forwarded onward is never null or empty.
     */
    private String title = "";

    @Override
    public void initData(Bundle savedInstanceState) {

        changeWdInfoLayoutBinding = (ActivityLaliChangeWdInfoLayoutBinding) baseBinding;

        Intent intent = getIntent();
        if (intent != null) {
            accountType = intent.getStringExtra("accountType");
            title = intent.getStringExtra("title");
        }

        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.tv_change_withdraw_info);
        }

        changeWdInfoLayoutBinding.viewStatusBar.tvTitle.setText(title);
        changeWdInfoLayoutBinding.viewStatusBar.tvTitle.setTextSize(14);

        changeWdInfoLayoutBinding.tvSend.setOnClickListener(this);
        changeWdInfoLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);
        changeWdInfoLayoutBinding.tvUploadDes.setOnClickListener(this);
        changeWdInfoLayoutBinding.relativePicture.setOnClickListener(this);
        changeWdInfoLayoutBinding.relativeRealPicture.setOnClickListener(this);



        String firstDes = getResources().getString(R.string.tv_upload_pic_des_one);
        String lastDes = getResources().getString(R.string.tv_upload_pic_des_sub);
        // Joins two strings and colours only the second one: the span runs from firstDes.length()
        // to the end. With a 10-character first part and a 5-character second part, characters 10
        // to 14 are coloured. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking
        // the colour.
        SpannableString spannableString = new SpannableString(firstDes + lastDes);
        ForegroundColorSpan desSpan = new ForegroundColorSpan(Color.parseColor("#00C270"));
        spannableString.setSpan(desSpan, firstDes.length(), firstDes.length() + lastDes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        changeWdInfoLayoutBinding.tvUploadDes.setText(spannableString);
    }

    @Override
    public void setTitle() {

    }

    @Override
    public int layoutResID() {
        return R.layout.activity_lali_change_wd_info_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: photo picked from the gallery; 17: full image screen asked to remove the photo
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri picUrl = data.getData();
                if (pictureCompressPresent == null) {
                    pictureCompressPresent = new PictureCompressPresent();
                }
                showLoadingWithView(changeWdInfoLayoutBinding.layoutContainer);
                // Compression here only validates and previews the image. The bytes and filePath
                // are ignored, and the original URI string is stored, so
                // InputContactSureEmailActivity compresses the same URI again before uploading.
                pictureCompressPresent.zipBitmapSize(this, picUrl.toString(), new PictureCompressPresent.OnBitmapCallBack() {
                    @Override
                    public void onBitMapSuccess(Bitmap bitmap, byte[] bytes, String filePath) {
                        if (isDestroyed() || isFinishing())
                            return;
                        cancelLoadingWithView(changeWdInfoLayoutBinding.layoutContainer);
                        // A success callback with a null bitmap shows the network-error toast and
                        // leaves the previous preview, path and button state unchanged.
                        if (bitmap != null) {
                            try {
                                bitmapPath = picUrl.toString();
                                // Swaps the placeholder for the preview and enables send. A later
                                // pick replaces both the stored path and the preview image.
                                if (changeWdInfoLayoutBinding.relativeRealPicture.getVisibility() != View.VISIBLE) {
                                    changeWdInfoLayoutBinding.relativeRealPicture.setVisibility(View.VISIBLE);
                                }
                                if (changeWdInfoLayoutBinding.relativePicture.getVisibility() != View.GONE) {
                                    changeWdInfoLayoutBinding.relativePicture.setVisibility(View.GONE);
                                }
                                changeWdInfoLayoutBinding.ivUploadSrc.setImageBitmap(bitmap);
                                changeWdInfoLayoutBinding.tvSend.setSelected(true);
                                changeWdInfoLayoutBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_net_error));
                        }
                    }

                    @Override
                    public void onBitmapFail(long size, String result) {
                        if (isDestroyed() || isFinishing())
                            return;
                        cancelLoadingWithView(changeWdInfoLayoutBinding.layoutContainer);
                        LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_too_large));
                        LaliBuriedUtils.getInstance().saveBuried("choose_pic", "change_withdraw_account", LaliBuriedUtils.buiriedResponse, "error:" + result);
                    }
                });
            }
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            // Clearing the path as well as the button means onClick's empty-path check also blocks
            // sending if the button were selected again.
            bitmapPath = "";
            changeWdInfoLayoutBinding.relativeRealPicture.setVisibility(View.GONE);
            changeWdInfoLayoutBinding.relativePicture.setVisibility(View.VISIBLE);
            changeWdInfoLayoutBinding.tvSend.setSelected(false);
            changeWdInfoLayoutBinding.tvSend.setTextColor(getResources().getColor(R.color.color_7AA097));
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            onBackPressed();
        } else if (vId == R.id.tv_send) {

            if (ViewClickUtil.isFastDoubleClick(vId)) {
                return;
            }

            // Unselected means no photo has been accepted yet, so the user is told to upload one.
            if (!changeWdInfoLayoutBinding.tvSend.isSelected()) {
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_toast));
                return;
            }

            // Even with the button selected, an empty path is treated as no photo. The button is
            // reset to its disabled look and the same prompt is shown.
            if (!TextUtils.isEmpty(bitmapPath)) {
                Intent intent = new Intent(LaliChangeWDrawInfoActivity.this, InputContactEmailActivity.class);
                intent.putExtra("bitmapPath", bitmapPath);
                intent.putExtra("accountType", accountType);
                intent.putExtra("title", title);
                startActivity(intent);
            } else {
                changeWdInfoLayoutBinding.tvSend.setSelected(false);
                changeWdInfoLayoutBinding.tvSend.setTextColor(getResources().getColor(R.color.color_7AA097));
                LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_toast));
            }
        } else if (vId == R.id.relative_picture) {
            choosePhoto();
        } else if (vId == R.id.relative_real_picture) {
            // Opened for a result with code 17 so that a removal reported by the preview reaches
            // onActivityResult and resets this screen.
            Intent intent = new Intent(LaliChangeWDrawInfoActivity.this, CheckFullImgActivity.class);
            intent.putExtra("bitUrl", bitmapPath);
            startActivityForResult(intent, 17);
        } else if (vId == R.id.tv_upload_des) {
            Intent webIntent = new Intent(LaliChangeWDrawInfoActivity.this, LaliWebActivity.class);
            Bundle bundle = new Bundle();
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            // The user's country chooses a format string from CountryUtils, which is then filled
            // with the user's language and country, in that order, to build the page URL.
            bundle.putString("url", String.format(CountryUtils.getUploadFileForWebView(userEntity.getCountry()), userEntity.getLanguage(), userEntity.getCountry()));
            bundle.putBoolean("hideTitle", true);
            webIntent.putExtras(bundle);
            startActivity(webIntent);
        }
    }

    private void choosePhoto() {
        try {
            // A gallery pick limited to images, started for request code 2. If starting it throws,
            // for example because no app handles the action, the exception goes to Crashlytics, is
            // recorded as an event, and a failure toast is shown.
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            LaliBuriedUtils.getInstance().saveBuried("choose_pic", "change_withdraw_account", LaliBuriedUtils.buiriedResponse, e.getLocalizedMessage());
            LaliToastUtils newBuilder = new LaliToastUtils.Builder().setSuccess(false).setTitle(getResources().getString(R.string.tv_can_not_find_photo)).build();
            newBuilder.showToast();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
