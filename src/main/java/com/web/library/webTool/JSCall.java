/*
 * Native callbacks that the JSNativeCall handlers invoke, each receiving the raw data string.
 */
package com.web.library.webTool;

public interface JSCall {

    public void getCredictPosition(String data);

    public void getCredictInfo(String data);

    public void getToken(String data);

}
