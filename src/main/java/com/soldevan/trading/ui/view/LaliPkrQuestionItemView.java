/*
 * An expandable question row that inflates its title, content, arrow and divider into itself and
 * opens or closes the content on each tap. setContent fills in the texts.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;

/**
 * PKR页面问题引导界面
 */
public class LaliPkrQuestionItemView extends LinearLayout {

    private TextView tv_title,tv_content;

    private ImageView iv_arrow;

    private View view_line;

    private boolean viewLineIsShow =false;

    public LaliPkrQuestionItemView(Context context) {
        this(context, null);
    }


    public LaliPkrQuestionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the returned view is this layout and the click listener covers
        // the whole row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_view_pkr_question_layout,this, true);

        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        iv_arrow = itemView.findViewById(R.id.iv_arrow);
        view_line = itemView.findViewById(R.id.view_line);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of the content decides the direction. Collapsing turns the arrow
                // back to 0, hides the content and makes the divider INVISIBLE so it keeps its
                // space. Expanding turns the arrow 180 degrees and shows the divider only when
                // viewLineIsShow is true.
                if(tv_content.getVisibility() == VISIBLE){
                    iv_arrow.setRotation(0);
                    tv_content.setVisibility(GONE);
                    view_line.setVisibility(INVISIBLE);
                }else{
                    iv_arrow.setRotation(180);
                    tv_content.setVisibility(VISIBLE);
                    if(viewLineIsShow){
                        view_line.setVisibility(VISIBLE);
                    }else{
                        view_line.setVisibility(INVISIBLE);
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * 设置内容
     */
    public void setContent(String title,String content){
        // Skips silently if either text view was not found in the inflated layout.
        if(tv_title != null && tv_content != null) {
            tv_title.setText(title);
            tv_content.setText(content);
        }
    }
}
