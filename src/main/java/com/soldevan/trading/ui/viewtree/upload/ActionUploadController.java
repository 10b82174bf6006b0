/*
 * A lazily created, process-wide instance forwards session, TD, exception, touch and view tree
 * data to one registered ViewTDataUploadListener. Callers set the listener first. Until then, or
 * after it is set to null, every send method drops its data without any signal. Exception
 * forwarding is capped by a counter that nothing here resets, so at most 51 exceptions ever reach
 * the listener.
 */
package com.soldevan.trading.ui.viewtree.upload;

import org.json.JSONObject;

public class ActionUploadController{

    /**
     * A single listener slot; each setViewTreeDataUploadListener call replaces the previous one.
     */
    private ViewTDataUploadListener viewTDUploadListener;
    /**
     * Counts only exceptions actually handed to the listener; it is never decremented or reset.
     */
    private int errorCount = 0;


    private static ActionUploadController gActionUpload;
    public static ActionUploadController getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (gActionUpload == null) {
            synchronized (ActionUploadController.class) {
                if (gActionUpload == null) {
                    gActionUpload = new ActionUploadController();
                }
            }

        }

        return gActionUpload;
    }


    public void setViewTreeDataUploadListener(ViewTDataUploadListener viewTDUpload){
        this.viewTDUploadListener = viewTDUpload;
    }

    /**
     * 上传 SessionInfo 信息
     * @param str sessionInfo 信息
     */
    public void sendSessionInfo(String str){
        if(viewTDUploadListener!=null) {
            viewTDUploadListener.updateSessionInfo(str);
        }
    }

    /**
     * 上传 TD 信息
     * @param str tdInfo 信息
     * @param day 时间
     */
    public void sendTDInfo(String str, int day){
        if(viewTDUploadListener!=null) {
            viewTDUploadListener.updateTDInfo(str,day);
        }
    }

    /**
     * 上传Exception，最多上传约50次
     * @param e 错误信息
     */
    public void sendTException(Exception e){
        // Counts 0 through 50 pass, so exceptions 1 to 51 are forwarded; after the 51st the count
        // is 51 and every later call returns here.
        if(errorCount>50){
            return;
        }

        // Null exceptions, and calls made while no listener is set, are dropped without using up
        // the quota.
        if(viewTDUploadListener!=null&&e!=null) {
            ++errorCount;
            viewTDUploadListener.sendExceptionInfo(e);
        }
    }

    /**
     * 上传 touch事件上传信息
     * @param str touch事件
     */
    public void sendTouchActionInfoData(String str){
        if(viewTDUploadListener!=null) {
            viewTDUploadListener.sendTouchEventInfoData(str);
        }
    }


    /**
     * 上传 tree数页面的tree数信息
     * @param treeJson tree数jsonObject
     * @param pageName 页面名称
     * @param pClassName 父类页面名称
     */
    public void sendTreeInfoAndCheckDiffer(boolean isMutualAction, boolean onlyTreeCheckDiffer, JSONObject treeJson, String pageName, String pClassName){
        if(viewTDUploadListener!=null) {
            viewTDUploadListener.sendTreeInfoAndCheckDiffer(isMutualAction, onlyTreeCheckDiffer, treeJson,pageName,pClassName);
        }
    }

}
