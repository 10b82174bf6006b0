/*
 * Pairs a function code with a type, both as plain Strings with getters and setters. It does not
 * extend BaseBean.
 */
package com.soldevan.trading.beanlib.net.lali_other;

/**
 * <p>Description: 功能分组相关的实体类</p>
 */

public class LaliFunctionGroupBean {

    private String functionCode;
    private String type;


    public String getFunctionCode() {
        return functionCode;
    }

    public String getType() {
        return type;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
