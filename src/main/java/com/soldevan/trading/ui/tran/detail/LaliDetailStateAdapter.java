/*
 * Renders the steps of a deposit or withdrawal order as a vertical timeline in a RecyclerView.
 * setDataBeen stores the step list, a display mode, two refund flags and a dialog callback, then
 * rebinds every row. For each row, onBindViewHolder picks an icon and colour style (waiting,
 * processing, failed or normal) from the step's type and status code, then showData fills the
 * title, date and detail texts. The mode and the row's place in the list decide which texts stay
 * visible, and the row at the end of the list always loses its connector line, wait view and
 * sub-detail. The cancel link on a row passes taps to the stored callback.
 */
package com.soldevan.trading.ui.tran.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.utils.CountryUtils;

import java.util.ArrayList;
import java.util.List;

public class LaliDetailStateAdapter extends RecyclerView.Adapter<LaliDetailStateAdapter.ViewHolder> {
    /**
     * Replaced by reference in setDataBeen, so it can become null; getItemCount guards that, but
     * onBindViewHolder and showData call size() on it directly.
     */
    private List<LaliOrderDetailBean.ProcessStatus> mJavaBeen = new ArrayList<>();
    private Context context;
    /**
     * Read during binding: 1 switches to deposit texts, 2 hides the sub-detail on the last step, 3
     * clears both detail texts on every row and the sub text on the final row.
     */
    private int type = 0;
    /**
     * Together with mainOrderIsRefund, used only for statuses "00", "06", "07" and "09" outside
     * mode 1, where either flag selects the refund texts over the payout texts.
     */
    private boolean childOrderIsRefund;
    private boolean mainOrderIsRefund;
    private IDialogCallback iDialogCallback;

    /**
     * 1:是deposit操作，
     * 0 是普通的交易状态
     * 2 提取操作 没有中间的提示View
     * 3 提款成功后显示这样的状态
     */
    public void setDataBeen(Context context, List<LaliOrderDetailBean.ProcessStatus> mJavaBeen, int type, IDialogCallback iDialogCallback) {
        // Same as the full overload with both refund flags false, so processing steps show the
        // payout texts.
        setDataBeen(context, mJavaBeen, type, false, false, iDialogCallback);
    }

