/*
 * Full-screen preview of an image whose path arrives in the "bitUrl" extra. The image is
 * compressed through PictureCompressPresent before display, with a loading view over the container
 * until either callback fires. Tapping the image toggles the title bar. Unless "cancelDelete" is
 * true, the title bar also shows a delete button whose confirmation dialog returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.databinding.ActivityCheckFullImgLayoutBinding;
import com.soldevan.trading.pvlib.net.home.PictureCompressPresent;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.CheckFullImgDialog;
import com.soldevan.trading.ui.view.LaliToastUtil;

public class CheckFullImgActivity extends LaliBaseActivity {

    private ActivityCheckFullImgLayoutBinding imgLayoutBinding;
    /**
     * Confirmation dialog built on the first delete click and reused after that.
     */
    private CheckFullImgDialog deleteFullImgDialog;

    @Override
    public int layoutResID() {
        return R.layout.activity_check_full_img_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imgLayoutBinding = (ActivityCheckFullImgLayoutBinding) baseBinding;
        imgLayoutBinding.viewStatusBar.tvTitle.setText(getResources().getString(R.string.tv_full_img));
        imgLayoutBinding.viewStatusBar.tvBack.setOnClickListener(this);

        Intent intent = getIntent();
        // Holds the "cancelDelete" extra and defaults to false, so the delete button appears when
        // there is no intent or the extra is missing.
        boolean allowDelete=false;
        if (null != intent) {
            String bitUrl = intent.getStringExtra("bitUrl");
             allowDelete = intent.getBooleanExtra("cancelDelete", false);
            if(!TextUtils.isEmpty(bitUrl)){
                // The loading view is shown only when a path is present, and each callback branch
                // removes it.
                showLoadingWithView(imgLayoutBinding.relativeContain);
                //压缩原图后显示
                PictureCompressPresent pictureCompressPresent = new PictureCompressPresent();
                pictureCompressPresent.zipBitmapSize(this, bitUrl, new PictureCompressPresent.OnBitmapCallBack() {
                    @Override
                    public void onBitMapSuccess(Bitmap bitmap,byte[] compressData, String filePath) {
                        cancelLoadingWithView(imgLayoutBinding.relativeContain);
                        if(null != bitmap){
                            imgLayoutBinding.ivSrc.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFail(long mFileSize, String filePath) {
                        cancelLoadingWithView(imgLayoutBinding.relativeContain);
                        LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_upload_pic_too_large));
                    }
                });
            }
        }
        // tv_right gets its visibility, delete icon and click listener only in this branch, so a
        // delete click can occur only when "cancelDelete" was false.
        if (!allowDelete) {
            imgLayoutBinding.viewStatusBar.tvRight.setVisibility(View.VISIBLE);
            imgLayoutBinding.viewStatusBar.tvRight.setBackgroundResource(R.mipmap.icon_delete_img);
            imgLayoutBinding.viewStatusBar.tvRight.setOnClickListener(this);
        }
        imgLayoutBinding.ivSrc.setOnClickListener(this);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitle() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            if (deleteFullImgDialog == null) {
                deleteFullImgDialog = new CheckFullImgDialog(this);
                deleteFullImgDialog.setOnDialogSureClick(new CheckFullImgDialog.OnDialogSureClick() {
                    @Override
                    public void onSureClick() {
                        // RESULT_OK is the only sign of deletion; leaving through the back button
                        // calls finish without a result, which the caller receives as
                        // RESULT_CANCELED.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
            deleteFullImgDialog.showDialog();
        } else if (id == R.id.iv_src) {
            // Tapping the image hides or shows the title bar, so the picture can be seen without
            // it.
            if (imgLayoutBinding.linearTitle.getVisibility() == View.VISIBLE) {
                imgLayoutBinding.linearTitle.setVisibility(View.GONE);
            } else {
                imgLayoutBinding.linearTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
