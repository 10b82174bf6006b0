/*
 * Holds cached trading state in one lazily created shared instance: account balance, the current
 * and default product, deposit and withdrawal data, keypad amount presets and a few session flags.
 * Screens read and write it through plain getters and setters, so every caller sees the same
 * objects. When no current product has been set, it falls back to a stored or built-in JSON
 * product. Keypad amounts switch between separate real and demo lists, with a country default as
 * backup. clear resets the session caches, and logOutClear drops only the per-mode keypad lists.
 */
package com.soldevan.trading.common;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_other.DiffAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliNewProducuTypeBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.LaliTDSdkUtils;

import java.util.ArrayList;
import java.util.List;

public class DataHolder {
    private static DataHolder instance;
    private BalanceBean balanceBean;
    private LaliProductBean laliProductBean;
    /**
     * Public, and also set through setClassicDefaultProduct. getDefaultProductByType returns it as
     * it is, and clear leaves it untouched, unlike laliProductBean.
     */
    public LaliProductBean classicDefaultProduct;
    private LaliTranRestrictionsBean restrictionsBean;
    private LaliDepositAmountBean depositAmountAreaBean;
    /**
     * Working list handed to callers by getKeyBoardAmountList. Its contents are rebuilt on every
     * call, and initKeyBoardAmountList may replace the list object itself, so callers should not
     * hold on to it across calls.
     */
    private List<String> keyBoardAmountList;
    /**
     * Per-mode lists stored by setKeyBoardAmountList. A null or empty list means the country
     * default is used for that mode.
     */
    private List<String> realKeyBoardAmountList;
    private List<String> demoKeyBoardAmountList;
    private boolean appVersionDialogIsShowed = false;//一次启动周期内，app version弹窗是否展示过
    private boolean isNeedReqIp;
    private List<DiffAmountBean> diffList;
    /**
     * Stored already gated by the lock-amount flag; see setLockAmountBalance.
     */
    private String lockAmountBalance;

    private boolean requestProductDetailSuccess = false;//请求产品详情是否成功

    private LaliVersionBean laliVersionBean;
    private String toLoginSource;

    private LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean;

    private List<LaliNewProducuTypeBean> classicProductTypeList;
    private LaliDepositCheckOrderBean checkOrderBean;
    /**
     * No method here assigns these public fields, so getProductTypes returns null until a caller
     * sets them directly.
     */
    public List<LaliNewProducuTypeBean> flashProductTypes;
    public List<LaliNewProducuTypeBean> basicProductTypes;

    /**
     * Creates the shared instance on the first call, using a double-checked lock on the class so
     * that only one instance is created.
     */
    public static DataHolder getInstance() {
        if (instance == null) {
            synchronized (DataHolder.class) {
                if (instance == null) {
                    instance = new DataHolder();
                }
            }
        }
        return instance;
    }

    public List<LaliNewProducuTypeBean> getProductTypeList() {
        return classicProductTypeList;
    }

    /**
     * Chooses the flash list when flashMode is true and the basic list otherwise. Either may be
     * null.
     */
    public List<LaliNewProducuTypeBean> getProductTypes(boolean flashMode) {
        return flashMode ? flashProductTypes : basicProductTypes;
    }

    public void setClassicDefaultProduct(LaliProductBean classicDefaultProduct) {
        this.classicDefaultProduct = classicDefaultProduct;
    }

    public void setCheckOrderBean(LaliDepositCheckOrderBean checkOrderBean) {
        this.checkOrderBean = checkOrderBean;
    }

    public void setClassicProductTypeList(List<LaliNewProducuTypeBean> classicProductTypeList) {
        this.classicProductTypeList = classicProductTypeList;
    }

    //初始化默认金额
    private void initKeyBoardAmountList() {
        // Replaces the working list object with the country default list instead of filling the
        // existing one. A list reference returned earlier therefore no longer tracks
        // keyBoardAmountList.
        keyBoardAmountList= CountryUtils.getDefaultKeyBoardAmountList();
    }

    /**
     * Resets the balance, current product, restrictions, deposit amount range and all three keypad
     * lists. It also marks the product request as failed, so the next getLaliProductBean reloads
     * the default. Other cached values survive, such as classicDefaultProduct, the product type
     * lists, the check order, the version and the bank info.
     */
    public void clear(){
        balanceBean =null;
        laliProductBean=null;
        restrictionsBean =null;
        depositAmountAreaBean =null;
        // Lists are emptied before being dropped, so any caller still holding one of them also
        // sees it empty.
        if (keyBoardAmountList!=null){
            keyBoardAmountList.clear();
            keyBoardAmountList =null;
        }
        if (realKeyBoardAmountList!=null){
            realKeyBoardAmountList.clear();
            realKeyBoardAmountList =null;
        }
        if (demoKeyBoardAmountList!=null){
            demoKeyBoardAmountList.clear();
            demoKeyBoardAmountList =null;
        }
        requestProductDetailSuccess = false;
        LaliBuriedUtils.getInstance().saveBuried("clearCache", "other", LaliBuriedUtils.buiriedLoadComplete);
    }

