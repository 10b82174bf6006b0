package com.soldevan.trading.common.firebase.notify;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.trading.R;
import com.soldevan.trading.beanlib.net.lali_other.LaliNotificationBean;

import java.util.List;

/**
 * Items carry fold state and a needExpand flag: -1 not yet measured, 0 fits in two lines, 1
 * truncated.
 */
public class LaliNotificationListAdapter extends BaseQuickAdapter<LaliNotificationBean, BaseViewHolder> {

    public LaliNotificationListAdapter(int layoutResId, @Nullable List<LaliNotificationBean> data) {
        super(layoutResId, data);
    }

    private void openItem(TextView textView, BaseViewHolder baseViewHolder, LaliNotificationBean bean){
        try {
            // The listener is never removed, so it fires on every layout, but it acts only while
            // the flag is still -1.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (bean.isNeedExpand() == -1) {
                        // Needs a laid-out text; a null layout throws inside the listener, outside
                        // the try around the registration.
                        if (textView.getLayout().getEllipsisCount(textView.getLineCount() - 1) > 0) {
                            bean.setNeedExpand(1);
                            baseViewHolder.getView(R.id.view_click).setBackgroundResource(R.drawable.selector_notify_item_white_bg);
                            baseViewHolder.getView(R.id.img_expand).setVisibility(View.VISIBLE);
                        }else {
                            bean.setNeedExpand(0);
                            baseViewHolder.getView(R.id.view_click).setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_192440));
                            baseViewHolder.getView(R.id.img_expand).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            bean.setNeedExpand(0);
        }
    }


    @Override
    public void convert(BaseViewHolder helper, LaliNotificationBean bean) {
        // An unread dot fades out over 2000 ms and the item is marked read locally, so a rebind
        // shows the opened-envelope state.
        if (bean.getSendStatus() == 0) {
            Animation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(2000);
            alphaAnimation.setFillAfter(true);
            helper.getView(R.id.vv_notification_dot).startAnimation(alphaAnimation);
            bean.setSendStatus(1);
        } else {
            helper.getView(R.id.vv_notification_dot).setVisibility(View.GONE);
            helper.getView(R.id.img_email_open).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, bean.getTitle());
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, bean.getCreateTime());
        helper.setText(R.id.tv_content, bean.getContent());

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);

        if (bean.isFold()) {
            // Folded items show two lines ending in an ellipsis; that ellipsis is what decides
            // whether expanding is offered.
            tvContent.setMaxLines(2);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            helper.getView(R.id.img_expand).setRotation(90);
        } else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            helper.getView(R.id.img_expand).setRotation(-90);
        }

        // Measuring happens only once per item; after that the stored flag sets the row background
        // and arrow directly.
        if (bean.isNeedExpand() == -1) {
            openItem(tvContent,helper,bean);
        }else if (bean.isNeedExpand() == 0) {
            helper.getView(R.id.view_click).setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_192440));
            helper.getView(R.id.img_expand).setVisibility(View.INVISIBLE);
        }else if (bean.isNeedExpand() == 1) {
            helper.getView(R.id.view_click).setBackgroundResource(R.drawable.selector_notify_item_white_bg);
            helper.getView(R.id.img_expand).setVisibility(View.VISIBLE);
        }
    }
}
