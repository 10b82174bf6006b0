/*
 * Binds a list of LaliNewsBean items into RecyclerView rows and forwards row taps to one
 * OnNewAdapterItemClick listener supplied by the host. onCreateViewHolder inflates a row and
 * NewsAdapterHolder caches its views once. The full onBindViewHolder then fills text, tags, image,
 * product badge and like state. The payload overload redraws only the like views or the price from
 * the bean's current values. The isNeedTranslate flag, fixed at construction, decides whether rows
 * offer a switch between translated and original text, and each bean's isLngIsOrigin picks which
 * one is shown; beans are only read here, never changed.
 */
package com.soldevan.trading.ui.news;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GDTool;
import com.soldevan.trading.beanlib.net.lali_other.LaliNewsBean;
import com.soldevan.trading.utils.MyNotificationManager;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsAdapterHolder> {

    /**
     * Used for inflation, resources and image loading, and handed to the notification dialog,
     * which is why an Activity is required rather than a plain Context.
     */
    private Activity context;
    /**
     * Held by reference, not copied; adapter positions index straight into it, and a null list
     * simply yields zero rows.
     */
    private List<LaliNewsBean> newsList;
    /**
     * Never changes after construction, so turning translation on or off needs a new adapter.
     */
    private boolean isNeedTranslate;

    public NewsAdapter(Activity context, List<LaliNewsBean> newsList,boolean isNeedTranslate) {
        this.context = context;
        this.newsList = newsList;
        this.isNeedTranslate = isNeedTranslate;
    }

    @Override
    public int getItemCount() {
        if (newsList == null)
            return 0;
        else return newsList.size();
    }

    /**
     * May stay null; every callback checks it first, so taps are still tracked even with no
     * listener set.
     */
    private OnNewAdapterItemClick itemClick;

    public void setOnNewAdapterItemClick(OnNewAdapterItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public NewsAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params from the XML apply.
        NewsAdapterHolder holder = new NewsAdapterHolder(LayoutInflater.from(context).inflate(R.layout.adapter_news_list_item, parent, false));
        return holder;
    }

    public class NewsAdapterHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvContent, tvNewsTagOne, tvNewsTagTwo, tvNewsTagMore, tvLikeCount,
                tvNewsCount, tvNewsTime,
                tvProductName, tvNewsProductPrice;
        public ImageView ivNews, ivNewsBg, ivLike,ivProductStatus;
        public TextView tvNewsTitle;
        private TextView  tvNewsTransTitle,tvNewsTransLeft;
        private View view_product_bg;

        /**
         * Static accessors expose the private translation and product views to the adapter's bind
         * code.
         */
        public static TextView getTvNewsTransTitle(NewsAdapterHolder holder) {
            return holder.tvNewsTransTitle;
        }

        public static TextView getTvNewsTransLeft(NewsAdapterHolder holder) {
            return holder.tvNewsTransLeft;
        }

        public static View getViewProductBg(NewsAdapterHolder holder) {
            return holder.view_product_bg;
        }

        public NewsAdapterHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvNewsTagOne = view.findViewById(R.id.tv_news_tag_one);
            tvNewsTagTwo = view.findViewById(R.id.tv_news_tag_two);
            tvNewsTagMore = view.findViewById(R.id.tv_news_tag_more);
            tvLikeCount = view.findViewById(R.id.tv_like_count);
            tvNewsCount = view.findViewById(R.id.tv_news_count);
            tvNewsTime = view.findViewById(R.id.tv_news_time);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvNewsProductPrice = view.findViewById(R.id.tv_news_product_price);
            ivNews = view.findViewById(R.id.iv_news);
            ivNewsBg = view.findViewById(R.id.iv_news_bg);
            ivLike = view.findViewById(R.id.iv_like);
            ivProductStatus = view.findViewById(R.id.iv_product_status);
            tvNewsTitle = view.findViewById(R.id.tv_news_title);
            tvNewsTransTitle = view.findViewById(R.id.tv_news_trans_title);
            // Done once per holder rather than per bind, since holders are reused across rows and
            // the underline stays set.
            tvNewsTransTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvNewsTransLeft = view.findViewById(R.id.tv_news_trans_left);
            view_product_bg = view.findViewById(R.id.view_product_bg);
            List<View>viewList = new ArrayList<>();
            viewList.add(ivLike);
            viewList.add(tvLikeCount);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the named parts are refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payloads are applied in order; non-String payloads and strings other than "like" or
            // "price" are ignored.
            LaliNewsBean newsBean = newsList.get(position);
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String item = (String) payload;
                    if ("like".equals(item)) {
                        // Only the exact string "1" counts as liked; null or any other value shows
                        // the unliked state.
                        if ("1".equals(newsBean.getUserLikes())) {
                            holder.ivLike.setSelected(true);
                            holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            holder.ivLike.setSelected(false);
                            holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.color_859FC0));
                        }
                        // Label and count are joined with one space, so a count of 12 renders as
                        // the like label, a space, then 12.
                        holder.tvLikeCount.setText(String.format("%s %s", context.getResources().getString(R.string.tv_like_it), newsBean.getLikesShowCount()));
                    }else if ("price".equals(item)){
                        // The price is only written when the full bind already decided this row
                        // shows a product block; hidden price views are left alone.
                        if (holder.tvNewsProductPrice.getVisibility() == View.VISIBLE){
                            holder.tvNewsProductPrice.setText(newsBean.getPrice());
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapterHolder holder, int position) {
        // Runs every time position 10 (the eleventh row) is bound, including rebinds after
        // scrolling back to it.
        if (position == 10){
            MyNotificationManager.getInstance().setNeedShowNotificationDialog(true);
            MyNotificationManager.getInstance().showNotificationDialog(context);
        }


        LaliNewsBean newsBean = newsList.get(position);
        int resourceId = newsBean.getResourceId();
        // Only positive resource ids are applied; otherwise the ImageView keeps whatever the
        // reused holder showed before.
        if (resourceId > 0) {
            holder.ivNews.setImageResource(resourceId);
        }

        String titleName = newsBean.getSourceName();
        // Cleared explicitly when empty so a recycled row does not keep the previous item's source
        // name.
        if (!TextUtils.isEmpty(titleName)){
            holder.tvNewsTitle.setText(titleName);
        }else {
            holder.tvNewsTitle.setText("");
        }

        // Defaults stay empty when the bean's fields are empty, so the row shows blank text rather
        // than stale text.
        String title = "";
        String content = "";
        String newsTagOne = "";
        String newsTagTwo = "";
        String newsTagMore = "";
        // Three cases: translation on and showing the original text, translation on and showing
        // the translation, or translation off, where both switch views are hidden.
        if (isNeedTranslate && newsBean.isLngIsOrigin()) {
            NewsAdapterHolder.getTvNewsTransLeft(holder).setVisibility(View.GONE);
            NewsAdapterHolder.getTvNewsTransTitle(holder).setText(context.getResources().getString(R.string.tv_back_to_translate));
            if (!TextUtils.isEmpty(newsBean.getNewsTitleOrigin())) {
                title = newsBean.getNewsTitleOrigin();
            }
            if (!TextUtils.isEmpty(newsBean.getNewsTextOrigin())) {
                content = newsBean.getNewsTextOrigin();
            }
            newsTagOne = newsBean.getTagOneOrigin();
            newsTagTwo = newsBean.getTagTwoOrigin();
            // The extra tag has no separate original form, so the same value is used in both
            // branches.
            newsTagMore = newsBean.getTagMore();

        }else{
            if (isNeedTranslate) {
                NewsAdapterHolder.getTvNewsTransLeft(holder).setVisibility(View.VISIBLE);
                NewsAdapterHolder.getTvNewsTransTitle(holder).setText(context.getResources().getString(R.string.tv_show_origin));
            }else{
                NewsAdapterHolder.getTvNewsTransLeft(holder).setVisibility(View.GONE);
                NewsAdapterHolder.getTvNewsTransTitle(holder).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(newsBean.getNewsTitle())){
                title = newsBean.getNewsTitle();
            }
            if (!TextUtils.isEmpty(newsBean.getNewsText())){
                content = newsBean.getNewsText();
            }
            newsTagOne = newsBean.getTagOne();
            newsTagTwo = newsBean.getTagTwo();
            newsTagMore = newsBean.getTagMore();
        }
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        // Tag two and the extra tag are shown only when tag one is non-empty; for example tag one
        // empty and tag two set hides all three.
        if (!TextUtils.isEmpty(newsTagOne)) {
            holder.tvNewsTagOne.setText(newsTagOne);
            holder.tvNewsTagOne.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(newsTagTwo)) {
                holder.tvNewsTagTwo.setVisibility(View.VISIBLE);
                holder.tvNewsTagTwo.setText(newsTagTwo);
            } else {
                holder.tvNewsTagTwo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(newsTagMore)) {
                holder.tvNewsTagMore.setText(newsTagMore);
                holder.tvNewsTagMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvNewsTagMore.setVisibility(View.GONE);
            }


        }else{
            holder.tvNewsTagOne.setVisibility(View.GONE);
            holder.tvNewsTagTwo.setVisibility(View.GONE);
            holder.tvNewsTagMore.setVisibility(View.GONE);
        }

        holder.tvNewsCount.setText(newsBean.getReadsShowCount());



        String newImgUrl = newsBean.getImageUrl();
        // An empty URL hides the background image; otherwise it is loaded with the item background
        // shape as placeholder and then made visible.
        if (TextUtils.isEmpty(newImgUrl)) {
            holder.ivNewsBg.setVisibility(View.GONE);
        } else {
            GDTool.getInstance().loadUrlImageWithCache(context,
                    newImgUrl,
                    true,
                    R.drawable.shape_news_item_bg,
                    holder.ivNewsBg);
            holder.ivNewsBg.setVisibility(View.VISIBLE);
        }

        final String sentiment = newsBean.getSentiment();
        final String productId = newsBean.getProductId();

        // The product block appears only when sentiment is non-empty, not "2", and a product id
        // exists. With sentiment "1" every part is selected and the name gets the call label; any
        // other value, such as "3", unselects them and uses the put label.
        if (!"2".equals(sentiment) && !TextUtils.isEmpty(sentiment) && !TextUtils.isEmpty(productId) ){
            NewsAdapterHolder.getViewProductBg(holder).setVisibility(View.VISIBLE);
            holder.tvProductName.setVisibility(View.VISIBLE);
            holder.tvNewsProductPrice.setVisibility(View.VISIBLE);
            holder.ivProductStatus.setVisibility(View.VISIBLE);
            holder.tvNewsProductPrice.setText(newsBean.getPrice());
            String productName = newsBean.getProductName();
            if ("1".equals(sentiment)) {
                NewsAdapterHolder.getViewProductBg(holder).setSelected(true);
                holder.tvProductName.setSelected(true);
                holder.tvNewsProductPrice.setSelected(true);
                holder.tvProductName.setText(String.format("%s %s", context.getResources().getString(R.string.tv_call), productName));
                holder.ivProductStatus.setSelected(true);
            } else {
                NewsAdapterHolder.getViewProductBg(holder).setSelected(false);
                holder.tvProductName.setSelected(false);
                holder.tvNewsProductPrice.setSelected(false);
                holder.tvProductName.setText(String.format("%s %s", context.getResources().getString(R.string.tv_put), productName));
                holder.ivProductStatus.setSelected(false);
            }
        }else{
            NewsAdapterHolder.getViewProductBg(holder).setVisibility(View.GONE);
            holder.tvProductName.setVisibility(View.GONE);
            holder.tvNewsProductPrice.setVisibility(View.GONE);
            holder.ivProductStatus.setVisibility(View.GONE);
        }

        holder.tvNewsTime.setText(newsBean.getShowTime());


        // Same like rendering as the "like" payload path, so a partial refresh and a full bind
        // look identical.
        if ("1".equals(newsBean.getUserLikes())) {
            holder.ivLike.setSelected(true);
            holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ivLike.setSelected(false);
            holder.tvLikeCount.setTextColor(context.getResources().getColor(R.color.color_859FC0));
        }
        holder.tvLikeCount.setText(String.format("%s %s", context.getResources().getString(R.string.tv_like_it), newsBean.getLikesShowCount()));
        // Listeners are replaced on each full bind, and each one captures the bean bound at that
        // moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail callback fires only when the bean has a news URL, but the click is
                // tracked either way.
                if (!TextUtils.isEmpty(newsBean.getNewsUrl())) {
                    if (itemClick != null) {
                        itemClick.openNewsDetailAct(newsBean);
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        holder.tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the count forwards to the like icon, so both go through one like
                // handler.
                holder.ivLike.callOnClick();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Sends the requested new state, the opposite of the icon's current selection,
                    // plus the holder's current position, which is RecyclerView.NO_POSITION (-1)
                    // if the row is no longer in the adapter.
                    itemClick.onClickLikeView(holder.getAdapterPosition(), newsBean, !holder.ivLike.isSelected());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        NewsAdapterHolder.getViewProductBg(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(newsBean.getProductId())) {
                    if (itemClick != null) {
                        // Passes the product label as currently displayed, that is the call or put
                        // label followed by the product name.
                        itemClick.openProductDetail(newsBean,holder.tvProductName.getText().toString());
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        NewsAdapterHolder.getTvNewsTransLeft(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left switch view forwards to the title switch so both share one click path.
                NewsAdapterHolder.getTvNewsTransTitle(holder).callOnClick();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        NewsAdapterHolder.getTvNewsTransTitle(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null){
                    // The adapter does not flip isLngIsOrigin itself; the listener is told which
                    // row and bean were tapped and handles the switch.
                    itemClick.newsTransLanguageClick(holder.getAdapterPosition(),newsBean);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });


    }


    /**
     * Host callbacks for row taps; the adapter invokes them only on clicks, each after a null
     * check on the listener.
     */
    public interface OnNewAdapterItemClick {
        void openNewsDetailAct(LaliNewsBean newsBean);

        void openProductDetail(LaliNewsBean newsBean,String title);

        void onClickLikeView(int pos, LaliNewsBean newsBean, boolean isLike);

        void newsTransLanguageClick(int adapterPosition, LaliNewsBean newsBean);
    }
}
