/*
 * Shows a bottom-anchored dialog activity in which the user picks one trading product, browsing
 * products grouped by category and narrowing them with a search box. Loading first shows the
 * category list cached in DataHolder for the current mode, then requests fresh data from
 * ProductPresenter, resolves each category's product ids into beans, and stores the result back in
 * DataHolder and in six per-category lists. filterProducts reads those lists for the selected
 * category and the query, and showProducts copies the matches into the displayed rows, keeping the
 * row whose id equals preselectedProductId marked. Apply returns the chosen product through
 * setResult(1001) with an "obj" extra; back, cancel and a second tap on the selected row return
 * 1001 without it.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.ProductListHandlerCallback;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProducuTypeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.databinding.DialogProductListBinding;
import com.soldevan.trading.httplib.lali_presenter.ProductPresenter;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.request.ReqProductListBean;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.base.LaliDialogBaseActivity;
import com.soldevan.trading.utils.DepositEvent;
import com.soldevan.trading.utils.DepositResultEventManager;
import com.soldevan.trading.utils.ProductAccuracyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on the dialog base activity for viewBinding, backView, getAppResources, hideKeyboard and
 * shouldHideKeyboard, and acts as the click listener for its own buttons through onClick.
 */
public class LaliDialogProductList extends LaliDialogBaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Backs the category adapter; it is cleared and refilled, never replaced, when cached or fresh
     * data arrives.
     */
    public ArrayList<LaliNewProducuTypeBean> categoryList;
    /**
     * Holds the first category's products while a load fills the product list.
     */
    public ArrayList<LaliProductBean> categoryProducts;
    /**
     * Rows shown by the product adapter, refilled in place by showProducts and by both load paths.
     */
    public ArrayList<LaliProductBean> displayedProducts = new ArrayList<>();
    /**
     * The six per-category lists below are filled only by cacheProductTypes and read only by
     * filterProducts, so search and category switches work on the latest cached or fetched data.
     */
    public ArrayList<LaliProductBean> commoditiesList;
    public ArrayList<LaliProductBean> cryptoList;
    public ArrayList<LaliProductBean> popularList;
    public ArrayList<LaliProductBean> currenciesList;
    public ArrayList<LaliProductBean> stocksList;
    public ArrayList<LaliProductBean> indicesList;
    /**
     * Reused buffer for search matches; filterProducts clears it before each search.
     */
    public ArrayList<LaliProductBean> searchResults;
    public QuickAdapter<LaliNewProducuTypeBean> categoryAdapter;
    public QuickAdapter<LaliProductBean> productAdapter;
    /**
     * Bean currently marked selected; apply returns it, and a second tap on it closes the dialog.
     */
    public LaliProductBean selectedProduct;
    public HomePresent homePresenter;
    /**
     * Id passed in by the caller, then that of the product last tapped. Rows with this id are
     * marked selected each time the list is refilled.
     */
    public String preselectedProductId = "";
    /**
     * Chosen by the caller's "isFlashMode" extra; picks product model "2" over "1" in the request
     * and which DataHolder cache is read and written.
     */
    public boolean flashMode = false;
    /**
     * Must equal one of the six type strings checked in filterProducts, otherwise an empty query
     * leaves the rows unchanged and a search finds nothing.
     */
    public String selectedCategory = "Popular";

    public String flashLabel, basicLabel;
    public int flashColor, basicColor;

    public RecyclerView categoryRecycler;
    public RecyclerView productRecycler;
    public TextView applyButton, cancelButton, retryButton, errorCancelButton;
    public RelativeLayout loadingErrorLayout;
    public ConstraintLayout parentLayout;
    public int pageIndex = 1;

    public Typeface regularTypeface, boldTypeface;

    /**
     * Paging messages scheduled by loadProducts are delivered to this callback, which is given
     * this activity and the product-pages type.
     */
    public Handler handler = new Handler(new ProductListHandlerCallback(this, ProductListHandlerCallback.TYPE_PRODUCT_PAGES));
    /**
     * Closes the dialog when the deposit event manager reports the string "cancel"; other payloads
     * are ignored and any exception is only printed.
     */
    public DepositEvent depositEventListener = data -> {
        try {
            if (data instanceof String) {
                String resultStr = (String) data;
                if ("cancel".equals(resultStr)) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    public DialogProductListBinding binding;

    @Override
    public final void initView(Bundle savedInstanceState) {
        Window dialogWindow = getWindow();

        // The window is stretched to full size and anchored at the bottom here; onCreate sets the
        // same window's height and offset again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // The base class's binding is cast to the type generated for dialog_product_list, the
        // layout returned by getLayoutResId.
        binding = (DialogProductListBinding) viewBinding;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the caller passed no "productId"; every comparison
            // against this field goes through TextUtils.isEmpty, which treats null as empty.
            preselectedProductId = bundle.getString("productId");
            flashMode = bundle.getBoolean("isFlashMode");
        }

        // 初始化字体
        if (regularTypeface == null) {
            regularTypeface = ResourcesCompat.getFont(this, R.font.roboto_normal);
        }
        if (boldTypeface == null) {
            boldTypeface = ResourcesCompat.getFont(this, R.font.roboto_bold);
        }

        // Labels and colours are resolved once here so the product adapter does not look them up
        // for every bound row.
        flashLabel = getAppResources().getString(R.string.tv_flash);
        basicLabel = getAppResources().getString(R.string.tv_basic_str);
        flashColor = ContextCompat.getColor(LaliApplication.getLaliInstance(), R.color.color_EF45FF);
        basicColor = ContextCompat.getColor(LaliApplication.getLaliInstance(), R.color.color_blue);

        homePresenter = new HomePresent();

        // The panel is pushed down by one fifth of the screen height, for example 480 px on a 2400
        // px tall screen, leaving the top of the window empty.
        int height = ScreenUtil.Height(this) * 1 / 5;
        parentLayout = findViewById(R.id.layout_parent);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, height, 0, 0);
        parentLayout.setLayoutParams(params);

        applyButton = findViewById(R.id.tv_product_apply);
        cancelButton = findViewById(R.id.tv_product_cancel);
        retryButton = findViewById(R.id.tv_retry);
        errorCancelButton = findViewById(R.id.tv_error_cancel);
        loadingErrorLayout = findViewById(R.id.layout_loading_and_error);

        // Both lists must exist before the adapters are built on them and before loadProducts
        // clears them.
        categoryList = new ArrayList<>();
        categoryProducts = new ArrayList<>();
        if (displayedProducts == null) {
            displayedProducts = new ArrayList<>();
        }

        categoryRecycler = findViewById(R.id.recycle_categery);
        productRecycler = findViewById(R.id.recycle_product);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        productRecycler.setLayoutManager(new LinearLayoutManager(this));

        // parentLayout and loadingErrorLayout get the listener too, so taps on them are consumed
        // by onClick's default branch and do nothing.
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        errorCancelButton.setOnClickListener(this);
        loadingErrorLayout.setOnClickListener(this);
        parentLayout.setOnClickListener(this);

        // Every edit reruns filterProducts with the whole current text, so clearing the box
        // restores the full category.
        binding.editSearch.setOnSearchTextChangeListener(new LaliClearEditText.OnSearchTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                filterProducts(s.toString());
            }
        });

        // Losing focus closes the soft keyboard for the search field's window.
        binding.editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        });

        // Binds one row per category; a productType outside the six known strings gets empty text
        // and keeps its layout's default icon background.
        categoryAdapter = new QuickAdapter<LaliNewProducuTypeBean>(categoryList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dialog_product_categery_item;
            }

            @Override
            public void convert(@NonNull VH holder, LaliNewProducuTypeBean o, int position) {
                final LaliNewProducuTypeBean group = o;
                if (group != null) {
                    String productType = group.getProductType();
                    String moduleName = "";
                    if ("Popular".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_all_low_low);
                    } else if ("Currencies".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_currencies);
                    } else if ("Crypto".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_crypto);
                    } else if ("Commodities".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_commodities);
                    } else if ("Indices".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_indices);
                    } else if ("Stocks".equals(productType)) {
                        moduleName = getAppResources().getString(R.string.tv_stocks);
                    }
                    TextView view = holder.getText(R.id.tv_name);
                    view.setText(moduleName);

                    // 根据选中状态、更新UI：
                    if (productType.equals(selectedCategory)) {
                        holder.getConvertView().setSelected(true);
                        holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                        view.setTypeface(boldTypeface); // 选中时使用Bold字体
                    } else {
                        holder.getConvertView().setSelected(false);
                        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                        view.setTypeface(regularTypeface); // 未选中时使用Regular字体
                    }

                    TextView productTypeIcon = holder.getText(R.id.tv_icon);
                    if ("Popular".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_all));
                    } else if ("Currencies".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_currencies));
                    } else if ("Crypto".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_crypto));
                    } else if ("Commodities".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_commodities));
                    } else if ("Indices".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_indices));
                    } else if ("Stocks".equals(productType)) {
                        productTypeIcon.setBackground(getAppResources().getDrawable(R.drawable.selector_product_stocks));
                    }
                }
            }

            @Override
            public void itemClick(LaliNewProducuTypeBean selectedGroup, int position) {
                // The current search text is reapplied to the newly chosen category, so a query
                // survives a category change; the notify then restyles the category rows.
                selectedCategory = selectedGroup.getProductType();
                // 更新分类列表的选中状态并重新过滤产品
                String filterText = binding.editSearch.getText().toString();
                filterProducts(filterText);
                this.notifyDataSetChanged();
            }
        };

        // Binds one row per displayed product, showing its name, a flash or basic market label,
        // and bold accent styling for the selected bean.
        productAdapter = new QuickAdapter<LaliProductBean>(displayedProducts) {
            @Override
            public void convert(@NonNull VH holder, LaliProductBean o, int position) {
                final LaliProductBean group = o;
                if (group == null) {
                    return;
                }

                TextView marketTypeText = holder.getText(R.id.tv_market);
                // Product model "2" marks a flash product, matching the model sent in the request
                // when flashMode is on; any other value shows the basic label.
                if ("2".equals(group.getProductModel())) {
                    marketTypeText.setText(flashLabel);
                    marketTypeText.setTextColor(flashColor);
                } else {
                    marketTypeText.setText(basicLabel);
                    marketTypeText.setTextColor(basicColor);
                }
                holder.getText(R.id.tv_name).setText(group.getShowName());
                // Both the selected and unselected branches set font and colour, since rows are
                // recycled and would otherwise keep the previous product's styling.
                if (group.isSelect()) {
                    holder.getText(R.id.tv_name).setTypeface(boldTypeface);
                    holder.getText(R.id.tv_name).setTextColor(ContextCompat.getColor(
                            LaliApplication.getLaliInstance(), R.color.color_483EE6));
                    holder.getText(R.id.tv_market).setTypeface(boldTypeface);
                } else {
                    holder.getText(R.id.tv_name).setTypeface(regularTypeface);
                    holder.getText(R.id.tv_name).setTextColor(ContextCompat.getColor(
                            LaliApplication.getLaliInstance(), R.color.color_222222));
                    holder.getText(R.id.tv_market).setTypeface(regularTypeface);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dialog_product_item;
            }

            @Override
            public void itemClick(LaliProductBean o, int position) {
                final LaliProductBean group = o;
                if (selectedProduct != null) {
                    // Tapping the product that is already selected closes the dialog with 1001 and
                    // an empty intent, so no "obj" is returned on this path.
                    if (group.getProductId().equals(selectedProduct.getProductId())) {
                        Intent intent = new Intent();
                        setResult(1001, intent);
                        finish();
                        return;
                    } else {
                        // The new row is marked before the old one is cleared, keeping exactly one
                        // bean selected when the two differ.
                        group.setSelect(true);
                        selectedProduct.setSelect(false);
                    }
                } else {
                    group.setSelect(true);
                }
                selectedProduct = group;
                // Storing the tapped id lets showProducts keep this product selected after the
                // list is refilled by a search or a category switch.
                preselectedProductId = group.getProductId();
                notifyDataSetChanged();
            }
        };

        categoryRecycler.setAdapter(categoryAdapter);
        productRecycler.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
        categoryAdapter.notifyDataSetChanged();

        // The per-category lists are created before loadProducts runs, because cacheProductTypes
        // clears them on its first call.
        popularList = new ArrayList<>();
        commoditiesList = new ArrayList<>();
        cryptoList = new ArrayList<>();
        currenciesList = new ArrayList<>();
        stocksList = new ArrayList<>();
        indicesList = new ArrayList<>();
        searchResults = new ArrayList<>();
        // False makes the first load show cached data before the network request; retry passes
        // true to skip the cache.
        loadProducts(false);
    }

    /**
     * Shows the loading animation, optionally fills the lists from DataHolder's cache, then always
     * requests fresh data; returns at once if the presenter is not built yet.
     */
    public final void loadProducts(boolean show) {
        if (homePresenter == null) {
            return;
        }

        hideEmptyView();
        binding.viewLoadingLayout.setVisibility(View.VISIBLE);
        binding.viewLottieStar.playAnimation();
        if (!show) { // 先加载本地缓存数据
            // DataHolder holds separate cached category lists for flash and basic mode; these are
            // also copied into the per-category lists for search.
            List<LaliNewProducuTypeBean> productList = DataHolder.getInstance().getProductTypes(flashMode);
            cacheProductTypes(productList);
            if (productList != null) {
                if (categoryList != null) {
                    categoryList.clear();
                    categoryList.addAll(productList);
                    if (categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }



                    // 设置默认品种数据
                    if (productList.size() > 0) {
                        // The cached path shows only the first category's products, starting with
                        // one page of them.
                        List<LaliProductBean> productBeans = productList.get(0).getProductList();
                        categoryProducts.clear();
                        categoryProducts.addAll(productBeans);;
                        if (categoryProducts == null || categoryProducts.size() == 0) {
                        } else {
                            if (displayedProducts == null) {
                                displayedProducts = new ArrayList<>();
                            } else {
                                displayedProducts.clear();
                            }

                            int pageSize = ProductListHandlerCallback.PAGE_SIZE;
                            // The first page ends at the page size or the category size, whichever
                            // is smaller; a category of 5 products with a larger page size shows
                            // all 5.
                            int currentEndIndex = Math.min(1 * pageSize, categoryProducts.size());

                            if (currentEndIndex > 0) {
                                List<LaliProductBean> neededData = categoryProducts.subList(0, currentEndIndex);
                                int position = displayedProducts.size();
                                int addedCount = categoryProducts.size();
                                displayedProducts.addAll(neededData);

                                for (int i = 0; i < displayedProducts.size(); i++) {
                                    LaliProductBean productBean = displayedProducts.get(i);
                                    // A product is marked only when the caller's id is non-empty
                                    // and matches, and that bean becomes selectedProduct so apply
                                    // works without a tap.
                                    if (!TextUtils.isEmpty(preselectedProductId) && productBean.getProductId().equals(preselectedProductId)) {
                                        productBean.setSelect(true);
                                        selectedProduct = productBean;
                                    } else {
                                        productBean.setSelect(false);
                                    }
                                }

                                // Only the inserted range is announced, starting at the old row
                                // count, which is zero after the clear above.
                                productAdapter.notifyItemRangeInserted(position, neededData.size());
                                displayedProducts.size();
                            }


                            // 不足一页时隐藏加载视图，否则延迟发送消息 1000
                            if (displayedProducts.size() < pageSize) {
                                hideLoading();
                            } else {
                                // A full first page schedules MSG_NEXT_PAGE after PAGE_DELAY for
                                // the handler callback; any still pending message is removed first
                                // so only one is queued.
                                Message msg = handler.obtainMessage();
                                if (handler.hasMessages(ProductListHandlerCallback.MSG_NEXT_PAGE)) {
                                    handler.removeMessages(ProductListHandlerCallback.MSG_NEXT_PAGE);
                                }
                                msg.what = ProductListHandlerCallback.MSG_NEXT_PAGE;
                                handler.sendMessageDelayed(msg, ProductListHandlerCallback.PAGE_DELAY);
                            }
                        }
                    }
                }
            }
        }

        // The request asks for product model "2" in flash mode and "1" otherwise, the same codes
        // the product adapter reads.
        ReqProductListBean req = new ReqProductListBean();
        if (flashMode) {
            req.setProductModel("2");
        } else {
            req.setProductModel("1");
        }

        new ProductPresenter().reqProductList(req, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // The response may arrive after the dialog is closing or destroyed, so it is
                // dropped before any view is touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (data != null) {
                    LaliNewProductListBean productListBean = (LaliNewProductListBean) data;
                    List<LaliNewProducuTypeBean> typeBeanList = productListBean.getProductData();
                    List<LaliProductBean> products = productListBean.getProductInfoAll();
                    // A response with no products at all hides the loading and empty views and
                    // shows the error layout, which offers retry and cancel.
                    if (products.size() <= 0) {
                        hideLoading();
                        hideEmptyView();
                        binding.layoutLoadingAndError.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Products are indexed by id so each category can turn its id list into beans.
                    // An id with no match is skipped, and a repeated id keeps the last bean seen.
                    HashMap<String, LaliProductBean> orderInfoMap = new HashMap<>();
                    for (int i = 0; i < products.size(); i++) {
                        LaliProductBean orderBean = products.get(i);
                        orderInfoMap.put(orderBean.getProductId(), orderBean);
                    }

                    // Each category lists only product ids, which are turned into beans through
                    // the map so a category's order follows its id list.
                    for (int i = 0; i < typeBeanList.size(); i++) {
                        LaliNewProducuTypeBean typeBean = typeBeanList.get(i);
                        List<String> productIds = typeBean.getProductIds();
                        ArrayList<LaliProductBean> productBeans = new ArrayList<>();
                        for (int j = 0; j < productIds.size(); j++) {
                            String productId = productIds.get(j);
                            LaliProductBean productBean = orderInfoMap.get(productId);
                            if (productBean != null) {
                                productBeans.add(productBean);
                            }
                        }
                        typeBean.setProductList(productBeans);
                    }


                    // The fresh categories replace both the DataHolder cache for this mode and the
                    // per-category lists read by search.
                    cacheProductTypes(typeBeanList);
                    if (categoryList != null) {
                        categoryList.clear();
                        categoryList.addAll(typeBeanList);
                        if (categoryAdapter != null) {
                            categoryAdapter.notifyDataSetChanged();
                        }



                        // 设置默认品种数据
                        if (categoryList.size() > 0) {
                            // The first category's products are shown in full at once, unlike the
                            // paged first fill on the cached path.
                            List<LaliProductBean> productBeans = categoryList.get(0).getProductList();
                            categoryProducts.clear();
                            categoryProducts.addAll(productBeans);
                            if (displayedProducts == null) {
                                displayedProducts = new ArrayList<>();
                            } else {
                                displayedProducts.clear();
                            }

                            if (categoryProducts != null && categoryProducts.size() > 0) {
                                if (handler != null) {
                                    // Pending paging messages from the cached path are cancelled,
                                    // since every product is now shown and a queued page would act
                                    // on outdated lists.
                                    handler.removeCallbacksAndMessages(null);
                                }

                                // This appends after the clear above, so the rows equal the first
                                // category's products.
                                displayedProducts.addAll(categoryProducts);

                                for (int i = 0; i < displayedProducts.size(); i++) {
                                    LaliProductBean productBean = displayedProducts.get(i);
                                    if (!TextUtils.isEmpty(preselectedProductId) && productBean.getProductId().equals(preselectedProductId)) {
                                        productBean.setSelect(true);
                                        selectedProduct = productBean;
                                    } else {
                                        productBean.setSelect(false);
                                    }
                                }
                                productAdapter.notifyDataSetChanged();
                            }
                            displayedProducts.size();
                        }
                    }
                    // The loading view is hidden even when the first category is empty, leaving an
                    // empty list with no empty-text message.
                    hideLoading();
                } else {
                    hideLoading();
                    // A success call with null data is handled like a failure and shows the error
                    // layout.
                    showErrorView(LaliDialogProductList.this);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                hideLoading();
                // If rows are already on screen, for example from the cache, a failed request
                // keeps them and shows no error layout.
                if (displayedProducts == null || displayedProducts.size() <= 0) {
                    showErrorView(LaliDialogProductList.this);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType responeThrowable, String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                hideLoading();
                // A thrown error follows the same rule as a failure: the error layout appears only
                // when no rows are shown.
                if (displayedProducts == null || displayedProducts.size() <= 0) {
                    showErrorView(LaliDialogProductList.this);
                }
            }
        });
    }

    /**
     * 缓存产品类型和产品列表
     */
    public final void cacheProductTypes(List<LaliNewProducuTypeBean> typeBeans) {
        // Null or empty input returns before anything is cleared, so the previous per-category
        // lists and cache stay in place.
        if (typeBeans == null || typeBeans.size() == 0) {
            return;
        }

        // All six lists are cleared together, so a category missing from the new data ends up
        // empty rather than stale.
        popularList.clear();
        currenciesList.clear();
        cryptoList.clear();
        commoditiesList.clear();
        indicesList.clear();
        stocksList.clear();
        for (int i = 0; i < typeBeans.size(); i++) {
            LaliNewProducuTypeBean productBean = typeBeans.get(i);
            String type = productBean.getProductType();
            if ("Popular".equals(type)) {
                // Only Popular products register their symbol's accuracy with
                // ProductAccuracyUtils; products found only in other categories are not registered
                // here.
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    popularList.addAll(tempList);
                }
                if (tempList != null) {
                    for (LaliProductBean product : tempList) {
                        if (product == null) {
                            continue;
                        }
                        String symbol = product.getSymbol();
                        int accuracy = product.getAccuracy();
                        ProductAccuracyUtils.getInstance().updateProductAccuracy(symbol, accuracy);
                    }
                }
            } else if ("Currencies".equals(type)) {
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    currenciesList.addAll(tempList);
                }
            } else if ("Crypto".equals(type)) {
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    cryptoList.addAll(tempList);
                }
            } else if ("Commodities".equals(type)) {
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    commoditiesList.addAll(tempList);
                }
            } else if ("Indices".equals(type)) {
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    indicesList.addAll(tempList);
                }
            } else if ("Stocks".equals(type)) {
                List<LaliProductBean> tempList = productBean.getProductList();
                if (tempList != null) {
                    stocksList.addAll(tempList);
                }
            }
        }

        // The list itself is stored in DataHolder for the current mode, and a later load with show
        // false reads it back from there.
        if (flashMode) {
            DataHolder.getInstance().flashProductTypes = typeBeans;
        } else {
            DataHolder.getInstance().basicProductTypes = typeBeans;
        }
    }

    /**
     * Replaces the shown rows with products and marks as selected only the one whose id equals
     * preselectedProductId, which a tap sets, so a tapped product stays selected through a change
     * of category or search. Empty input shows the empty layout.
     */
    public final void showProducts(List<LaliProductBean> products) {
        displayedProducts.clear();
        displayedProducts.addAll(products);

        for (int i = 0; i < displayedProducts.size(); i++) {
            LaliProductBean productBean = displayedProducts.get(i);
            // TextUtils.isEmpty also covers a null id, so no row is marked when the caller passed
            // no "productId".
            if (!TextUtils.isEmpty(preselectedProductId) && productBean.getProductId().equals(preselectedProductId)) {
                productBean.setSelect(true);
                selectedProduct = productBean;
            } else {
                productBean.setSelect(false);
            }
        }
        productAdapter.notifyDataSetChanged();

        if (displayedProducts.size() <= 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            hideEmptyView();
        }
    }

    /**
     * 根据文本过滤产品列表
     */
    public void filterProducts(String query) {
        // An empty query shows the whole list for the selected category; an unknown category
        // leaves the current rows as they are.
        if (TextUtils.isEmpty(query)) {
            if ("Popular".equals(selectedCategory)) {
                showProducts(popularList);
            } else if ("Currencies".equals(selectedCategory)) {
                showProducts(currenciesList);
            } else if ("Crypto".equals(selectedCategory)) {
                showProducts(cryptoList);
            } else if ("Commodities".equals(selectedCategory)) {
                showProducts(commoditiesList);
            } else if ("Indices".equals(selectedCategory)) {
                showProducts(indicesList);
            } else if ("Stocks".equals(selectedCategory)) {
                showProducts(stocksList);
            }
        } else {
            // The search copies the selected category's list into searchRange, so the per-category
            // lists are never changed by searching.
            String selectedCategory = this.selectedCategory;

            searchResults.clear();
            // Both sides are upper-cased, making the match case-insensitive: "gol" matches "Gold".
            String uppercaseQuery = query.toUpperCase();
            ArrayList<LaliProductBean> searchRange = new ArrayList<>();

            if ("Popular".equals(selectedCategory)) {
                searchRange.addAll(popularList);
            } else if ("Currencies".equals(selectedCategory)) {
                searchRange.addAll(currenciesList);
            } else if ("Crypto".equals(selectedCategory)) {
                searchRange.addAll(cryptoList);
            } else if ("Commodities".equals(selectedCategory)) {
                searchRange.addAll(commoditiesList);
            } else if ("Indices".equals(selectedCategory)) {
                searchRange.addAll(indicesList);
            } else if ("Stocks".equals(selectedCategory)) {
                searchRange.addAll(stocksList);
            }

            // Products with a null show name are never matched, while a product whose name is
            // empty matches every query.
            for (LaliProductBean product : searchRange) {
                if (product.getShowName() != null) {
                    String upperCaseProductName = product.getShowName().toUpperCase();
                    // Ticker aliases match by fragment: typing "XA" finds "GOLD" because "XAU"
                    // contains "XA", and "X" also finds "SILVER" and "RIPPLE".
                    if (TextUtils.isEmpty(upperCaseProductName) || upperCaseProductName.contains(uppercaseQuery)
                            || ("XAU".contains(uppercaseQuery) && upperCaseProductName.equals("GOLD"))
                            || ("XAG".contains(uppercaseQuery) && upperCaseProductName.equals("SILVER"))
                            || ("BTC".contains(uppercaseQuery) && upperCaseProductName.equals("BITCOIN"))
                            || ("ETH".contains(uppercaseQuery) && upperCaseProductName.equals("ETHEREUM"))
                            || ("XRP".contains(uppercaseQuery) && upperCaseProductName.equals("RIPPLE"))) {
                        searchResults.add(product);
                    }
                }
            }

            searchResults.size();
            // No matches leave the rows empty, and showProducts then shows the empty-text view.
            showProducts(searchResults);
        }
    }

    /**
     * Hides the loading layout and stops the animation 500 ms after the call, so a quick load
     * still shows the animation briefly.
     */
    public final void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.viewLoadingLayout.setVisibility(View.GONE);
                binding.viewLottieStar.cancelAnimation();
            }
        }, 500);
    }

    /**
     * Hides the empty text first so it never shows together with the error layout.
     */
    public static void showErrorView(LaliDialogProductList productListDialog) {
        productListDialog.hideEmptyView();
        productListDialog.binding.layoutLoadingAndError.setVisibility(View.VISIBLE);
    }

    public final void hideEmptyView() {
        binding.tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // backView comes from the base class and may be absent; its window token is used to close
        // the keyboard before leaving.
        if(this.backView != null){
            hideKeyboard(this.backView.getWindowToken());
        }

        // Back, cancel and the error cancel all return 1001 without an intent, so the caller
        // receives no "obj".
        setResult(1001);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_product_cancel:
            case R.id.tv_error_cancel:
                onBackPressed();
                break;
            // Apply returns the selected bean under "obj"; with no selection it finishes without
            // setting a result here.
            case R.id.tv_product_apply:
                if (selectedProduct != null) {
                    Intent intent = new Intent();
                    intent.putExtra("obj", selectedProduct);
                    setResult(1001, intent);
                }
                finish();
                break;
            // Retry hides the error layout and reloads from the network only, skipping the cache.
            case R.id.tv_retry:
                binding.layoutLoadingAndError.setVisibility(View.GONE);
                loadProducts(true);
                break;
            // Taps on parentLayout and the loading-and-error layout end here and are ignored.
            default:
                break;
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_product_list;
    }

    @Override
    public final void setBackListener() {
        if(backView != null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base onCreate, the window is set to full screen height, anchored at the bottom
        // and raised by the navigation bar height.
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        int navBarHeight = ScreenUtil.getNavigationBarHeight(this);
        int height = ScreenUtil.Height(this);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = height;
        lp.gravity = Gravity.BOTTOM;
        // With bottom gravity, y offsets the window up from the bottom edge, here by the
        // navigation bar height, for example 126 px.
        lp.y = navBarHeight;
        dialogWindow.setAttributes(lp);

        // A touch outside the window closes the dialog through the activity's touch handling, with
        // no result set.
        setFinishOnTouchOutside(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onResume, so deposit events stop reaching this dialog
        // once it is destroyed.
        DepositResultEventManager.unregisterEventListener();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers on every resume, so the "cancel" listener is active again after the activity
        // comes back to the front.
        DepositResultEventManager.registerEventListener(depositEventListener);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the focused view's keyboard is closed when the base class's
        // shouldHideKeyboard says the touch warrants it, then the touch is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window first and fall back to onTouchEvent, the route the
        // platform's own dispatch takes, which keeps close-on-outside-touch working.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
