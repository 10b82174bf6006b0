/*
 * Picks the mipmap drawable id for a payment channel logo, judged first by account type and, only
 * when that is empty, by bank card type.
 */
package com.soldevan.trading.utils;

import android.text.TextUtils;

import com.soldevan.trading.R;

public class PayChannelIconUtils {
    /**
     * "bank-transfer" and "E-wallet" must match exactly, the others by prefix; anything unmatched
     * keeps the generic wallet icon. isDetails picks the same resource in every branch, so it
     * never changes the result. Example: ("jazz-cash-x", any) gives ic_channel_jazz_cash; (null,
     * "Visa") gives ic_channel_visa.
     */
    public static int getChannelIcon(String accountType, String bankcardType, boolean isDetails) {
        int currentResId = isDetails ? R.mipmap.icon_pkr_wallet : R.mipmap.icon_pkr_wallet;
        if (!TextUtils.isEmpty(accountType)) {
            //jazz-cash, easy-paisa, bank-transfer
            if ("bank-transfer".equals(accountType)) {
                currentResId = isDetails ? R.mipmap.icon_pkr_bank : R.mipmap.icon_pkr_bank;
            } else if ("E-wallet".equals(accountType)) {
                currentResId = isDetails ? R.mipmap.icon_pkr_wallet : R.mipmap.icon_pkr_wallet;
            } else if (!TextUtils.isEmpty(accountType) && accountType.startsWith("jazz-cash")) {
                currentResId = R.mipmap.ic_channel_jazz_cash;
            } else if (!TextUtils.isEmpty(accountType) && accountType.startsWith("easy-paisa")) {
                currentResId = R.mipmap.ic_channel_easy_paisa;
            }else if (!TextUtils.isEmpty(accountType) && accountType.startsWith("ep-wallet")) {
                currentResId = isDetails?R.mipmap.ic_pkr_wallet_easypaisa:R.mipmap.ic_pkr_wallet_easypaisa;
            }else if (!TextUtils.isEmpty(accountType) && accountType.startsWith("jc-wallet")) {
                currentResId = isDetails?R.mipmap.ic_pkr_wallet_jazz:R.mipmap.ic_pkr_wallet_jazz;
            } else {
                currentResId = isDetails ? R.mipmap.icon_pkr_wallet : R.mipmap.icon_pkr_wallet;
            }
        } else if (!TextUtils.isEmpty(bankcardType)) {
            if ("Mastercard".equals(bankcardType)) {
                currentResId = R.mipmap.ic_channel_master_card;
            } else if ("Visa".equals(bankcardType)) {
                currentResId = R.mipmap.ic_channel_visa;
            }
        }
        return currentResId;
    }
}
