/*
 * Shows a guide image with a close icon and fits the image into the space of a background view.
 * showImage sets the picture, then changeSize runs after layout. If the image container is taller
 * than the background, it caps the container at the background's height. Otherwise it sizes the
 * image to the container width, keeps the image view's aspect ratio, and shrinks it again if the
 * image plus the close icon would be too tall. The close icon records a click event and cancels
 * the dialog.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.baselib.R;
import com.soldevan.trading.baselib.utils.LogUtil;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogDepositPkrPaymentGuide extends BaseNormalDialog {
    private ImageView iv_guide, iv_guide_close;
    private View vv_bg;
    private ConstraintLayout cl_image;


    public LaliDialogDepositPkrPaymentGuide(Context context) {
        // The dialog style comes from the base library's R class, while the layout and ids below
        // use the app's fully qualified R.
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return com.soldevan.trading.R.layout.dialog_deposit_pkr_payment_guide;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        iv_guide = findViewById(com.soldevan.trading.R.id.iv_guide);
        iv_guide_close = findViewById(com.soldevan.trading.R.id.iv_guide_close);
        vv_bg = findViewById(com.soldevan.trading.R.id.vv_bg);
        cl_image = findViewById(com.soldevan.trading.R.id.cl_image);
        iv_guide_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the close under this dialog's event name before cancelling it.
                LaliBuriedUtils.getInstance().saveBuried("close", "deposit_pkr_payment_guide_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

    }

    /**
     * Does nothing if initView has not yet bound iv_guide.
     */
    public void showImage(int imgId) {
        if (iv_guide == null) {
            return;
        }
        iv_guide.setImageResource(imgId);
        changeSize();
    }


    private void changeSize() {
        // Posting runs the sizing after queued layout work, so the measured sizes read below come
        // from a finished layout rather than being zero.
        iv_guide.post(new Runnable() {
            @Override
            public void run() {
                //先获取容器的最大适宽度和最大适合高度
                int maxWidth = vv_bg.getMeasuredWidth();
                int maxHeight = vv_bg.getMeasuredHeight();
                LogUtil.e("deposit_pkr_payment_guide_dialog", "maxWidth=" + maxWidth + "_maxHeight=" + maxHeight);

                //先获取图片容器的宽高
                int height = cl_image.getMeasuredHeight();
                int width = cl_image.getMeasuredWidth();
                LogUtil.e("deposit_pkr_payment_guide_dialog", "width=" + width + "_height=" + height);

                //获取图片控件的宽高
                int w = iv_guide.getWidth();
                int h = iv_guide.getHeight();
                LogUtil.e("deposit_pkr_payment_guide_dialog", "w=" + w + "_h=" + h);

                int iv_close_height = iv_guide_close.getHeight();

                //先判断图片容器的高是否大于最大适合高度
                if (height > maxHeight) {
                    //大于则重新设置图片容器的高为最大适合高度
                    ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) cl_image.getLayoutParams();
                    lp1.height = maxHeight;
                    cl_image.setLayoutParams(lp1);

                    //图片的高为最大适合高度减去关闭按钮的高，缩放类型为CENTER_INSIDE
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv_guide.getLayoutParams();
                    lp.height = maxHeight - iv_close_height;
                    iv_guide.setLayoutParams(lp);
                    iv_guide.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                } else {
                    //计算图片的宽高比例
                    float scale = (float) w / h;
                    LogUtil.e("deposit_pkr_payment_guide_dialog", "scale=" + scale);

                    //计算此时的适合图片高度
                    int height2 = Math.round(width / scale);
                    LogUtil.e("deposit_pkr_payment_guide_dialog", "new... w=" + width + "_h=" + height2);

                    //判断这时的适合图片高度是否大于最大适合高度
                    if (height2 + iv_close_height > maxHeight) {
                        //大于则重新设置图片的高为最大适合高度
                        height2 = maxHeight - iv_close_height;
                        //然后反过来根据这个高度获取适合图片的宽
                        width = Math.round(height2 * scale);
                    }

                    //设置图片的显示宽高
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) iv_guide.getLayoutParams();
                    lp.width = width;
                    lp.height = height2;
                    iv_guide.setLayoutParams(lp);
                    //设置缩放类型为fitXY
                    iv_guide.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        });

    }
}
