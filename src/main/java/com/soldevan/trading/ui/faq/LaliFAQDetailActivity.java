/*
 * Shows one FAQ entry's question and answer and, below it, the other questions from the same FAQ
 * set as a tappable list. The whole set arrives as JSON in the "data_json" extra and the chosen
 * entry as a serialized object in "obj". Tapping a listed question makes it the current entry,
 * redraws the header text and rebuilds the list from the same JSON, so the newly shown question
 * drops out and the previous one comes back.
 */
package com.soldevan.trading.ui.faq;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.beanlib.net.lali_user.AQBean;
import com.soldevan.trading.databinding.LayoutFaqDetailBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LaliFAQDetailActivity extends LaliBaseActivity {
    private LayoutFaqDetailBinding binding;
    private QuickAdapter<AQBean.FAQItemBean> mAdapter;
    /**
     * Backing list handed to the adapter; notifyList clears and refills this same list in place,
     * so the adapter keeps seeing it.
     */
    private List<AQBean.FAQItemBean> faqBeanList;
    /**
     * Raw JSON kept for the life of the screen so that every tap can parse the full set again.
     */
    private String faqJson;
    /**
     * Entry currently shown at the top; its question is the one filtered out of the list.
     */
    private AQBean.FAQItemBean faqItemBean;

    @Override
    public int layoutResID() {
        return R.layout.layout_faq_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = (LayoutFaqDetailBinding) baseBinding;
        if(getIntent().getExtras()!=null){
             faqJson = getIntent().getExtras().getString("data_json","");
            faqItemBean = (AQBean.FAQItemBean) getIntent().getExtras().getSerializable("obj");
            // The header text can be filled before the adapter exists because the private initData
            // overload touches only the binding.
            initData(faqItemBean);
        }
        faqBeanList = new ArrayList<>();
        mAdapter = new QuickAdapter<AQBean.FAQItemBean>(faqBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return  R.layout.view_faq_detail_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if(data != null){
                    holder.setText(R.id.tv_faq_solution,data.question);
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                // The current entry must change before notifyList runs, so that the filter
                // compares against the tapped question.
                faqItemBean = data;
                initData(faqItemBean);
                notifyList(faqJson);
            }
        };
        binding.recycleDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDetail.setAdapter(mAdapter);
        notifyList(faqJson);
        // The scroll is posted so it runs after the newly filled list has been laid out.
        scrollToTop();
    }


    @Override
    public void initListener() {

    }

    @Override
    public void setTitle() {
        try {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_faq));
        }catch (Exception e){

        }
    }

    private void notifyList(String e) {
        // Without JSON or a current entry nothing is parsed, and the list stays empty.
        if (TextUtils.isEmpty(e)) return;
        if (faqItemBean == null) return;
        AQBean aqBean = GsonUtil.fromJson(e, AQBean.class);
        if (faqBeanList == null) {
            faqBeanList = new ArrayList<>();
        }
        faqBeanList.clear();
        for (AQBean.FAQItemBean item : aqBean.faqList) {
            String question = item.question;
            // Entries with an empty question, and any entry whose question text equals the shown
            // one, are skipped; for questions A, B and C with B shown, the list holds A and C.
            if (!TextUtils.isEmpty(question) && !question.equals(faqItemBean.question)) {
                faqBeanList.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void scrollToTop() {
        if (binding.scrollView != null) {
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }


    private void initData(AQBean.FAQItemBean data) {
        // An empty question or answer leaves the previous text in its view rather than clearing
        // it.
        if(data!=null) {
            String question = data.question;
            if (!TextUtils.isEmpty(question)) {
                binding.tvQuestion.setText(question);
            }
            String answer = data.answer;
            if (!TextUtils.isEmpty(answer)) {
                binding.tvAns.setText(answer);
            }
        }
    }
}