    /**
     * The list is kept as passed, not copied, so later changes to it by the caller show up on the
     * next bind.
     */
    public void setDataBeen(Context context, List<LaliOrderDetailBean.ProcessStatus> mJavaBeen, int type, boolean childOrderIsRefund, boolean mainOrderIsRefund, IDialogCallback iDialogCallback) {
        this.iDialogCallback = iDialogCallback;
        this.context = context;
        this.mJavaBeen = mJavaBeen;
        this.type = type;
        this.childOrderIsRefund = childOrderIsRefund;
        this.mainOrderIsRefund = mainOrderIsRefund;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_transaction_state_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Falls back to the application's resources when no context has been set yet, so string and
     * colour lookups still resolve.
     */
    private Resources getAppResources() {
        if (context != null) {
            return context.getResources();
        }

        return BaseApplication.getInstance().getResources();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps whatever the
        // previous item left on it.
        LaliOrderDetailBean.ProcessStatus item = mJavaBeen.get(position);
        if (item == null) {
            return;
        }
        holder.mTvCancelView.setVisibility(item.isCancelRequest() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so it always uses the callback current at tap time.
        holder.mTvCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeat tap is still tracked but does not reach the callback.
                if (ViewClickUtil.isFastDoubleClick(v.getId())) {
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    return;
                }
                if (iDialogCallback != null) {
                    iDialogCallback.sureClick("");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // For earlier steps: a type of -1 marks a step not reached yet and gets the waiting style;
        // "02" gets the failed style; anything else gets the normal style.
        if (!item.isLastItem()) {//不是最后一个
            if (item.getType() == -1) {
                showWaiting(holder);
            } else {
                if ("02".equals(item.getStatus())) {
                    showFailResult(holder);
                } else {
                    showResult(holder, 0);
                }

            }
        } else {
            // For the last step, "06", "07" and "09" get the processing style with the wait view
            // shown; "05" and "02" get the failed style; others get the normal style, and "0" or
            // "00" also show the wait view.
            if (item.getType() == -1) {
                showWaiting(holder);
            } else {
                if ("06".equals(item.getStatus()) || "09".equals(item.getStatus()) || "07".equals(item.getStatus())) {
                    showProcessing(holder, 1);
                } else if ("05".equals(item.getStatus()) || "02".equals(item.getStatus())) {
                    showFailResult(holder);
                } else {
                    showResult(holder, 0);
                    if ("0".equals(item.getStatus()) || "00".equals(item.getStatus())) {
                        holder.viewWait.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //底部不需要竖线显示
        if (position == mJavaBeen.size() - 1) {
            // Runs after the style branches, so it overrides any wait view shown above; a
            // processing last step at the end of the list shows no wait view.
            holder.viewWait.setVisibility(View.GONE);
            holder.mShuxianDown.setVisibility(View.GONE);
        }

        showData(holder, item, position);
        //显示最后一条的等待状态

        if (position == mJavaBeen.size() - 1) {
            // Placeholder steps and mode 3 also remove the sub text, not just hide it.
            if (item.getType() == -1 || type == 3) {
                holder.mTvDetailSub.setText("");
                holder.mTvDetailSub.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {

        // A null list from setDataBeen yields zero rows instead of a crash here.
        if (mJavaBeen == null)
            return 0;
        return mJavaBeen.size();
    }


    /**
     * Looks up each child view once per inflated row; binding then only changes text, colour,
     * image and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mExpressDeliveryImg = (ImageView) itemView.findViewById(R.id.express_delivery_img);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvData = (TextView) itemView.findViewById(R.id.tv_date);
            mTvAddressDetail = (TextView) itemView.findViewById(R.id.tv_detail);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mShuxianDown = itemView.findViewById(R.id.view_line);
            viewWait = itemView.findViewById(R.id.view_stroke);
            mTvDetailSub = (TextView) itemView.findViewById(R.id.tv_detail_sub);
            mTvCancelView = (TextView) itemView.findViewById(R.id.tv_cancel_withdraw);
        }

        ImageView mExpressDeliveryImg;
        TextView mTvTime;
        TextView mTvData;
        TextView mTvAddressDetail;
        TextView mTvTitle;
        View mShuxianDown;//竖线
        View viewWait;//等待的文字
        TextView mTvDetailSub;//子项
        TextView mTvCancelView;
    }

    private void showData(ViewHolder holder, LaliOrderDetailBean.ProcessStatus item, int currentIndex) {
        if (item == null) {
            return;
        }
        // Reset first because holders are reused; every branch below only turns on what it needs.
        holder.mTvDetailSub.setVisibility(View.INVISIBLE);
        holder.mTvDetailSub.setText("");

        // A time of zero or less, or a placeholder step, shows an empty date instead of a
        // formatted one.
        if (item.getTime() > 0 && item.getType() != -1) {
            String data = TimeUtil.getMMDDHHMMSSTime(item.getTime());
            holder.mTvData.setText(data);
        } else {
            holder.mTvData.setText("");
        }
        holder.mTvAddressDetail.setVisibility(View.GONE);

        // 只有最后一项显示详情
        if (item.isLastItem() && item.getType() != -1) {
            // Visibility set here can still be undone below, for example on non-last steps or in
            // mode 3.
            if ("06".equals(item.getStatus()) || "09".equals(item.getStatus()) || "07".equals(item.getStatus())) {
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);

            } else if ("05".equals(item.getStatus()) || "02".equals(item.getStatus()) || "00".equals(item.getStatus())) {
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
            }
        }

        // strSub has no initial value; every status branch assigns it, which the compiler requires
        // before its use further down.
        String mTvTitleStr = "";
        String strSub;
        SpannableString spannableString = null;
        if ("0".equals(item.getStatus())) {//请求中
            mTvTitleStr = getAppResources().getString(R.string.tv_state_requested);

            // Status "0" uses the same title in both modes; only the detail text changes between
            // deposit and review wording.
            if (type == 1) {
                strSub = getAppResources().getString(R.string.tv_request_deposit_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
            } else {
                strSub = getAppResources().getString(R.string.tv_in_review_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
            }

        } else if ("00".equals(item.getStatus())) {//处理中
            if (type == 1) {
                mTvTitleStr = getAppResources().getString(R.string.tv_state_bank_is_processing);
                strSub = getAppResources().getString(R.string.tv_bank_processing_deposit_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setText(getAppResources().getString(R.string.tv_bank_processing_deposit_sub_msg));
                // A type-0 deposit step in processing hides both detail views again, right after
                // they were filled.
                if (item.getType() == 0) {
                    holder.mTvDetailSub.setVisibility(View.INVISIBLE);
                    holder.mTvDetailSub.setText("");
                    holder.mTvAddressDetail.setVisibility(View.GONE);
                }

                // Looked up on each bind from the current user's country; when it holds and the
                // step's timeType is 4, the title and sub text switch to the grievance wording.
                boolean isPkr = CountryUtils.isShowIncorrectOrder(UserManager.getInstance().getUserEntity().getCountry());
                if (isPkr && item.getTimeType() == 4) {
                    mTvTitleStr = getAppResources().getString(R.string.tv_under_grievance);
                    holder.mTvDetailSub.setText(getAppResources().getString(R.string.tv_deposit_pkr_info_des));
                }

            } else {
                // Outside mode 1, a refund on either the child or the main order picks the refund
                // texts.
                if (childOrderIsRefund || mainOrderIsRefund) {
                    mTvTitleStr = getAppResources().getString(R.string.tv_withdraw_refund_process);
                    strSub = getAppResources().getString(R.string.tv_withdraw_refund_msg);
                } else {
                    mTvTitleStr = getAppResources().getString(R.string.tv_withdraw_payout_process);
                    strSub = getAppResources().getString(R.string.tv_withdraw_payout_msg);
                }
            }
        } else if ("06".equals(item.getStatus()) || "09".equals(item.getStatus()) || "07".equals(item.getStatus())) {
            // Same deposit handling as "00", but without the grievance check.
            if (type == 1) {
                mTvTitleStr = getAppResources().getString(R.string.tv_state_bank_is_processing);
                strSub = getAppResources().getString(R.string.tv_bank_processing_deposit_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setText(getAppResources().getString(R.string.tv_bank_processing_deposit_sub_msg));

                if (item.getType() == 0) {
                    holder.mTvDetailSub.setVisibility(View.INVISIBLE);
                    holder.mTvDetailSub.setText("");
                    holder.mTvAddressDetail.setVisibility(View.GONE);
                }

            } else {
                if (childOrderIsRefund || mainOrderIsRefund) {
                    mTvTitleStr = getAppResources().getString(R.string.tv_withdraw_refund_process);
                    strSub = getAppResources().getString(R.string.tv_withdraw_refund_msg);
                } else {
                    mTvTitleStr = getAppResources().getString(R.string.tv_withdraw_payout_process);
                    strSub = getAppResources().getString(R.string.tv_withdraw_payout_msg);
                }
            }
        } else if ("01".equals(item.getStatus())) {//成功
            mTvTitleStr = getAppResources().getString(R.string.tv_state_success);
            if (type == 1) {
                strSub = getAppResources().getString(R.string.tv_success_deposit_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setVisibility(View.VISIBLE);

            } else {
                // The two parts are joined and only the second is coloured; for example, a
                // 10-character first part and 5-character second part give a span from 10 to 15.
                String subMsg = getAppResources().getString(R.string.tv_success_msg);
                String subMsg1 = getAppResources().getString(R.string.tv_success_sub_msg);

                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                strSub = "";
                spannableString = new SpannableString(subMsg + subMsg1);
                // EXCLUSIVE_EXCLUSIVE keeps text later added at either edge of the span
                // uncoloured.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4C17D")), subMsg.length(), subMsg.length() + subMsg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            }
        } else if ("02".equals(item.getStatus())) {//失败
            mTvTitleStr = getAppResources().getString(R.string.tv_state_failed);
            if (type == 1) {
                strSub = getAppResources().getString(R.string.tv_failed_deposit_msg);
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setVisibility(View.VISIBLE);
                holder.mTvDetailSub.setText(getAppResources().getString(R.string.tv_failed_deposit_sub_msg));
            } else {
                holder.mTvAddressDetail.setVisibility(View.VISIBLE);
                strSub = "";
                String subMsg;
                String subMsg1;
                // With at most two steps in the list the failure texts speak of the balance lock;
                // longer lists use the general failure texts.
                if (mJavaBeen.size() <= 2) {
                    subMsg = getAppResources().getString(R.string.tv_withdraw_balance_lock_msg);
                    subMsg1 = getAppResources().getString(R.string.tv_withdraw_balance_lock_sub_msg);
                } else {
                    subMsg = getAppResources().getString(R.string.tv_failed_msg);
                    subMsg1 = getAppResources().getString(R.string.tv_failed_sub_msg);
                }

                spannableString = new SpannableString(subMsg + subMsg1);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F4C17D")), subMsg.length(), subMsg.length() + subMsg1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else if ("03".equals(item.getStatus())) {//已被取消
            mTvTitleStr = getAppResources().getString(R.string.tv_state_cancelled);
            holder.mTvAddressDetail.setVisibility(View.VISIBLE);
            strSub = getAppResources().getString(R.string.tv_canceled_msg);
        } else if ("08".equals(item.getStatus())) {//部分成功
            mTvTitleStr = getAppResources().getString(R.string.tv_state_partial_success);
            holder.mTvAddressDetail.setVisibility(View.VISIBLE);
            strSub = getAppResources().getString(R.string.tv_part_success_msg);
        } else {
            // Statuses with no branch here, such as "05", get an empty title and an empty detail
            // text.
            strSub = "";
        }
        holder.mTvTitle.setText(mTvTitleStr);
        // Placeholder steps never show a sub text, whatever the status branch set.
        if (item.getType() == -1) {
            holder.mTvDetailSub.setText("");
            holder.mTvDetailSub.setVisibility(View.INVISIBLE);
        }
        // Detail text is written only for real steps that are tagged 1 or have one of these
        // statuses, so "0", "06", "07" and "09" texts appear only with tag 1; a coloured spannable
        // takes priority over strSub.
        if (item.getType() != -1 && (item.getTag() == 1 || "01".equals(item.getStatus()) || "02".equals(item.getStatus()) || "03".equals(item.getStatus()) || "05".equals(item.getStatus()) || "08".equals(item.getStatus()) || "00".equals(item.getStatus()))) {
            if (spannableString != null) {
                holder.mTvAddressDetail.setText(spannableString);
            } else {
                holder.mTvAddressDetail.setText(strSub);
            }
        } else {
            holder.mTvAddressDetail.setText("");
        }

        // Only the last step keeps detail texts; earlier steps clear and hide both views
        // regardless of the branches above.
        if (!item.isLastItem()) {
            holder.mTvAddressDetail.setText("");
            holder.mTvAddressDetail.setVisibility(View.GONE);
            holder.mTvDetailSub.setText("");
            holder.mTvDetailSub.setVisibility(View.INVISIBLE);
        } else {

            if (type == 2) {
                holder.mTvDetailSub.setVisibility(View.GONE);
            }

        }
        // Mode 3 clears both detail views on every row.
        if (type == 3) {
            holder.mTvAddressDetail.setText("");
            holder.mTvDetailSub.setText("");

            holder.mTvAddressDetail.setVisibility(View.GONE);
            holder.mTvDetailSub.setVisibility(View.INVISIBLE);
        }
        // The row at the end of the list never shows the sub-detail, so sub text set above is seen
        // only on a step marked last that is not the final row.
        if (currentIndex == mJavaBeen.size() - 1) {
            holder.mTvDetailSub.setVisibility(View.GONE);
        }

    }

    /**
     * 显示正常的样子
     */
    private void showResult(ViewHolder holder, int bottom) {
        // Called here only with bottom 0, so this path always hides the wait view; showProcessing
        // is the style that passes 1.
        holder.mShuxianDown.setVisibility(View.VISIBLE);
        if (bottom == 1) {
            holder.viewWait.setVisibility(View.VISIBLE);
        } else {
            holder.viewWait.setVisibility(View.GONE);
        }
        holder.mTvTime.setTextColor(getAppResources().getColor(R.color.white));
        holder.mTvData.setTextColor(getAppResources().getColor(R.color.white));
        holder.mTvTitle.setTextColor(getAppResources().getColor(R.color.white));
        holder.mExpressDeliveryImg.setImageResource(R.mipmap.ic_tran_detail_success);
    }

    /**
     * 显示处理中的样子
     */
    private void showProcessing(ViewHolder holder, int bottom) {
        // Hint colour for time and date with a green title marks the step as in progress.
        holder.mShuxianDown.setVisibility(View.VISIBLE);
        if (bottom == 1) {
            holder.viewWait.setVisibility(View.VISIBLE);
        } else {
            holder.viewWait.setVisibility(View.GONE);
        }

        holder.mTvTime.setTextColor(getAppResources().getColor(R.color.color_text_hint_light));
        holder.mTvData.setTextColor(getAppResources().getColor(R.color.color_text_hint_light));
        holder.mTvTitle.setTextColor(getAppResources().getColor(R.color.color_text_green));
        holder.mExpressDeliveryImg.setImageResource(R.mipmap.ic_tran_detail_processing);
    }

    private void showWaiting(ViewHolder holder) {
        // A waiting step has no connector line below it and shows the wait view, with every text
        // in the hint colour.
        holder.mShuxianDown.setVisibility(View.GONE);
        holder.viewWait.setVisibility(View.VISIBLE);
        holder.mTvTime.setTextColor(getAppResources().getColor(R.color.color_text_hint_light));
        holder.mTvData.setTextColor(getAppResources().getColor(R.color.color_text_hint_light));
        holder.mTvTitle.setTextColor(getAppResources().getColor(R.color.color_text_hint_light));
        holder.mExpressDeliveryImg.setImageResource(R.mipmap.ic_tran_detail_waiting);
    }

    /**
     * 显示失败的样子
     */
    private void showFailResult(ViewHolder holder) {
        // Like the normal style, except for the red title and the failure icon.
        holder.mShuxianDown.setVisibility(View.VISIBLE);
        holder.viewWait.setVisibility(View.GONE);
        holder.mTvTime.setTextColor(getAppResources().getColor(R.color.white));
        holder.mTvData.setTextColor(getAppResources().getColor(R.color.white));
        holder.mTvTitle.setTextColor(getAppResources().getColor(R.color.color_text_red));
        holder.mExpressDeliveryImg.setImageResource(R.mipmap.ic_tran_detail_fail);

    }

}
