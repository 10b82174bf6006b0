/*
 * Shows a dialog for choosing one trading product from a category list and a product list, and
 * hands the chosen product to a listener when Apply is pressed. initViewBySelf builds the views
 * and both adapters, then calls requestProductList; the HomePresent callback passes the response
 * to dealNetData, which resolves each category's product ids into beans, splits them into
 * per-category lists via dealProductList and fills the visible list via loadCompleteData. Category
 * taps and search text both go through searchResult, searchResultByCategory and refreshChildList,
 * which rewrite laliProductShowList, the list adapterProduct reads. The current choice is kept in
 * each bean's select flag together with currentProductId and mSelectProduct. initViewBySelf must
 * run before any data or search method, because it creates the lists and adapters they use.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProducuTypeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.iter.ILoadImageCallBack;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqProductListBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.utils.ProductAccuracyUtils;
import com.soldevan.trading.utils.ProductIconUtils;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks on its own buttons through onClick. The chosen product reaches the caller only
 * through onItemClickListener, and only when Apply is pressed.
 */
public class LaliProductListNewActivity extends BaseNormalDialog implements View.OnClickListener {
    private ConstraintLayout layout_parent;
    private TextView tvApply, tvCancel, tvErrorRetry, tvErrorCancel;
    private LaLiRelativeLayout layoutLoadingAndError;
    private RelativeLayout layout_loading_and_error;
    private LaLiLinearLayout viewLoadingLayout;
    private LottieAnimationView viewLottieStar;
    private LaLiLinearLayout tvEmpty;
    private LaliClearEditText editSearch;
    private HomePresent dataPresent;
    private RecyclerView recyclerCategery, recyclerProduct;
    /**
     * Reads productTypeList, so that list is cleared and refilled in place rather than replaced.
     */
    private QuickAdapter<LaliNewProducuTypeBean> adapterCategery;
    private QuickAdapter<LaliProductBean> adapterProduct;
    /**
     * Categories in server order, as filled by dealNetData. The first entry supplies the products
     * shown after a load.
     */
    private List<LaliNewProducuTypeBean> productTypeList;
    /**
     * Products of the first category, copied in by dealNetData and read by loadCompleteData.
     */
    private List<LaliProductBean> laliProductList;
    /**
     * Backing list of adapterProduct. Every refresh clears and refills this same object so the
     * adapter keeps seeing the current rows.
     */
    private List<LaliProductBean> laliProductShowList = new ArrayList<>(); // 分类数据
    /**
     * Product type key of the highlighted tab. It picks which per-category list searchResult shows
     * and is compared in the category adapter's convert.
     */
    private String seletCategery = PRODUCT_TYPE_POPULAR;
    private int currentPage = 1;
    /**
     * Stays -1 until a row is marked selected, either by binding a selected row or by
     * refreshChildList and loadCompleteData finding currentProductId.
     */
    public int selectPosition = -1;
    /**
     * Id to highlight whenever a list is rebuilt. It starts as the constructor argument and is
     * updated by product clicks and by binding a selected row.
     */
    private String currentProductId;
    /**
     * Category keys compared with getProductType(). Each one maps to a display string, an icon
     * selector and one of the per-category lists below.
     */
    public static final String PRODUCT_TYPE_POPULAR = "Popular";
    public static final String PRODUCT_TYPE_CURRENCIES = "Currencies";
    public static final String PRODUCT_TYPE_CRYPTO = "Crypto";
    public static final String PRODUCT_TYPE_COMMODITIES = "Commodities";
    public static final String PRODUCT_TYPE_INDICES = "Indices";
    public static final String PRODUCT_TYPE_STOCKS = "Stocks";
    Typeface normalFont, boldFont;
    /**
     * These hold resolved colour ints from ContextCompat.getColor, not resource ids.
     */
    public int flashColorRes;
    public int classicColorRes;

