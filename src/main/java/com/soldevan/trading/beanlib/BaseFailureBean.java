/*
 * Plain holder for a failure result: an int code type, a message, a single data object, a list of
 * any element type and a `throwException` flag. Each field keeps its Java default (0, null, false)
 * until its setter is called.
 */
package com.soldevan.trading.beanlib;

import java.util.List;

public class BaseFailureBean {

    private int codeType;
    private Object data;
    private String message;
    private List<?> dataList;
    private boolean throwException;

    public int getCodeType() {
        return codeType;
    }

    public Object getData() {
        return data;
    }

    public List<?> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public boolean isThrowException() {
        return throwException;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowException(boolean throwException) {
        this.throwException = throwException;
    }
}
