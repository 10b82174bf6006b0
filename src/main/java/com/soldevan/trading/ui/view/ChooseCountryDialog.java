/*
 * A modal dialog in which the user either picks a region (the India, Pakistan and Bangladesh
 * entries from CountryTool) or switches the app language, depending on a flag set before it is
 * shown. initView binds the views, routes their clicks to onClick and seeds a language list from
 * the logged-in user's country. showDialog resets every panel and sets up one of the two modes.
 * Confirming calls sendChangeRegionLanguage, which turns the visible choice into country and
 * language codes, shows a loading overlay and passes the codes to the callback's onCheck. The
 * outcome comes back through changeCountryLanguage or errorInfo, and both of these hide the
 * loading overlay again.
 */
package com.soldevan.trading.ui.view;

import static com.soldevan.trading.baselib.utils.CountryTool.BANGLADESH;
import static com.soldevan.trading.baselib.utils.CountryTool.INDIA;
import static com.soldevan.trading.baselib.utils.CountryTool.PAKISTAN;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.SystemUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliTDSdkUtils;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constructor turns off both back-press and outside-touch cancelling, so the dialog closes
 * only through its own buttons or a successful change.
 */
public class ChooseCountryDialog extends BaseNormalDialog implements View.OnClickListener {

    //点击区域
    private RelativeLayout relativeCountry;
    private RelativeLayout relativeLanguage;
    private LinearLayout linearCountry;
    private TextView view_login_error_msg;
    private LinearLayout linear_warn;
    /**
     * 选择国家，语言列表容器
     */
    private LinearLayout linearCountryList;
    /**
     * Only one of the country list and the language list is meant to be open at a time; opening
     * the country list collapses the language list.
     */
    private LinearLayout linearLanguageList;
    /**
     * 国家列表
     */
    private TextView tvSelectCountry, tvSelectLanguage;
    /**
     * The text of each country option also serves as the key that sendChangeRegionLanguage matches
     * against, so the picked option's label must equal what tvSelectCountry shows.
     */
    private TextView tvIndiaCountry;
    /**
     * 语言列表
     */
    private RecyclerView recyclerLanguage;
    private ImageView ivCountryArrow;
    private ImageView ivLanguageArrow;

    private TextView tvSelected;
    private ImageView iconCountry;

    /**
     * May also be an OnChoiceLanguageCallBack; changeCountryLanguage checks for that subtype to
     * pick between recreating the page and a plain close.
     */
    private OnChoiceCountryCallBack onChoiceCountryListener;

    /**
     * Shared with languageAdapter. prepareLanguageList rebuilds it in place and itemClick reverses
     * it, so the first entry always matches the language label currently shown.
     */
    private List<String> languageList;
    private QuickAdapter languageAdapter;


    /**
     * Holds a display label from CountryUtils.getChangeLanguage, not a language code.
     */
    private String selectedLanguage;

    private LinearLayout linearResult;
    private TextView tvRegionsDes;
    private TextView tvLanguageDes;
    private TextView tvRegionResult;
    private TextView tvLanguageResult;
    private TextView tvChangeDes;
    private TextView tvClose;

    //两个弹框
    private LinearLayout linearChangeLanguageResult;
    private LinearLayout linearChangeRegionResult;
    private LottieAnimationView loadingAnimation;
    //两个提示弹框中间按钮
    private TextView tvChangeLagCancel;
    private TextView tvChangeLagOk;
    private TextView tvChangeRegionCancel;
    private TextView tvChangeRegionOk;
    private TextView tvDialogTitle;
    private TextView tvChoiceDes;
    private ConstraintLayout constraintSelected;
    private TextView tvChangeRegionsResult;
    private TextView tvChangeLanguageResult;
    private ImageView ivCancelDialog;
    private TextView tvPakistanCountry;
    private TextView tvBangladeshCountry;
    private TextView tv_error_info;
    /**
     * Defaults to false, which selects country mode in both showDialog and
     * sendChangeRegionLanguage.
     */
    private boolean isChangeLanguage;

    /**
     * Empty until initViewLanguage runs. prepareLanguageList overwrites it from the user entity on
     * every rebuild.
     */
    private String mCurrentCountry;

    /**
     * Stored upper-cased by setCurrentLocation; showDialog uses it to choose the initial country
     * icon and label in country mode.
     */
    private String currentLocation;
    private String currentLanguage;
    /**
     * Stays "default" unless showDialog runs in country mode, which sets it to "ip_check_back";
     * callers read it through getCountryRese.
     */
    private String countryRese = "default";
    private RelativeLayout relativeLoading;