    public LaliDepositCheckOrderBean getCheckOrderBean() {
        // Created lazily so callers never get null. The empty bean is then kept and returned on
        // later calls.
        if (checkOrderBean == null) checkOrderBean = new LaliDepositCheckOrderBean();
        return checkOrderBean;
    }

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
        // Only a non-null balance is passed on to LaliTDSdkUtils. Setting null just clears the
        // cache.
        if (balanceBean != null) LaliTDSdkUtils.getInstance().checkRealBalanceSaveSP(balanceBean.getBalance());
    }

    public LaliProductBean getLaliProductBean() {
        // With no product set, loads the stored or built-in default and marks the request as not
        // successful. If the default cannot be parsed this still returns null, and the next call
        // tries again.
        if (laliProductBean == null) {
            requestProductDetailSuccess = false;
            laliProductBean = getDefaultProductDetail();
        }
        return laliProductBean;
    }

    public boolean isRequestProductDetailSuccess() {
        return requestProductDetailSuccess;
    }

    public void setRequestProductDetailSuccess(boolean requestProductDetailSuccess) {
        this.requestProductDetailSuccess = requestProductDetailSuccess;
    }

    /**
     * Reads the product JSON saved under AppDefaultProductDetailV3 and parses it with GsonUtil.
     * When nothing is stored, it uses the built-in JSON below instead.
     */
    public LaliProductBean getDefaultProductDetail() {
        String defaultProductDetailString = LaliSPUtils.getString("AppDefaultProductDetailV3", "");
        // Buried events record whether the stored value or the built-in default was used.
        LaliBuriedUtils.getInstance().saveBuried("default_product", "main", LaliBuriedUtils.buiriedResponse, "normal_sp");
        if (TextUtils.isEmpty(defaultProductDetailString)) {
            LaliBuriedUtils.getInstance().saveBuried("default_product", "main", LaliBuriedUtils.buiriedResponse, "normal_default");
            defaultProductDetailString = "{\n        \"accuracy\": 6,\n        \"amount\": 20.00,\n        \"code\": \"fx_openusd\",\n        \"currencyType\": \"rupee\",\n        \"demoAmount\": 20.00,\n        \"demoMax\": 5000.00,\n        \"demoMin\": 20.00,\n        \"differential\": 10.00,\n        \"exchangeName\": \"SINA\",\n        \"max\": 5000.00,\n        \"maxNumber\": 8,\n        \"min\": 20.00,\n        \"name\": \"PEN/USD (OTC)\",\n        \"oneClick\": \"1\",\n        \"platformName\": \"SINA\",\n        \"productId\": \"30016\",\n        \"productType\": \"Currencies\",\n        \"profit\": 0.82,\n        \"settleType\": \"0\",\n        \"showName\": \"PEN/USD (OTC)\",\n        \"showSymbol\": \"fx_openusd\",\n        \"symbol\": \"fx_openusd\",\n        \"tradeTimeRespList\": [\n            {\n                \"timeUnit\": 5,\n                \"timeUnitType\": \"s\"\n            },\n            {\n                \"timeUnit\": 10,\n                \"timeUnitType\": \"s\"\n            },\n            {\n                \"timeUnit\": 15,\n                \"timeUnitType\": \"s\"\n            },\n            {\n                \"timeUnit\": 1,\n                \"timeUnitType\": \"m\"\n            },\n            {\n                \"timeUnit\": 3,\n                \"timeUnitType\": \"m\"\n            },\n            {\n                \"timeUnit\": 5,\n                \"timeUnitType\": \"m\"\n            }\n        ],\n        \"unit\": \"1MIN\",\n        \"useType\": \"1\"\n    }";
        }
        LaliProductBean laliProductBean=null;
        try {
            laliProductBean = GsonUtil.fromJson(defaultProductDetailString, LaliProductBean.class);
            if (laliProductBean != null) {
                // Profit and current price are blanked, so a default product never shows the
                // values taken from the saved or built-in JSON.
                laliProductBean.setProfit("");
                laliProductBean.setCurrentPrice("");
            }
        }catch (Exception e){
            // A stored value that fails to parse is deleted, so the next call falls back to the
            // built-in JSON. This call returns null.
            LaliSPUtils.remove("AppDefaultProductDetailV3");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return laliProductBean;
    }

    public LaliProductBean getDefaultProductByType() {
        return classicDefaultProduct;
    }

    public void setLaliProductBean(LaliProductBean laliProductBean) {
        // Marks the request as successful even when null is passed. In that case the next
        // getLaliProductBean loads the default and resets the flag to false.
        requestProductDetailSuccess = true;
        this.laliProductBean = laliProductBean;
    }

    public LaliTranRestrictionsBean getRestrictionsBean() {
        return restrictionsBean;
    }

    public void setRestrictionsBean(LaliTranRestrictionsBean restrictionsBean) {
        this.restrictionsBean = restrictionsBean;
    }

    public LaliDepositAmountBean getDepositAmountAreaBean() {
        return depositAmountAreaBean;
    }

    public void setDepositAmountAreaBean(LaliDepositAmountBean depositAmountAreaBean) {
        this.depositAmountAreaBean = depositAmountAreaBean;
    }

    /**
     * Refills the working list from the demo list when isReal is false, or from the real list when
     * it is true. If that list is null or empty, the country default is used. Example: with
     * realKeyBoardAmountList holding 100 and 500, getKeyBoardAmountList(true) returns 100 and 500.
     * With no demo list, getKeyBoardAmountList(false) returns the country default.
     */
    public List<String> getKeyBoardAmountList(boolean isReal) {

        if (keyBoardAmountList == null) keyBoardAmountList = new ArrayList<>();
        if (!isReal) {
            if (demoKeyBoardAmountList != null && demoKeyBoardAmountList.size() > 0) {
                keyBoardAmountList.clear();
                keyBoardAmountList.addAll(demoKeyBoardAmountList);
            }else {
                keyBoardAmountList.clear();
                initKeyBoardAmountList();
            }
        }else {
            if (realKeyBoardAmountList != null && realKeyBoardAmountList.size() > 0) {
                keyBoardAmountList.clear();
                keyBoardAmountList.addAll(realKeyBoardAmountList);
            }else {
                keyBoardAmountList.clear();
                initKeyBoardAmountList();
            }
        }
        return keyBoardAmountList;
    }

    /**
     * keyBoardAmountList must not be null, because its size is read. An empty list clears the
     * stored list for that mode and resets the working list to the country default. A non-empty
     * list is copied in, so later changes to the argument are not seen here.
     */
    public void setKeyBoardAmountList(List<String> keyBoardAmountList, boolean isReal) {
        if (isReal) {
            if (this.realKeyBoardAmountList == null) this.realKeyBoardAmountList = new ArrayList<>();
            if (keyBoardAmountList.size() <= 0) {
                this.realKeyBoardAmountList.clear();
                initKeyBoardAmountList();
            }else {
                this.realKeyBoardAmountList.clear();
                this.realKeyBoardAmountList.addAll(keyBoardAmountList);
            }
        }else {
            if (this.demoKeyBoardAmountList == null) this.demoKeyBoardAmountList = new ArrayList<>();
            if (keyBoardAmountList.size() <= 0) {
                this.demoKeyBoardAmountList.clear();
                initKeyBoardAmountList();
            }else {
                this.demoKeyBoardAmountList.clear();
                this.demoKeyBoardAmountList.addAll(keyBoardAmountList);
            }
        }
    }

    /**
     * Drops only the per-mode lists and leaves the working list as it is. The next
     * getKeyBoardAmountList then rebuilds it from the country default.
     */
    public void logOutClear(){
        if (realKeyBoardAmountList!=null){
            realKeyBoardAmountList.clear();
            realKeyBoardAmountList =null;
        }
        if (demoKeyBoardAmountList!=null){
            demoKeyBoardAmountList.clear();
            demoKeyBoardAmountList =null;
        }
    }

    public boolean isAppVersionDialogIsShowed() {
        return appVersionDialogIsShowed;
    }

    public void setAppVersionDialogIsShowed(boolean appVersionDialogIsShowed) {
        this.appVersionDialogIsShowed = appVersionDialogIsShowed;
    }

    public boolean isNeedReqIp() {
        return isNeedReqIp;
    }

    public void setNeedReqIp(boolean needReqIp) {
        isNeedReqIp = needReqIp;
    }

    public void setDiffList(List<DiffAmountBean> diffList) {
        this.diffList = diffList;
    }

    public List<DiffAmountBean> getDiffList() {
        return diffList;
    }

    public LaliVersionBean getLaliVersionBean() {
        return laliVersionBean;
    }

    public void setLaliVersionBean(LaliVersionBean laliVersionBean) {
        this.laliVersionBean = laliVersionBean;
    }

    public LaliWithdrawalBankInfoBean getLaliWithdrawalBankInfoBean() {
        return laliWithdrawalBankInfoBean;
    }

    public void setLaliWithdrawalBankInfoBean(LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean) {
        this.laliWithdrawalBankInfoBean = laliWithdrawalBankInfoBean;
    }

    public void setToLoginSource(String toLoginSource) {
        this.toLoginSource = toLoginSource;
    }

    public String getLockAmountBalance() {
        // Returns the stored value only while lock amounts for withdrawal are supported, and an
        // empty string otherwise.
        return UserManager.getInstance().isSupportLockAmountForWithdraw()?lockAmountBalance:"";
    }

    public void setLockAmountBalance(String lockAmountBalance) {
        // The flag is also checked on write. Setting 100 while unsupported stores an empty string,
        // which stays even if support is turned on later, until the value is set again.
        this.lockAmountBalance = UserManager.getInstance().isSupportLockAmountForWithdraw()?lockAmountBalance:"";
    }
}
