/*
 * Fills the inherited default trade amounts (the difference, the minimum, the maximum and the
 * starting amount) from the logged-in user's country, each looked up through CountryUtils.
 * Subclasses then adjust their views through two hooks: one runs when the country equals
 * Indonesia's and the other when the language equals Brazil's. If no user entity is present,
 * nothing changes.
 */
package com.soldevan.trading.ui.main.tabs;

import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.utils.CountryUtils;

/*
 * 按用户国家和语言设置交易默认配置
 * */
public abstract class LaliTradeConfigFragment extends LaliTradeBaseFragment {

    /**
     * 根据用户国家设置默认交易金额配置，并按国家/语言调整界面
     */
    public void userDefaultConfig() {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // Without a user the DEFAULT_ fields keep their previous values. The two checks are
        // independent, so one user can trigger both hooks.
        if (userInfoBean != null) {
            String country = userInfoBean.getCountry();
            DEFAULT_DIFF = CountryUtils.getDefaultDiff(country);
            DEFAULT_MIN = CountryUtils.getDefaultMinAmountForTrade(country);
            DEFAULT_MAX = CountryUtils.getDefaultMaxAmountForTrade(country);
            DEFAULT_AMOUNT = CountryUtils.getDefaultAmountForTrade(country);

            /*印尼*/
            if (CountryTool.INDONESIA.getCountry().equals(country)) {
                resetIndonesiaViewByCountry();
            }
            /*巴西语言*/
            String language = userInfoBean.getLanguage();
            if (CountryTool.BRAZIL.getLanguage().equals(language)) {
                resetBrazilViewByLanguage();
            }
        }
    }

    public abstract void resetIndonesiaViewByCountry();

    public abstract void resetBrazilViewByLanguage();
}
