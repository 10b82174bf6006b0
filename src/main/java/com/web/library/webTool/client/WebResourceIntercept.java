package com.web.library.webTool.client;

/**
 * 业务的一些特殊处理
 */

public interface WebResourceIntercept {

    /**
     * web资源加载失败
     */
    public void webError();

}
