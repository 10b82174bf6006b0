/*
 * Holds a typed list of question-and-answer entries as public fields; each nested FAQItemBean
 * carries its own type, question, answer and signText strings.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

public class AQBean extends BaseBean {

    public int typeSource;
    public String type;
    public List<FAQItemBean> faqList;

    public static class FAQItemBean extends BaseBean {

        public String type;
        public String question;
        public String answer;
        public String signText;
    }
}
