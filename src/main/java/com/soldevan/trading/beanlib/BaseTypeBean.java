/*
 * Holds a code type, message, untyped list and throw-exception flag, like `BaseFailureBean` but
 * without the single data object.
 */
package com.soldevan.trading.beanlib;

import java.util.List;

public class BaseTypeBean {
    private int codeType;
    private String message;
    private List<?> dataList;
    private boolean isThrowException;

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The cast is unchecked: the caller picks `T` and nothing verifies it, so a wrong `T` only
     * shows up as a `ClassCastException` when an element is read as `T`.
     */
    public <T> List<T> getDataList() {
        return (List<T>) dataList;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }

    public boolean isThrowException() {
        return isThrowException;
    }

    public void setThrowException(boolean throwException) {
        isThrowException = throwException;
    }
}
