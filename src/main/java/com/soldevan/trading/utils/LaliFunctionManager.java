/*
 * A lazily created single instance keeps a copy of the latest function group list. saveFunction
 * replaces the stored list wholesale, then logs the incoming list as JSON in a tracking event and
 * passes it on to LaliTDSdkUtils. Nothing in this class reads the stored list back.
 */
package com.soldevan.trading.utils;

import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.beanlib.net.lali_other.LaliFunctionGroupBean;
import com.soldevan.trading.common.LaliBuriedUtils;

import java.util.ArrayList;
import java.util.List;

public class LaliFunctionManager {

    //保存lali数据
    private List<LaliFunctionGroupBean> functionList = new ArrayList<>();

    private static LaliFunctionManager instance;
    public static LaliFunctionManager getInstance(){
        if(null == instance){
            instance = new LaliFunctionManager();
        }
        return instance;
    }

    public void saveFunction(List<LaliFunctionGroupBean> functionGroupBeanList){
        // Clearing first means a null or empty input leaves the store empty rather than keeping
        // stale groups.
        functionList.clear();
        if(functionGroupBeanList != null && !functionGroupBeanList.isEmpty()){
            functionList.addAll(functionGroupBeanList);
        }

        // Logging and the SDK call get the original argument, which may be null, not the stored
        // copy.
        LaliBuriedUtils.getInstance().saveBuried("saveFunction", "group", LaliBuriedUtils.buiriedResponse, GsonUtil.toJsonString(functionGroupBeanList));
        LaliTDSdkUtils.getInstance().addFunctionCodeProperties(functionGroupBeanList);
    }


}