    /**
     * Filled by dealProductList from the matching category. A bean is the same object in every
     * list that contains its id, because all lists draw from one id map.
     */
    private List<LaliProductBean> listCurrencies;
    private List<LaliProductBean> listCryptoList;
    private List<LaliProductBean> listCommodities;
    private List<LaliProductBean> listStocks;
    private List<LaliProductBean> listIndices;
    private List<LaliProductBean> listPopular;
    /**
     * Reused buffer for search hits. It is cleared at the start of each search and then copied
     * into laliProductShowList.
     */
    private List<LaliProductBean> searchResultList;

    /**
     * The product Apply reports. It stays null until a row has been marked selected.
     */
    private LaliProductBean mSelectProduct;

    /**
     * Called with mSelectProduct when Apply is pressed. The value may be null if no row was ever
     * selected.
     */
    public interface OnItemClickListener {
        void onItemClick(LaliProductBean item);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The dialog uses the style_dialog theme. productId is the product highlighted once the list
     * loads, when it matches a loaded product's id.
     */
    public LaliProductListNewActivity(Context context, String productId) {
        super(context, R.style.style_dialog);
        this.currentProductId = productId;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_product_list;
    }

    @Override
    public void initView() {
        // The window is null before the dialog is attached, so the flags are applied only when it
        // exists.
        Window window = getWindow();
        if (window != null) {
            // The keyboard stays hidden when the dialog opens and appears only after the search
            // field is tapped.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View decorView = window.getDecorView();
            // Lets the content lay out behind the system bars with stable insets.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Loads each typeface only once, so repeated calls reuse the cached Typeface objects.
     */
    public void initFonts() {
        if (normalFont == null) {
            normalFont = ResourcesCompat.getFont(context, R.font.roboto_normal);
        }
        if (boldFont == null) {
            boldFont = ResourcesCompat.getFont(context, R.font.roboto_bold);
        }
    }

    /**
     * Must run before data arrives. It creates the lists and adapters that dealNetData,
     * searchResult and the callbacks write to, and it ends by starting the first network request.
     */
    public void initViewBySelf() {
        initFonts();
        flashColorRes = ContextCompat.getColor(LaliApplication.getLaliInstance(), R.color.color_EF45FF);
        classicColorRes = ContextCompat.getColor(LaliApplication.getLaliInstance(), R.color.color_blue);
        // A tap on the outer area closes the dialog. Clicks on layout_parent are handled by
        // onClick, so taps inside the panel reach this handler only where no child listener takes
        // them.
        findViewById(R.id.layout_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        dataPresent = new HomePresent();
        layout_parent = (ConstraintLayout) findViewById(R.id.layout_parent);
        // Pushes the panel down by one fifth of the value ScreenUtil.Height returns. For example,
        // a height of 2000 gives a 400 px top margin.
        int height = ScreenUtil.Height(context);
        height = height / 5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, height, 0, 0);
        layout_parent.setLayoutParams(params);

        tvApply = (TextView) findViewById(R.id.tv_product_apply);
        tvCancel = (TextView) findViewById(R.id.tv_product_cancel);
        tvErrorRetry = (TextView) findViewById(R.id.tv_retry);
        tvErrorCancel = (TextView) findViewById(R.id.tv_error_cancel);
        layout_loading_and_error = (RelativeLayout) findViewById(R.id.layout_loading_and_error);
        viewLoadingLayout = (LaLiLinearLayout) findViewById(R.id.view_loading_layout);
        viewLottieStar = (LottieAnimationView) findViewById(R.id.view_lottie_star);
        editSearch = (LaliClearEditText) findViewById(R.id.edit_search);
        layoutLoadingAndError = (LaLiRelativeLayout) findViewById(R.id.layout_loading_and_error);
        tvEmpty = (LaLiLinearLayout) findViewById(R.id.tv_empty);
        productTypeList = new ArrayList<>();
        laliProductList = new ArrayList<>();
        if (laliProductShowList == null) {
            laliProductShowList = new ArrayList<>();
        }
        recyclerCategery = (RecyclerView) findViewById(R.id.recycle_categery);
        recyclerProduct = (RecyclerView) findViewById(R.id.recycle_product);
        recyclerCategery.setLayoutManager(new LinearLayoutManager(context));
        recyclerProduct.setLayoutManager(new LinearLayoutManager(context));
        tvApply.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvErrorRetry.setOnClickListener(this);
        tvErrorCancel.setOnClickListener(this);
        layout_loading_and_error.setOnClickListener(this);
        layout_parent.setOnClickListener(this);
        // Only afterTextChanged acts, so every edit re-filters the current category with the full
        // text.
        editSearch.setOnSearchTextChangeListener(new LaliClearEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchResult(s.toString());
            }
        });
        // Hides the keyboard when the search field loses focus. A null window token is ignored in
        // hideSoftInput.
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideSoftInput(v.getWindowToken());
                }
            }
        });
        adapterCategery = new QuickAdapter<LaliNewProducuTypeBean>(productTypeList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dialog_product_categery_item;
            }

            @Override
            public void convert(VH holder, LaliNewProducuTypeBean item, int position) {
                if (item != null) {
                    String productType = item.getProductType();
                    // A product type outside the six keys gets an empty title and keeps whatever
                    // icon background the recycled row had.
                    String showTitle = "";
                    if (PRODUCT_TYPE_POPULAR.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_all_low_low);
                    } else if (PRODUCT_TYPE_CURRENCIES.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_currencies);
                    } else if (PRODUCT_TYPE_CRYPTO.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_crypto);
                    } else if (PRODUCT_TYPE_COMMODITIES.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_commodities);
                    } else if (PRODUCT_TYPE_INDICES.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_indices);
                    } else if (PRODUCT_TYPE_STOCKS.equals(productType)) {
                        showTitle = getAppResource().getString(R.string.tv_stocks);
                    }
                    TextView name = holder.getText(R.id.tv_name);
                    name.setText(showTitle);
                    // getProductType() must not be null here. The selected tab is drawn selected
                    // in bold with its divider hidden, and other tabs use the normal font with a
                    // visible divider.
                    if (productType.equals(seletCategery)) {
                        holder.getConvertView().setSelected(true);
                        holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                        name.setTypeface(boldFont);
                    } else {
                        holder.getConvertView().setSelected(false);
                        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        name.setTypeface(normalFont);
                    }
                    if (PRODUCT_TYPE_POPULAR.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_all));
                    } else if (PRODUCT_TYPE_CURRENCIES.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_currencies));
                    } else if (PRODUCT_TYPE_CRYPTO.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_crypto));
                    } else if (PRODUCT_TYPE_COMMODITIES.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_commodities));
                    } else if (PRODUCT_TYPE_INDICES.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_indices));
                    } else if (PRODUCT_TYPE_STOCKS.equals(productType)) {
                        holder.getText(R.id.tv_icon).setBackground(getAppResource().getDrawable(R.drawable.selector_product_stocks));
                    }
                }
            }

            @Override
            public void itemClick(LaliNewProducuTypeBean item, int position) {
                // Re-runs the search with the current text, so the filter carries over to the new
                // tab. notifyDataSetChanged on this adapter then redraws every tab's selected
                // state.
                seletCategery = item.getProductType();
                String str = editSearch.getText().toString();
                searchResult(str);
                notifyDataSetChanged();
            }
        };
        // Built on laliProductShowList itself, so the rows always show whatever that list holds at
        // the time of notification.
        adapterProduct = new QuickAdapter<LaliProductBean>(laliProductShowList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dialog_product_item;
            }

            @Override
            public void convert(VH holder, LaliProductBean item, int position) {
                if (item != null) {
                    // Rows with status "01" or "02" are drawn as closed: the profit is hidden, a
                    // closed label appears and the row is half transparent. Product clicks on such
                    // rows are ignored.
                    if ("01".equals(item.getIsLimited()) || "02".equals(item.getIsLimited())) {/*已关闭*/
                        holder.getView(R.id.tv_profit).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.layout_status).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_statues).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_statues, getAppResource().getString(R.string.tv_closed));
                        String nextDay = item.getNextDay();
                        if (TextUtils.isEmpty(nextDay)) {
                            holder.getText(R.id.tv_time).setVisibility(View.GONE);
                        } else {
                            // nextDay must be numeric text, since Long.parseLong throws otherwise.
                            // The value is formatted by TimeUtil and an empty value hides the time
                            // view.
                            String time = TimeUtil.getMMDDAndTimeNoSecondWithAPM(Long.parseLong(nextDay));
                            holder.setText(R.id.tv_time, time);
                            holder.getText(R.id.tv_time).setVisibility(View.VISIBLE);
                        }
                        holder.getConvertView().setAlpha(0.5f);
                    } else {
                        holder.getView(R.id.layout_status).setVisibility(View.GONE);
                        holder.getView(R.id.tv_profit).setVisibility(View.VISIBLE);
                        holder.getConvertView().setAlpha(1.0f);
                        TextView tvProfit = holder.getText(R.id.tv_profit);
                        String profit = item.getProfit();
                        // An empty profit is treated as "0" so both numeric parses below succeed.
                        // Any other value must be numeric text.
                        if (TextUtils.isEmpty(profit)) {/*为空时显示0*/
                            profit = "0";
                        }
                        double incentive = Double.parseDouble(profit);
                        incentive = incentive * 100;
                        // Colour bands use the profit as a percentage. For example, 0.85 gives 85,
                        // white on blue; 0.5 gives 50, blue outline; 0.3 gives 30, hint colour.
                        if (incentive >= 80) {
                            tvProfit.setTextColor(getAppResource().getColor(R.color.white));
                            tvProfit.setBackgroundResource(R.drawable.view_bg_blue);
                        } else if (incentive < 80 && incentive >= 50) {
                            tvProfit.setTextColor(getAppResource().getColor(R.color.color_blue));
                            tvProfit.setBackgroundResource(R.drawable.view_bg_blue_stroke);
                        } else {
                            tvProfit.setTextColor(getAppResource().getColor(R.color.color_text_hint_light));
                            tvProfit.setBackgroundResource(R.drawable.view_btn_cancel);
                        }
                        // Formatting goes through BigDecimal to avoid double rounding noise. For
                        // example, 0.12345 becomes 12.34500, HALF_DOWN to 12.34 and shows
                        // "12.34%". For 1, 100.00 strips to 1E+2, and toPlainString prints "100%".
                        BigDecimal dePositionFirst = new BigDecimal(profit);
                        BigDecimal mul = dePositionFirst.multiply(new BigDecimal(100));
                        mul = mul.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        mul = new BigDecimal("" + mul).stripTrailingZeros();
                        tvProfit.setText(mul.toPlainString() + "%");
                    }
                    // Binding a selected row also records it as the current choice. After
                    // updateSelectProduct, mSelectProduct, currentProductId and selectPosition
                    // catch up only when the adapter rebinds that row.
                    if (item.isSelect()) {/*设置当前item显示为选中状态*/
                        new StringBuilder().append("select position:").append(position);
                        holder.getConvertView().setSelected(true);
                        holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                        selectPosition = position;
                        currentProductId = item.getProductId();
                        mSelectProduct = item;
                    } else {
                        holder.getConvertView().setSelected(false);
                        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    }
                    String curPrice = item.getCurrentPrice();
                    if (TextUtils.isEmpty(curPrice)) {
                        holder.getText(R.id.tv_price).setVisibility(View.INVISIBLE);
                    } else {
                        holder.setText(R.id.tv_price, curPrice);
                        holder.getText(R.id.tv_price).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_name, item.getShowName());
                    ImageView productIcon = (ImageView) holder.getView(R.id.img_icon);
                    // The icon may come back either as a Bitmap or as a drawable resource id. Each
                    // case is applied to the same ImageView and any other type is ignored.
                    ProductIconUtils.getInstance().showProductIcon(context, productIcon, item.getSymbol(), new ILoadImageCallBack() {
                        @Override
                        public void onSuccessLocal(Object bitmap) {
                            if (bitmap instanceof Bitmap) {
                                Bitmap bmp = (Bitmap) bitmap;
                                if (productIcon != null)
                                    productIcon.setImageBitmap(bmp);
                            } else if (bitmap instanceof Integer) {
                                if (productIcon != null)
                                    productIcon.setImageResource((int) bitmap);
                            }
                        }
                    });
                }
            }

            @Override
            public void itemClick(LaliProductBean item, int position) {
                // Clicks whose position is beyond the current list are dropped. Closed products
                // cannot become the selection.
                if (position >= laliProductShowList.size()) return;
                if ("01".equals(item.getIsLimited()) || "02".equals(item.getIsLimited())) {/*已关闭*/
                    return;
                }
                // The id is stored before the flags change, so a later rebuild of any list
                // highlights the same product.
                currentProductId = item.getProductId();
                updateSelectProduct(position);
            }
        };
        recyclerCategery.setAdapter(adapterCategery);
        recyclerProduct.setAdapter(adapterProduct);
        adapterProduct.notifyDataSetChanged();
        adapterCategery.notifyDataSetChanged();
        listPopular = new ArrayList<>();
        listCommodities = new ArrayList<>();
        listCryptoList = new ArrayList<>();
        listCurrencies = new ArrayList<>();
        listStocks = new ArrayList<>();
        listIndices = new ArrayList<>();
        searchResultList = new ArrayList<>();
        // Runs once the adapters exist, so the response can fill them directly.
        requestProductList(false);
    }

    /**
     * Empty text shows the whole list of the selected category. An unknown category leaves the
     * visible list unchanged.
     */
    private void searchResult(String content) {
        if (TextUtils.isEmpty(content)) {
            if (PRODUCT_TYPE_POPULAR.equals(seletCategery)) {
                refreshChildList(listPopular);
            } else if (PRODUCT_TYPE_CURRENCIES.equals(seletCategery)) {
                refreshChildList(listCurrencies);
            } else if (PRODUCT_TYPE_CRYPTO.equals(seletCategery)) {
                refreshChildList(listCryptoList);
            } else if (PRODUCT_TYPE_COMMODITIES.equals(seletCategery)) {
                refreshChildList(listCommodities);
            } else if (PRODUCT_TYPE_INDICES.equals(seletCategery)) {
                refreshChildList(listIndices);
            } else if (PRODUCT_TYPE_STOCKS.equals(seletCategery)) {
                refreshChildList(listStocks);
            }
            return;
        }
        searchResultByCategory(content, seletCategery);
    }

    /**
     * The seletCategery parameter shadows the field. The search runs over a copy of that
     * category's list and shows the hits through refreshChildList.
     */
    private void searchResultByCategory(String content, String seletCategery) {
        searchResultList.clear();
        // The match ignores case, because both the query and each name are upper-cased before the
        // comparison.
        content = content.toUpperCase();
        // Copying keeps the per-category list untouched while searchResultList is rebuilt.
        List<LaliProductBean> searchList = new ArrayList<>();
        if (PRODUCT_TYPE_POPULAR.equals(seletCategery)) {
            searchList.addAll(listPopular);
        } else if (PRODUCT_TYPE_CURRENCIES.equals(seletCategery)) {
            searchList.addAll(listCurrencies);
        } else if (PRODUCT_TYPE_CRYPTO.equals(seletCategery)) {
            searchList.addAll(listCryptoList);
        } else if (PRODUCT_TYPE_COMMODITIES.equals(seletCategery)) {
            searchList.addAll(listCommodities);
        } else if (PRODUCT_TYPE_INDICES.equals(seletCategery)) {
            searchList.addAll(listIndices);
        } else if (PRODUCT_TYPE_STOCKS.equals(seletCategery)) {
            searchList.addAll(listStocks);
        }
        for (LaliProductBean productBean : searchList) {
            if (productBean.getShowName() != null) {
                // A name matches if it is empty, contains the query, or is one of five names
                // paired with a ticker that contains the query. For example, "XA" matches GOLD
                // because "XAU" contains "XA", and it also matches SILVER through "XAG". Beans
                // with a null name never match.
                String productName = productBean.getShowName().toUpperCase();
                /*搜索时名称部分匹配*/
                if (TextUtils.isEmpty(productName) || productName.contains(content) || ("XAU".contains(content) && productName.equals("GOLD")) ||
                        "XAG".contains(content) && productName.equals("SILVER") || "BTC".contains(content) && productName.equals("BITCOIN") ||
                        "ETH".contains(content) && productName.equals("ETHEREUM") || "XRP".contains(content) && productName.equals("RIPPLE")) {
                    searchResultList.add(productBean);
                }
            }
        }
        new StringBuilder().append("searchResultList:").append(searchResultList.size());
        refreshChildList(searchResultList);
    }

    /**
     * Copies list into the adapter's backing list and re-marks the selection by currentProductId.
     * list must not be laliProductShowList itself, because clearing would empty it first.
     */
    private void refreshChildList(List<LaliProductBean> list) {
        laliProductShowList.clear();
        laliProductShowList.addAll(list);
        for (int i = 0; i < laliProductShowList.size(); i++) {
            LaliProductBean productBean = laliProductShowList.get(i);
            // getProductId() must not be null. Beans are shared across categories, so setting the
            // flag here also changes it in every other list holding the same bean.
            if (!TextUtils.isEmpty(currentProductId) && productBean.getProductId().equals(currentProductId)) {
                productBean.setSelect(true);
                mSelectProduct = productBean;
                selectPosition = i;
            } else {
                productBean.setSelect(false);
            }
        }
        adapterProduct.notifyDataSetChanged();
        // The empty view follows the visible list, which covers both a category with no products
        // and a search with no hits.
        if (laliProductShowList.size() <= 0) {
            showEmpty();
        } else {
            cancelEmpty();
        }
    }

    /**
     * Clears every selected flag, then marks only the row at position. Each changed row is rebound
     * on its own instead of redrawing the whole list.
     */
    public void updateSelectProduct(int position) {
        if (laliProductShowList == null || laliProductShowList.size() <= 0) {
            return;
        }
        for (int i = 0; i < laliProductShowList.size(); i++) {
            LaliProductBean mModelProduct = laliProductShowList.get(i);
            if (mModelProduct == null) continue;
            if (mModelProduct.isSelect) {
                mModelProduct.setSelect(false);
                // The payload 0 lets the adapter treat this as a partial update of an existing
                // row.
                adapterProduct.notifyItemChanged(i, 0);
            }
        }
        // Old flags are still cleared when position is out of range, which leaves nothing
        // selected.
        if (position >= laliProductShowList.size()) return;
        laliProductShowList.get(position).setSelect(true);
        adapterProduct.notifyItemChanged(position, 0);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its bounds in window
     * coordinates. For example, with a field at (40,100) sized 200x60, a touch at (100,130)
     * returns false and one at (100,170) returns true; edges count as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions are offered to the window first and fall back to onTouchEvent when the
        // window does not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Hides the keyboard without forcing it, which fits a keyboard the user opened by tapping the
     * field.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the empty view so the loading animation and the empty message never show together.
     */
    private void showLoadingView() {
        cancelEmpty();
        viewLoadingLayout.setVisibility(View.VISIBLE);
        viewLottieStar.playAnimation();
    }

    private void cancelEmpty() {
        tvEmpty.setVisibility(View.GONE);
    }

    private void cancelErrorView() {
        layoutLoadingAndError.setVisibility(View.GONE);
    }

    private void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    public void cancelLoadingView() {
        cancelLoadingView(0);
    }

    /**
     * Always waits 500 ms on a Handler bound to the calling thread's Looper, then hides the
     * loading layout and stops its animation.
     */
    private void cancelLoadingView(int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewLoadingLayout.setVisibility(View.GONE);
                viewLottieStar.cancelAnimation();
            }
        }, 500);
    }

    /**
     * The empty view is hidden so only the error layout with its retry button is visible.
     */
    private void showErrorView() {
        cancelEmpty();
        layoutLoadingAndError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Retry hides the error layout and requests the data again. Both cancel buttons go through
        // onBackPressed. Other registered views, such as layout_parent, only reach the tracking
        // call.
        int id = v.getId();
        if (id == R.id.tv_product_apply) {
            applyClick();
        } else if (id == R.id.tv_retry) {
            cancelErrorView();
            requestProductList(true);
        } else if (id == R.id.tv_product_cancel || id == R.id.tv_error_cancel) {
            onBackPressed();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * The dialog closes only when a listener is set. Without one, Apply does nothing.
     */
    private void applyClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(mSelectProduct);
            dismiss();
        }
    }

    /**
     * productInfoAll holds every product, and each category lists its products by id. The ids are
     * resolved through a map keyed by product id. An id with no matching product is skipped, and a
     * duplicate product id keeps the last bean. An empty productInfoAll
     * shows the error view instead.
     */
    public void dealNetData(LaliNewProductListBean productListBean) {
        List<LaliNewProducuTypeBean> productData = productListBean.getProductData();
        List<LaliProductBean> productInfoAll = productListBean.getProductInfoAll();
        // An empty product list counts as a failed load. productInfoAll and productData must both
        // be non-null here.
        if (productInfoAll.size() <= 0) {//如果没有数据
            cancelLoadingView();
            showErrorView();
            return;
        }

        // One bean per id. Every category refers to these same objects, so selection flags are
        // shared between categories.
        Map<String, LaliProductBean> productMap = new HashMap<>();
        for (int i = 0; i < productInfoAll.size(); i++) {
            LaliProductBean productBean = productInfoAll.get(i);
            productMap.put(productBean.getProductId(), productBean);
        }

        for (int i = 0; i < productData.size(); i++) {
            LaliNewProducuTypeBean producuTypeBean = productData.get(i);
            List<String> productIds = producuTypeBean.getProductIds();
            // This local list shadows the field of the same name. The field is changed only after
            // dealProductList, when the first category is copied into it.
            List<LaliProductBean> laliProductList = new ArrayList<>();
            for (int j = 0; j < productIds.size(); j++) {
                String productId = productIds.get(j);
                LaliProductBean productBean = productMap.get(productId);
                if (productBean != null) laliProductList.add(productBean);
            }
            productData.get(i).setProductList(laliProductList);
        }
        // Splits the categories into per-category lists before the first list is shown. Later
        // searches read those lists.
        dealProductList(productData);
        if (productTypeList != null) {
            productTypeList.clear();
            productTypeList.addAll(productData);
            if (adapterCategery != null)
                adapterCategery.notifyDataSetChanged();
            if (productTypeList.size() > 0) {
                // The visible products come from the first category in server order, and
                // loadCompleteData re-marks currentProductId among them.
                List<LaliProductBean> productList = productTypeList.get(0).getProductList();
                laliProductList.clear();
                laliProductList.addAll(productList);
                loadCompleteData();
            }
        }
        cancelLoadingView();
    }

    /**
     * 处理list 数据
     */
    public void dealProductList(List<LaliNewProducuTypeBean> productTypeList) {
        // A null or empty input leaves the previous per-category lists unchanged. Otherwise all
        // six lists are cleared first, so a repeated load does not duplicate products.
        if (productTypeList == null || productTypeList.size() == 0) {
            return;
        }
        listPopular.clear();
        listCurrencies.clear();
        listCryptoList.clear();
        listCommodities.clear();
        listIndices.clear();
        listStocks.clear();
        for (int i = 0; i < productTypeList.size(); i++) {
            LaliNewProducuTypeBean productTypeBean = productTypeList.get(i);
            String productType = productTypeBean.getProductType();
            if (PRODUCT_TYPE_POPULAR.equals(productType)) {/*   全部   */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listPopular.addAll(productList);
                // Only products in the Popular category have their accuracy stored. A product that
                // appears only in another category is not passed to ProductAccuracyUtils.
                initProductAcc(productList);
            } else if (PRODUCT_TYPE_CURRENCIES.equals(productType)) {/*   外汇   */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listCurrencies.addAll(productList);
            } else if (PRODUCT_TYPE_CRYPTO.equals(productType)) {/*   加密货币   */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listCryptoList.addAll(productList);
            } else if (PRODUCT_TYPE_COMMODITIES.equals(productType)) {/*   商品   */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listCommodities.addAll(productList);
            } else if (PRODUCT_TYPE_INDICES.equals(productType)) {/*  指数    */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listIndices.addAll(productList);
            } else if (PRODUCT_TYPE_STOCKS.equals(productType)) {/*   股票   */
                List<LaliProductBean> productList = productTypeBean.getProductList();
                if (productList != null)
                    listStocks.addAll(productList);
            }
        }
        // The processed categories, with their resolved product lists, are shared through the
        // DataHolder singleton.
        DataHolder.getInstance().setClassicProductTypeList(productTypeList);
    }

    /**
     * Null entries are skipped.
     */
    private void initProductAcc(List<LaliProductBean> productList) {
        if (productList == null) return;
        for (LaliProductBean productBean : productList) {
            if (productBean == null) continue;
            updateProductAcc(productBean);
        }
    }

    /**
     * Stores the product's accuracy under its symbol in the ProductAccuracyUtils singleton.
     */
    private void updateProductAcc(LaliProductBean productBean) {
        if (productBean != null) {
            String symbol = productBean.getSymbol();
            int accuracy = productBean.getAccuracy();
            ProductAccuracyUtils.getInstance().updateProductAccuracy(symbol, accuracy);
        }
    }

    /**
     * Rebuilds the visible list from laliProductList and marks the row whose id equals
     * currentProductId. Unlike refreshChildList, this method does not change the empty view.
     */
    public void loadCompleteData() {
        if (laliProductShowList == null) {
            laliProductShowList = new ArrayList<>();
        } else {
            laliProductShowList.clear();
        }
        if (laliProductList != null && laliProductList.size() > 0) {
            laliProductShowList.addAll(laliProductList);
            for (int i = 0; i < laliProductShowList.size(); i++) {
                LaliProductBean productBean = laliProductShowList.get(i);
                if (!TextUtils.isEmpty(currentProductId) && productBean.getProductId().equals(currentProductId)) {
                    productBean.setSelect(true);
                    mSelectProduct = productBean;
                    selectPosition = i;
                } else {
                    productBean.setSelect(false);
                }
            }
            adapterProduct.notifyDataSetChanged();
        }
        new StringBuilder().append("loadCompleteData list size:").append(laliProductShowList.size());
    }

    /**
     * 获取列表数据
     */
    private void requestProductList(boolean isRefresh) {
        // Shows the loading view and sends an empty ReqProductListBean. dataPresent is null until
        // initViewBySelf has run, so an earlier call does nothing.
        if (dataPresent == null) return;
        showLoadingView();
        ReqProductListBean reqProductListBean = new ReqProductListBean();
        dataPresent.requestProductList(reqProductListBean, new LaliResultCallback() {
            @Override
            public <T> void onDataResultFailure(T failureBean) {
                // After a failure the list already on screen stays. The error view appears only
                // when nothing is displayed.
                cancelLoadingView();
                if (laliProductShowList == null || laliProductShowList.size() <= 0) {
                    showErrorView();
                }
            }

            @Override
            public <T> void onDataResultSuccess(T successBean) {
                // A non-null result is cast to LaliNewProductListBean, and dealNetData hides the
                // loading view itself. A null result hides the loading view and shows the error
                // view.
                if (successBean != null) {
                    LaliNewProductListBean productListBean = (LaliNewProductListBean) successBean;
                    dealNetData(productListBean);

                } else {
                    cancelLoadingView();
                    showErrorView();
                }
            }

            @Override
            public <T> void onDataResultThrowable(T resultBean, ErrorType status, String errorMsg) {
                cancelLoadingView();
                if (laliProductShowList == null || laliProductShowList.size() <= 0) {
                    showErrorView();
                }
            }
        });
    }

}
