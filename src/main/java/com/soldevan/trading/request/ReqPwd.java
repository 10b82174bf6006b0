package com.soldevan.trading.request;

/**
 * The forgotten-password steps: the e-mail, then the code sent to it, then the new password.
 */
public class ReqPwd extends BReqBean {
    private String email;
    private String code;
    private String passWord;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
