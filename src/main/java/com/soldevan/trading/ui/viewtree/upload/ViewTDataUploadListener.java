package com.soldevan.trading.ui.viewtree.upload;

import org.json.JSONObject;

public interface ViewTDataUploadListener {
    /**
     * 上传 tree数页面的tree数信息
     * @param treeJson tree数jsonObject
     * @param pageName 页面名称
     * @param pClassName 父类页面名称
     */
    public void sendTreeInfoAndCheckDiffer(boolean isMutualAction, boolean onlyTreeCheckDiffer, JSONObject treeJson, String pageName, String pClassName);

    /**
     * 上传 touch事件上传信息
     * @param touchEventInfo touch事件
     */
    public void sendTouchEventInfoData(String touchEventInfo);

    /**
     * 上传 SessionInfo 信息
     * @param sessionInfo sessionInfo 信息
     */
    public void updateSessionInfo(String sessionInfo);

    /**
     * 上传 TD 信息
     * @param tdInfo tdInfo 信息
     * @param day 日期
     */
    public void updateTDInfo(String tdInfo, int day);


    /**
     * 上传异常信息
     * @param exception  Exception
     */
    public void sendExceptionInfo(Exception exception);

}