    public ChooseCountryDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_choose_country_layout;
    }

    /**
     * Collapses a dropdown. Rotation 0 is the closed arrow and 180 the open one throughout
     * onClick.
     */
    private void hideListView(LinearLayout linearList, ImageView imgArrow) {
        linearList.setVisibility(View.GONE);
        imgArrow.setRotation(0);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * initViewLanguage must run last because it sets a tag on recyclerLanguage and attaches the
     * adapter to it, so the view has to be bound first.
     */
    @Override
    public void initView() {
        relativeCountry = findViewById(R.id.relative_country);
        relativeLanguage = findViewById(R.id.relative_language);
        linearCountry = findViewById(R.id.linear_country);
        view_login_error_msg = findViewById(R.id.view_login_error_msg);
        linear_warn = findViewById(R.id.linear_warn);
        linearCountryList = findViewById(R.id.linear_country_list);

        linearLanguageList = findViewById(R.id.linear_language_list);
        tvSelectCountry = findViewById(R.id.tv_country);
        tvSelectLanguage = findViewById(R.id.tv_language);
        tvIndiaCountry = findViewById(R.id.tv_india_country);
        recyclerLanguage = findViewById(R.id.rec_language);
        ivCountryArrow = findViewById(R.id.iv_country_arrow);
        ivLanguageArrow = findViewById(R.id.iv_language_arrow);
        tvSelected = findViewById(R.id.tv_choice_ok);
        iconCountry = findViewById(R.id.iv_country_icon);
        relativeLoading = findViewById(R.id.relative_loading);
        loadingAnimation = findViewById(R.id.view_lottie_loading);

        linearResult = findViewById(R.id.linear_result);
        tvRegionsDes = findViewById(R.id.tv_regions_des);
        tvLanguageDes = findViewById(R.id.tv_language_des);
        tvRegionResult = findViewById(R.id.tv_regions_result);
        tvLanguageResult = findViewById(R.id.tv_language_result);
        tvChangeDes = findViewById(R.id.tv_change_des);
        tvClose = findViewById(R.id.tv_close);
        tvDialogTitle = findViewById(R.id.dialog_title);
        tvChoiceDes = findViewById(R.id.tv_choice_des);
        constraintSelected = findViewById(R.id.constrain_selected);

        //两个提示弹框
        linearChangeLanguageResult = findViewById(R.id.linear_change_language_result);
        linearChangeRegionResult = findViewById(R.id.linear_change_region_result);

        tvChangeLagCancel = findViewById(R.id.tv_cancel_change);
        tvChangeLagOk = findViewById(R.id.tv_sure_change);
        tvChangeRegionCancel = findViewById(R.id.tv_cancel_region_change);
        tvChangeRegionOk = findViewById(R.id.tv_continue_change);
        tvChangeLanguageResult = findViewById(R.id.tv_change_language_result);
        tvChangeRegionsResult = findViewById(R.id.tv_change_regions_result);
        ivCancelDialog = findViewById(R.id.iv_cancel_dialog);
        tvPakistanCountry = findViewById(R.id.tv_pks_country);
        tv_error_info = findViewById(R.id.tv_error_info);
        // 增加展示孟加拉地区的选项
        tvBangladeshCountry = findViewById(R.id.tv_bangladesh_country);

        tvSelected.setOnClickListener(this);
        relativeCountry.setOnClickListener(this);
        relativeLanguage.setOnClickListener(this);
        tvIndiaCountry.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvChangeRegionCancel.setOnClickListener(this);
        tvChangeRegionOk.setOnClickListener(this);
        tvChangeLagCancel.setOnClickListener(this);
        tvChangeLagOk.setOnClickListener(this);
        ivCancelDialog.setOnClickListener(this);
        tvPakistanCountry.setOnClickListener(this);
        tvBangladeshCountry.setOnClickListener(this);
        initViewLanguage();
    }

    /**
     * Creates the adapter over the shared languageList so later in-place changes to the list
     * appear after notifyDataSetChanged.
     */
    private void initLanguageList() {
        if (languageList == null) {
            languageList = new ArrayList<>();
        }
        new StringBuilder().append("language = ").append(languageList);
        languageAdapter = new QuickAdapter<String>(languageList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_language_item;
            }

            @Override
            public void convert(VH holder, String language, int position) {
                if (language instanceof String) {
                    holder.setText(R.id.tv_india_language, language);
                }
            }

            // Collapses the list first, then stops if the tapped label is already the one shown.
            // Otherwise it moves the recycler's tag, which holds the code of the language not
            // shown, onto tvSelectLanguage, where sendChangeRegionLanguage reads it.
            @Override
            public void itemClick(String s, int position) {
                selectedLanguage = s;
                hideListView(linearLanguageList, ivLanguageArrow);
                relativeLanguage.setBackgroundResource(R.drawable.shape_country_default_bg);
                String lastLanguage = tvSelectLanguage.getText().toString();
                if (!TextUtils.isEmpty(s) && s.equals(lastLanguage)) {
                    return;
                }
                String mCurrentLanguage = selectedLanguage;
                new StringBuilder().append("language = ").append(mCurrentLanguage);
                tvSelectLanguage.setText(mCurrentLanguage);
                tvSelectLanguage.setTag(recyclerLanguage.getTag());

                // Recomputes which code is now the "other" one. After India's language is chosen,
                // the other is the user's country language; otherwise it is India's language.
                if (mCurrentLanguage.equals(getAppResource().getString(R.string.tv_india_language))) {
                    recyclerLanguage.setTag(CountryUtils.getCountyLanguage(mCurrentCountry));
                } else {
                    recyclerLanguage.setTag(CountryUtils.getCountyLanguage(INDIA.getCountry()));
                }

                // With two entries, reversing swaps them so the chosen label comes first. For
                // example, a Pakistan user with [Pakistan label, India label] who picks India gets
                // [India label, Pakistan label]. A one-entry list is unchanged.
                Collections.reverse(languageList);
                languageAdapter.notifyDataSetChanged();
            }
        };

        recyclerLanguage.setLayoutManager(new LinearLayoutManager(context));
        recyclerLanguage.setAdapter(languageAdapter);
    }

    /**
     * Runs its body only while mCurrentCountry is empty and a user entity exists. With no user,
     * the adapter is never created, which is why prepareLanguageList null-checks languageAdapter.
     */
    private void initViewLanguage() {
        if (TextUtils.isEmpty(mCurrentCountry)) {
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            if (userEntity != null) {
                mCurrentCountry = userEntity.getCountry();
                String language = userEntity.getLanguage();
                String countryLanguage = CountryUtils.getOtherLanguage(mCurrentCountry, language);
                selectedLanguage = CountryUtils.getChangeLanguage(countryLanguage);
                // The tag holds the code of the alternative language for this country; itemClick
                // later moves it onto tvSelectLanguage.
                recyclerLanguage.setTag(countryLanguage);

                initLanguageList();
                prepareLanguageList();
            }
        }
    }

    /**
     * Rebuilds languageList from the current user entity and does nothing when there is no user.
     * For Pakistan and Bangladesh it lists two labels with the language in use first: a non-India
     * language gives [country, India], and India's language or an empty one gives [India,
     * country]. Any other country gets a single label from getOtherLanguage.
     */
    private void prepareLanguageList() {
        if (languageList == null) {
            languageList = new ArrayList<>();
        }
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            mCurrentCountry = userEntity.getCountry();
            String language = userEntity.getLanguage();
            // Cleared before refilling so repeated showDialog calls in language mode do not pile
            // up duplicate entries.
            languageList.clear();
            if (PAKISTAN.getCountry().equals(mCurrentCountry)) {//巴基斯坦
                if (!TextUtils.isEmpty(language)) {
                    if (!INDIA.getLanguage().equals(language)) {
                        languageList.add(CountryUtils.getChangeLanguage(PAKISTAN.getLanguage()));
                        languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                    } else {//如果是印度语言
                        languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                        languageList.add(CountryUtils.getChangeLanguage(PAKISTAN.getLanguage()));
                    }
                } else {
                    languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                    languageList.add(CountryUtils.getChangeLanguage(PAKISTAN.getLanguage()));
                }
            } else if (BANGLADESH.getCountry().equals(mCurrentCountry)) {//孟加拉国
                if (!TextUtils.isEmpty(language)) {
                    if (!INDIA.getLanguage().equals(language)) {
                        languageList.add(CountryUtils.getChangeLanguage(BANGLADESH.getLanguage()));
                        languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                    } else {//如果是印度语言
                        languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                        languageList.add(CountryUtils.getChangeLanguage(BANGLADESH.getLanguage()));
                    }
                } else {
                    languageList.add(CountryUtils.getChangeLanguage(INDIA.getLanguage()));
                    languageList.add(CountryUtils.getChangeLanguage(BANGLADESH.getLanguage()));
                }
            } else {
                String otherLanguage = CountryUtils.getOtherLanguage(mCurrentCountry, language);
                languageList.add(CountryUtils.getChangeLanguage(otherLanguage));
            }
            if (languageAdapter != null) {
                languageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every click first clears the error text through errorInfo(""), so a message from a failed
     * request disappears on the next interaction.
     */
    @Override
    public void onClick(View v) {
        errorInfo("");
        switch (v.getId()) {
            case R.id.relative_country:
                view_login_error_msg.setVisibility(View.GONE);
                relativeCountry.setBackgroundResource(R.drawable.shape_country_default_bg);
                // Tapping the country row toggles its list. Opening it also hides the language
                // list and resets that arrow, and the row gets the focused border while open.
                if (linearCountryList.getVisibility() == View.VISIBLE) {
                    linearCountryList.setVisibility(View.GONE);
                    ivCountryArrow.setRotation(0);
                    relativeCountry.setBackgroundResource(R.drawable.shape_country_default_bg);
                } else {
                    linearCountryList.setVisibility(View.VISIBLE);
                    if (linearLanguageList != null && linearLanguageList.getVisibility() == View.VISIBLE) {
                        linearLanguageList.setVisibility(View.GONE);
                    }
                    if (null != ivLanguageArrow) {
                        ivLanguageArrow.setRotation(0);
                    }
                    ivCountryArrow.setRotation(180);
                    relativeCountry.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                }
                break;
            case R.id.relative_language:
                // The language row toggles its list the same way and resets the country arrow on
                // opening.
                if (linearLanguageList.getVisibility() == View.VISIBLE) {
                    linearLanguageList.setVisibility(View.GONE);
                    ivLanguageArrow.setRotation(0);
                    relativeLanguage.setBackgroundResource(R.drawable.shape_country_default_bg);
                } else {
                    linearLanguageList.setVisibility(View.VISIBLE);
                    if (ivCountryArrow != null) {
                        ivCountryArrow.setRotation(0);
                    }
                    ivLanguageArrow.setRotation(180);
                    relativeLanguage.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                }
                break;
            // Each country option collapses the list and copies its own label and flag into the
            // selected row; no code is resolved until confirm.
            case R.id.tv_pks_country:
                hideListView(linearCountryList, ivCountryArrow);
                tvSelectCountry.setText(tvPakistanCountry.getText().toString());
                iconCountry.setImageResource(R.mipmap.ic_pks);
                relativeCountry.setBackgroundResource(R.drawable.shape_country_default_bg);
                break;
            case R.id.tv_bangladesh_country: // 选择孟加拉
                hideListView(linearCountryList, ivCountryArrow);
                tvSelectCountry.setText(tvBangladeshCountry.getText().toString());
                iconCountry.setImageResource(R.mipmap.icon_bangladesh);
                relativeCountry.setBackgroundResource(R.drawable.shape_country_default_bg);
                break;
            case R.id.tv_india_country: // 选择印度
                hideListView(linearCountryList, ivCountryArrow);
                tvSelectCountry.setText(tvIndiaCountry.getText().toString());
                iconCountry.setImageResource(R.mipmap.icon_india);
                relativeCountry.setBackgroundResource(R.drawable.shape_country_default_bg);
                break;
            // Confirm closes both dropdowns before the request so they are not left open behind
            // the loading overlay.
            case R.id.tv_choice_ok: // 点击确定

                linearLanguageList.setVisibility(View.GONE);
                linearCountryList.setVisibility(View.GONE);
                sendChangeRegionLanguage();

                break;
            // The close button reports choiceSuccess before cancelling. changeCountryLanguage
            // triggers it through callOnClick after a successful change that has no recreate
            // callback.
            case R.id.tv_close:
                if (onChoiceCountryListener != null) {
                    onChoiceCountryListener.choiceSuccess();
                }
                cancel();
                break;
            case R.id.tv_cancel_region_change:
            // All three cancel controls only dismiss the dialog; no callback fires.
            case R.id.tv_cancel_change:
            case R.id.iv_cancel_dialog:
                cancel();
                break;
            // Both "continue" buttons repeat the same request as confirm, reading the current
            // selection again.
            case R.id.tv_continue_change:
            case R.id.tv_sure_change:
                sendChangeRegionLanguage();
                break;
        }
        // Every click is passed to the analytics auto-track helper after it is handled, including
        // the ones that cancel the dialog.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Resolves the pair to send. Language mode takes the code from tvSelectLanguage's tag and
     * keeps the user's existing country, or "" when there is no user entity. Country mode matches
     * the visible label against the three option labels.
     */
    private void sendChangeRegionLanguage() {
        String changeCountry = "";
        String changeLanguage = "";
        if (isChangeLanguage) {
            changeLanguage = (String) tvSelectLanguage.getTag();
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            if (userEntity != null) {
                changeCountry = userEntity.getCountry();
            }
            //  理论上 语言切换 不需要更改国家 使用原有国家即可
        } else {
            String country = tvSelectCountry.getText().toString();
            if (tvIndiaCountry.getText().toString().equals(country)) { // IND
                changeCountry = INDIA.getCountry();
                changeLanguage = INDIA.getLanguage();
            } else if (tvPakistanCountry.getText().toString().equals(country)) {  // PAK
                changeCountry = PAKISTAN.getCountry();
                changeLanguage = PAKISTAN.getLanguage();
            } else if (tvBangladeshCountry.getText().toString().equals(country)) { //BD
                changeCountry = BANGLADESH.getCountry();
                changeLanguage = BANGLADESH.getLanguage();
            } else { // 都不符合
                relativeCountry.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                view_login_error_msg.setVisibility(View.VISIBLE);
                return;
            }
            // 如果有初始语言 使用初始语言
            if (!TextUtils.isEmpty(currentLanguage)) {
                // A language passed to setCurrentLocation wins over the country's default. For
                // example, choosing Pakistan with a current language set sends Pakistan's country
                // code with that language.
                changeLanguage = currentLanguage;
            }
        }
        // Loading is shown only when a listener exists, so without one a confirm leaves the dialog
        // unchanged.
        if (onChoiceCountryListener != null) {
            relativeLoading.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
            onChoiceCountryListener.onCheck(changeLanguage, changeCountry);
        }
    }

    /**
     * Stops the Lottie animation as well, since a request may still be in flight when the dialog
     * is dismissed.
     */
    @Override
    public void cancel() {
        super.cancel();
        loadingAnimation.cancelAnimation();
    }

    /**
     * After the base show, it returns early when the hosting Activity is finishing or destroyed.
     * Otherwise every panel starts collapsed, with only the selection area visible, before the
     * mode-specific setup runs.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        constraintSelected.setVisibility(View.VISIBLE);
        linearResult.setVisibility(View.GONE);
        linearCountryList.setVisibility(View.GONE);
        linearLanguageList.setVisibility(View.GONE);
        linearChangeRegionResult.setVisibility(View.GONE);
        linearChangeLanguageResult.setVisibility(View.GONE);
        relativeLoading.setVisibility(View.GONE);
        //这是切换语言
        if (isChangeLanguage) {
            ivCancelDialog.setVisibility(View.VISIBLE);
            // The user's current language code drives the label, the tag that
            // sendChangeRegionLanguage reads, and the alternative code on the recycler.
            String changeLanguage = UserManager.getInstance().getUserEntity().getLanguage();
            tvSelected.setText(getContext().getResources().getString(R.string.tv_ok));
            tvDialogTitle.setText(getContext().getResources().getString(R.string.tv_change_language));
            tvChoiceDes.setVisibility(View.GONE);
            relativeCountry.setVisibility(View.GONE);
            relativeLanguage.setVisibility(View.VISIBLE);
            linearLanguageList.setVisibility(View.GONE);
            linearCountry.setVisibility(View.VISIBLE);
            ivLanguageArrow.setRotation(0);
            relativeLanguage.setBackgroundResource(R.drawable.shape_country_default_bg);
            relativeLanguage.setSelected(false);
            relativeLanguage.setVisibility(View.VISIBLE);
            ((ConstraintLayout.LayoutParams) tvSelected.getLayoutParams()).topToBottom = R.id.relative_language;
            tvSelectLanguage.setText(CountryUtils.getChangeLanguage(changeLanguage));
            tvSelectLanguage.setTag(changeLanguage);
            // Rebuilds the list so its order matches the current language; mCurrentCountry is also
            // refreshed here before the next line uses it.
            prepareLanguageList();
            recyclerLanguage.setTag(CountryUtils.getOtherLanguage(mCurrentCountry, changeLanguage));
            LaliTDSdkUtils.getInstance().sendCustomerEvent("select_language");
        } else {// 切换国家
            relativeLanguage.setVisibility(View.GONE);
            linear_warn.setVisibility(View.VISIBLE);
            linearCountry.setVisibility(View.VISIBLE);
            // Country mode preselects from currentLocation. When CountryUtils gives no region
            // text, the placeholder is shown, and confirming it fails the label match in
            // sendChangeRegionLanguage.
            iconCountry.setImageResource(CountryUtils.getCountryIconResId(currentLocation));
            String region = CountryUtils.getCountryAndCurrency(currentLocation);
            if (TextUtils.isEmpty(region)) {
                region = getContext().getResources().getString(R.string.select_country);
            }
            tvSelectCountry.setText(region);
            countryRese = "ip_check_back";
            LaliTDSdkUtils.getInstance().sendCustomerEvent("select_country");
        }
    }

    // 改变切换国家 语言的弹框状态
    public void changeCountryLanguage(UserInfoBean userEntity, boolean isSuccess) {//isSuccess=true 表示成功
        // Always removes the loading overlay first. On success, it stores the new country and
        // language in UserManager and applies the language to both the dialog's context and the
        // application context. It then either cancels and asks a language callback to recreate its
        // page, or simulates the close button. On failure, it shows the selection area again so
        // the user can retry.
        relativeLoading.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
        if (isSuccess) {// 如果成功切换
            constraintSelected.setVisibility(View.GONE); // 关闭中间选择语言和国家的APPUI
            String language = userEntity.getLanguage();
            String country = userEntity.getCountry();
            UserManager.getInstance().updateUserInfoByCL(country,language); // 更新当地APP用户状态
            SystemUtil.changeLanguageApiLowO(getContext(), language); // 更改当前activity的上下文
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language); // 更改全局app上下文

            if (onChoiceCountryListener instanceof OnChoiceLanguageCallBack) {
                cancel(); // 关闭当前界面
                ((OnChoiceLanguageCallBack) onChoiceCountryListener).recreateView(); //重建当前页面
            } else {
                tvClose.callOnClick();
            }
        } else {
            if (constraintSelected != null) { // 切换国家 语言失败
                constraintSelected.setVisibility(View.VISIBLE); // 展示选择语言 国家UI
            }
        }
    }

    /**
     * A non-empty message also stops the loading overlay and animation, so a failed request does
     * not leave the spinner running. Empty text just hides the message view. The null checks allow
     * calls before initView has bound the views.
     */
    public void errorInfo(String info) {
        if (tv_error_info != null) {
            if (!TextUtils.isEmpty(info)) {
                if (relativeLoading != null) {
                    relativeLoading.setVisibility(View.GONE);
                }
                if (loadingAnimation != null) {
                    loadingAnimation.cancelAnimation();
                }
                tv_error_info.setVisibility(View.VISIBLE);
                tv_error_info.setText(info);
            } else {
                tv_error_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onCheck receives the language code first and the country code second. choiceSuccess is
     * called only from the close button.
     */
    public interface OnChoiceCountryCallBack {

        void onCheck(String language, String country);

        void choiceSuccess();
    }

    /**
     * Used by callers whose screen must be rebuilt after a language change; changeCountryLanguage
     * cancels the dialog before calling recreateView.
     */
    public interface OnChoiceLanguageCallBack extends OnChoiceCountryCallBack {
        void recreateView();
    }


    public void setOnCountrySelectedCallBack(OnChoiceCountryCallBack callback) {
        onChoiceCountryListener = callback;
    }

    /**
     * Must be set before showDialog, which reads it to choose the mode, and it still applies when
     * sendChangeRegionLanguage resolves the request.
     */
    public void setChangeLanguage(boolean changeLanguage) {
        this.isChangeLanguage = changeLanguage;
    }

    public String getCountryRese() {
        return countryRese;
    }

    /**
     * Returns the visible country label, not a code. It gives "" when the view is not yet bound or
     * when reading it throws.
     */
    public String getDefaultCountry() {
        try {
            if (tvSelectCountry != null) {
                return tvSelectCountry.getText().toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns the visible language label, or "" when the view is not bound or reading it throws.
     */
    public String getDefaultLanguage() {
        try {
            if (tvSelectLanguage != null) {
                return tvSelectLanguage.getText().toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A non-empty locale is upper-cased, so "in" is stored as "IN"; null or empty values are kept
     * as given. The language is stored unchanged, and in country mode it overrides the chosen
     * country's default language.
     */
    public void setCurrentLocation(String locale, String language) {
        currentLocation = locale;
        currentLanguage = language;
        if (!TextUtils.isEmpty(locale)) {
            currentLocation = locale.toUpperCase();
        }
    }

}
