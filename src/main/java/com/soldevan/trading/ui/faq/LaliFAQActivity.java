/*
 * Shows FAQ questions in four categories (Trade, Deposit, Withdraw, Other), read on a background
 * thread from an XML pull parser that CountryUtils picks by the user's country and language. Each
 * category keeps a full list and a visible child list bound to its adapter; the arrow buttons
 * switch the child list between the first four items and all items. Typing in the search box
 * filters questions from the four full lists on an io thread and shows the matches in a separate
 * list, and the search button highlights the typed text in them. Tapping any item opens
 * LaliFAQDetailActivity with that item and its whole category as JSON.
 */
package com.soldevan.trading.ui.faq;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.AQBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.databinding.LayoutFaqBinding;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.utils.CountryUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class LaliFAQActivity extends LaliBaseActivity {
    private LayoutFaqBinding binding;
    /**
     * Each category adapter renders its child list, not the full list, so collapsing or expanding
     * only rewrites the child list and notifies.
     */
    private QuickAdapter<AQBean.FAQItemBean> tradeAdapter;
    private QuickAdapter<AQBean.FAQItemBean> depositAdapter;
    private QuickAdapter<AQBean.FAQItemBean> withdrawalAdapter;
    private QuickAdapter<AQBean.FAQItemBean> otherAdapter;
    private QuickAdapter<AQBean.FAQItemBean> searchAdapter;
    /**
     * Full per-category lists, filled by parseFAQList on its worker thread; the search filter
     * reads these, so items hidden in a collapsed category can still be found.
     */
    private List<AQBean.FAQItemBean> tradeList;
    private List<AQBean.FAQItemBean> depositList;
    private List<AQBean.FAQItemBean> withdrawalList;
    private List<AQBean.FAQItemBean> otherList;
    /**
     * Visible subsets wrapped by the category adapters; notifyData clears and refills them in
     * place, so the adapters must keep these same list instances.
     */
    private List<AQBean.FAQItemBean> tradeListChild;
    private List<AQBean.FAQItemBean> depositListChild;
    private List<AQBean.FAQItemBean> withdrawalListChild;
    private List<AQBean.FAQItemBean> otherListChild;
    /**
     * Bound to searchAdapter; its items are the same objects as in the full lists, so setting
     * signText here also changes those shared objects.
     */
    private List<AQBean.FAQItemBean> searchList;
    /**
     * Stays null until parseFAQList assigns it on the worker thread, and is assigned only when a
     * user entity exists; getTargetBean scans it to find an item's category.
     */
    private List<AQBean> AQBeanList;

    @Override
    public int layoutResID() {
        return R.layout.layout_faq;
    }

    @Override
    public void setTitle() {
        if (binding != null) {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_faq));
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // initObj must run first: it sets binding and creates the child lists that the adapters in
        // initListView wrap.
        initObj();
        initListView();
    }

    @Override
    public void initListener() {
        binding.imgTradeArrow.setOnClickListener(this);
        binding.imgDepositArrow.setOnClickListener(this);
        binding.imgOtherArrow.setOnClickListener(this);
        binding.imgWithdrawalArrow.setOnClickListener(this);
        binding.btSearch.setOnClickListener(this);
        binding.tvSendMsg.setOnClickListener(this);
        binding.tvEmptySendMsg.setOnClickListener(this);
        // Only afterTextChanged acts, so the search reruns once per edit with the whole current
        // text.
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getSearchList(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A selected arrow means the category is expanded; each arrow flips its own state and
        // passes the new state with its category index 0 to 3 to notifyData.
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.img_trade_arrow) {
            binding.imgTradeArrow.setSelected(!binding.imgTradeArrow.isSelected());
            notifyData(0, binding.imgTradeArrow.isSelected(), tradeList);
        } else if (id == R.id.img_deposit_arrow) {
            binding.imgDepositArrow.setSelected(!binding.imgDepositArrow.isSelected());
            notifyData(1, binding.imgDepositArrow.isSelected(), depositList);
        } else if (id == R.id.img_withdrawal_arrow) {
            binding.imgWithdrawalArrow.setSelected(!binding.imgWithdrawalArrow.isSelected());
            notifyData(2, binding.imgWithdrawalArrow.isSelected(), withdrawalList);
        } else if (id == R.id.img_other_arrow) {
            binding.imgOtherArrow.setSelected(!binding.imgOtherArrow.isSelected());
            notifyData(3, binding.imgOtherArrow.isSelected(), otherList);
        } else if (id == R.id.bt_search) {
            // Clicks arriving in quick succession are dropped, as decided by ViewClickUtil.
            if (ViewClickUtil.isFastDoubleClick()) return;
            // Does not refilter; it only marks the results already produced by getSearchList for
            // highlighting.
            searchClick(binding.editSearch.getText().toString());
        } else if (id == R.id.tv_empty_send_msg || id == R.id.tv_send_msg) {//EMAIL
            // Both send-message views end up in emailClick, which only closes this screen.
            emailClick();
        }
    }


    private void initObj() {
        // baseBinding comes from the base activity and is cast to this layout's binding type.
        binding = (LayoutFaqBinding) baseBinding;
        tradeList = new ArrayList<>();
        depositList = new ArrayList<>();
        withdrawalList = new ArrayList<>();
        otherList = new ArrayList<>();
        tradeListChild = new ArrayList<>();
        depositListChild = new ArrayList<>();
        withdrawalListChild = new ArrayList<>();
        otherListChild = new ArrayList<>();
        searchList = new ArrayList<>();
    }


    /**
     * Builds four category adapters and one search adapter, attaches each to its RecyclerView,
     * then starts loading data.
     */
    private void initListView() {
        //Trade
        tradeAdapter = new QuickAdapter<AQBean.FAQItemBean>(tradeListChild) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_faq_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if (data != null) {
                    holder.setText(R.id.tv_content, data.question);
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                // The detail screen gets the tapped item under "obj" and the whole category
                // serialized by Gson under "data_json"; when no category of that type was parsed,
                // the tap does nothing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", data);
                // "Trade" must match the type string that parseFAQList sets on the category bean.
                AQBean targetBean = getTargetBean("Trade");
                if (targetBean == null) return;
                bundle.putString("data_json", GsonUtil.toJsonString(targetBean));
                startActivity(LaliFAQDetailActivity.class, bundle);
            }
        };
        //DEPOSIT
        depositAdapter = new QuickAdapter<AQBean.FAQItemBean>(depositListChild) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_faq_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if (data != null) {
                    holder.setText(R.id.tv_content, data.question);
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", data);
                AQBean targetBean = getTargetBean("Deposit");
                if (targetBean == null) return;
                bundle.putString("data_json", GsonUtil.toJsonString(targetBean));
                startActivity(LaliFAQDetailActivity.class, bundle);
            }
        };
        //WITHDRAWAL
        withdrawalAdapter = new QuickAdapter<AQBean.FAQItemBean>(withdrawalListChild) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_faq_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if (data != null) {
                    holder.setText(R.id.tv_content, data.question);
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", data);
                // Uses "Withdraw", the tag and type name used by the parser, not the "withdrawal"
                // spelling of the fields.
                AQBean targetBean = getTargetBean("Withdraw");
                if (targetBean == null) return;
                bundle.putString("data_json", GsonUtil.toJsonString(targetBean));
                startActivity(LaliFAQDetailActivity.class, bundle);
            }
        };
        //OTHER
        otherAdapter = new QuickAdapter<AQBean.FAQItemBean>(otherListChild) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_faq_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if (data != null) {
                    holder.setText(R.id.tv_content, data.question);
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", data);
                AQBean targetBean = getTargetBean("Other");
                if (targetBean == null) return;
                bundle.putString("data_json", GsonUtil.toJsonString(targetBean));
                startActivity(LaliFAQDetailActivity.class, bundle);
            }
        };

        //SEARCH
        searchAdapter = new QuickAdapter<AQBean.FAQItemBean>(searchList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_search_item;
            }

            @Override
            public void convert(VH holder, AQBean.FAQItemBean data, int position) {
                if (data != null) {
                    String question = data.question;
                    String signText = data.signText;
                    SpannableStringBuilder span = null;
                    // signText is non-empty only after the search button was pressed and before
                    // the next edit, since getSearchList resets it to an empty string; only then
                    // is the match coloured green.
                    if (!TextUtils.isEmpty(signText)) {
                        span = StringUtil.highlight(question, signText, getAppResource().getColor(R.color.color_text_green));
                    }
                    TextView tvContent = holder.getText(R.id.tv_content);
                    if (span != null) {
                        // The icon is hidden while the row is highlighted and shown again
                        // otherwise.
                        holder.getView(R.id.img_icon).setVisibility(View.GONE);
                        tvContent.setText(span);
                    } else {
                        holder.getView(R.id.img_icon).setVisibility(View.VISIBLE);
                        tvContent.setText(question);
                    }
                }
            }

            @Override
            public void itemClick(AQBean.FAQItemBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", data);
                // A search result can come from any category, so the lookup uses the type the
                // parser copied onto the item from its enclosing category tag.
                String type = data.type;
                AQBean targetBean = getTargetBean(type);
                if (targetBean == null) return;
                bundle.putString("data_json", GsonUtil.toJsonString(targetBean));
                startActivity(LaliFAQDetailActivity.class, bundle);
            }
        };

        binding.recycleFaqTrade.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleFaqTrade.setAdapter(tradeAdapter);
        binding.recycleDepositTrade.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleDepositTrade.setAdapter(depositAdapter);
        binding.recycleWithdrawalTrade.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleWithdrawalTrade.setAdapter(withdrawalAdapter);
        binding.recycleOtherTrade.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleOtherTrade.setAdapter(otherAdapter);


        binding.recycleSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleSearch.setAdapter(searchAdapter);

        //READ DATA
        parseFAQList();


    }

    /**
     * Linear scan returning the first category whose type equals the given string, or null when
     * none matches, for example before parsing has filled the list with that category.
     */
    private AQBean getTargetBean(String type) {
        for (int i = 0; i < AQBeanList.size(); i++) {
            AQBean aqBean = AQBeanList.get(i);
            if (type.equals(aqBean.type)) {
                return aqBean;
            }
        }
        return null;
    }

    /**
     * Fills the visible list of a category: the first four items when collapsed, all items when expanded.
     */
    private void notifyData(int pos, boolean isChecked, List<AQBean.FAQItemBean> sourceList) {
        // Indexes 0 to 3 select Trade, Deposit, Withdraw and Other; any other index changes
        // nothing.
        if (pos == 0) {
            tradeListChild.clear();
            if (!isChecked) {
                int count = 0;
                // Copies min(size, 4) items: a source of 10 items shows 4 when collapsed, a source
                // of 3 shows all 3.
                while (count < sourceList.size() && count < 4) {
                    tradeListChild.add(sourceList.get(count));
                    count++;
                }
            } else {
                // Expanded shows every item of the full list in its original order.
                tradeListChild.addAll(sourceList);
            }
            tradeAdapter.notifyDataSetChanged();
        } else if (pos == 1) {
            depositListChild.clear();
            if (!isChecked) {
                int count = 0;
                while (count < sourceList.size() && count < 4) {
                    depositListChild.add(sourceList.get(count));
                    count++;
                }
            } else {
                depositListChild.addAll(sourceList);
            }
            depositAdapter.notifyDataSetChanged();
        } else if (pos == 2) {
            withdrawalListChild.clear();
            if (!isChecked) {
                int count = 0;
                while (count < sourceList.size() && count < 4) {
                    withdrawalListChild.add(sourceList.get(count));
                    count++;
                }
            } else {
                withdrawalListChild.addAll(sourceList);
            }
            withdrawalAdapter.notifyDataSetChanged();
        } else if (pos == 3) {
            otherListChild.clear();
            if (!isChecked) {
                int count = 0;
                while (count < sourceList.size() && count < 4) {
                    otherListChild.add(sourceList.get(count));
                    count++;
                }
            } else {
                otherListChild.addAll(sourceList);
            }
            otherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty input returns with no change; otherwise every current result gets the typed text as
     * its highlight mark and the adapter redraws.
     */
    private void searchClick(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (searchList != null && searchList.size() >= 0) {
            for (int i = 0; i < searchList.size(); i++) {
                AQBean.FAQItemBean faqItemBean = searchList.get(i);
                faqItemBean.signText = content;
            }
            searchAdapter.notifyDataSetChanged();
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void getSearchList(String content) {
        // Clears highlight marks from the previous results first, so a highlight disappears as
        // soon as the text is edited.
        for (int i = 0; i < searchList.size(); i++) {
            AQBean.FAQItemBean itemBean = searchList.get(i);
            itemBean.signText = "";
        }
        // Empty text empties the result list and hides the whole search panel.
        if (TextUtils.isEmpty(content)) {
            searchList.clear();
            searchAdapter.notifyDataSetChanged();
            binding.layoutSearchList.setVisibility(View.GONE);
            return;
        }
        binding.layoutSearchList.setVisibility(View.VISIBLE);
        // The filter runs on an io thread and the result is delivered on the main thread, where
        // searchList and the views are changed.
        Observable.create(new ObservableOnSubscribe<List<AQBean.FAQItemBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AQBean.FAQItemBean>> emitter) throws Exception {
                List<AQBean.FAQItemBean> tempList = new ArrayList<>();
                for (AQBean.FAQItemBean bean : tradeList) {
                    // Case-insensitive substring match on the question only: typing "deposit"
                    // matches "How do I Deposit money?".
                    boolean contains = bean.question.toLowerCase().contains(content.toLowerCase());
                    if (contains) {
                        tempList.add(bean);
                    }
                }
                for (AQBean.FAQItemBean bean : depositList) {
                    boolean contains = bean.question.toLowerCase().contains(content.toLowerCase());
                    if (contains) {
                        tempList.add(bean);
                    }
                }
                for (AQBean.FAQItemBean bean : withdrawalList) {
                    boolean contains = bean.question.toLowerCase().contains(content.toLowerCase());
                    if (contains) {
                        tempList.add(bean);
                    }
                }
                for (AQBean.FAQItemBean bean : otherList) {
                    boolean contains = bean.question.toLowerCase().contains(content.toLowerCase());
                    if (contains) {
                        tempList.add(bean);
                    }
                }
                // Results keep category order Trade, Deposit, Withdraw, Other, then the order
                // within each list.
                emitter.onNext(tempList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AQBean.FAQItemBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<AQBean.FAQItemBean> list) {
                        // The old results are cleared before the new ones are added, so each
                        // search replaces the previous list.
                        searchList.clear();
                        // No match shows the empty layout and hides the result container; any
                        // match does the reverse.
                        if (list != null && list.size() <= 0) {
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                            binding.layoutSearchListContainer.setVisibility(View.GONE);
                        } else {
                            searchList.addAll(list);
                            binding.layoutEmpty.setVisibility(View.GONE);
                            binding.layoutSearchListContainer.setVisibility(View.VISIBLE);
                        }
                        searchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * EMAIL
     */
    private void emailClick() {
        // Closes this activity; nothing else is sent.
        finish();
    }


    /**
     * Builds the category beans and fills the full lists on a new thread, then fills the child
     * lists and refreshes the adapters on the UI thread.
     */
    private void parseFAQList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
                // Without a user entity nothing is parsed and AQBeanList is left unassigned.
                if (userEntity == null) return;
                // CountryUtils chooses the XML source from the user's country and language.
                XmlPullParser faqXmlList = CountryUtils.parseFAQList(userEntity.getCountry(), userEntity.getLanguage());
                AQBeanList = new ArrayList<>();
                try {
                    // The parse is a state machine: a category start tag opens a new bean and item
                    // list, item, q and a fill the current item, an item end tag adds it to the
                    // current list, and a category end tag stores the list on the bean.
                    int eventType = faqXmlList.getEventType();
                    AQBean aqBean = null;
                    List<AQBean.FAQItemBean> faqList = null;
                    AQBean.FAQItemBean faqItemBean = null;
                    // next() at the loop end advances one event at a time until the end of the
                    // document.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        String nodeName = faqXmlList.getName();
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if ("Trade".equals(nodeName)) {
                                    aqBean = new AQBean();
                                    faqList = new ArrayList<>();
                                    aqBean.type = "Trade";
                                    aqBean.typeSource = R.mipmap.ic_trade_faq;
                                } else if ("Deposit".equals(nodeName)) {
                                    aqBean = new AQBean();
                                    faqList = new ArrayList<>();
                                    aqBean.type = "Deposit";
                                    aqBean.typeSource = R.mipmap.ic_deposit_faq;
                                } else if ("Withdraw".equals(nodeName)) {
                                    aqBean = new AQBean();
                                    faqList = new ArrayList<>();
                                    aqBean.type = "Withdraw";
                                    aqBean.typeSource = R.mipmap.ic_withdrawal_faq;
                                } else if ("Other".equals(nodeName)) {
                                    aqBean = new AQBean();
                                    faqList = new ArrayList<>();
                                    aqBean.type = "Other";
                                    aqBean.typeSource = R.mipmap.ic_other_faq;
                                } else if ("item".equals(nodeName)) {
                                    faqItemBean = new AQBean.FAQItemBean();
                                    if (aqBean != null) {
                                        // Items copy their category's type so search results can
                                        // find their category later.
                                        faqItemBean.type = aqBean.type;
                                    }
                                } else if ("q".equals(nodeName)) {
                                    if (faqItemBean != null) {
                                        // nextText reads the element's text content and leaves the
                                        // parser on its end tag.
                                        faqItemBean.question = faqXmlList.nextText();
                                    }
                                } else if ("a".equals(nodeName)) {
                                    if (faqItemBean != null) {
                                        faqItemBean.answer = faqXmlList.nextText();
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if ("Trade".equals(nodeName)) {
                                    if (aqBean != null) {
                                        aqBean.faqList = faqList;
                                        AQBeanList.add(aqBean);
                                    }
                                } else if ("Deposit".equals(nodeName)) {
                                    if (aqBean != null) {
                                        aqBean.faqList = faqList;
                                        AQBeanList.add(aqBean);
                                    }
                                } else if ("Withdraw".equals(nodeName)) {
                                    if (aqBean != null) {
                                        aqBean.faqList = faqList;
                                        AQBeanList.add(aqBean);
                                    }
                                } else if ("Other".equals(nodeName)) {
                                    if (aqBean != null) {
                                        aqBean.faqList = faqList;
                                        AQBeanList.add(aqBean);
                                    }
                                } else if ("item".equals(nodeName)) {
                                    if (faqItemBean != null) {
                                        // An item joins the list of the category most recently
                                        // opened.
                                        faqList.add(faqItemBean);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        //EVENT TYPE
                        eventType = faqXmlList.next();
                    }
                    // Copies each parsed category into its full list; a category that appears
                    // twice ends up with only the last copy, because of the clear before addAll.
                    if (AQBeanList != null) {
                        for (AQBean bean : AQBeanList) {
                            if ("Other".equals(bean.type)) {
                                otherList.clear();
                                otherList.addAll(bean.faqList);
                            } else if ("Trade".equals(bean.type)) {
                                tradeList.clear();
                                tradeList.addAll(bean.faqList);
                            } else if ("Deposit".equals(bean.type)) {
                                depositList.clear();
                                depositList.addAll(bean.faqList);
                            } else if ("Withdraw".equals(bean.type)) {
                                withdrawalList.clear();
                                withdrawalList.addAll(bean.faqList);
                            }
                        }
                    }
                    // Shows each category collapsed, with at most four items. This fills the child
                    // lists and refreshes the adapters on the UI thread.
                    runOnUiThread(() -> {
                        notifyData(0, false, tradeList);
                        notifyData(1, false, depositList);
                        notifyData(2, false, withdrawalList);
                        notifyData(3, false, otherList);
                    });
                } catch (Exception e) {
                    // A parse failure is only logged; lists keep whatever was filled before the
                    // exception.
                    e.printStackTrace();
                }
                // Runs after both success and failure, refreshing all four category adapters once
                // more.
                runOnUiThread(() -> {
                    tradeAdapter.notifyDataSetChanged();
                    withdrawalAdapter.notifyDataSetChanged();
                    depositAdapter.notifyDataSetChanged();
                    otherAdapter.notifyDataSetChanged();
                });
            }
        }).start();
    }
}
