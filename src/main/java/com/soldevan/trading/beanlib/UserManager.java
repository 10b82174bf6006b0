/*
 * Keeps the current user in memory as a process-wide singleton and mirrors it to key-value storage
 * as JSON under three keys: the current user, the last non-simulate user, and a simulate user. A
 * simulate user does not count as logged in, so logout swaps in the stored simulate user rather
 * than clearing the current one. `getUserEntity` loads lazily from storage, while `initUser` does
 * the same load eagerly. Country and language changes go to the current user and, when that user
 * is real, also to the stored simulate user.
 */
package com.soldevan.trading.beanlib;

import android.content.Context;
import android.text.TextUtils;

import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;

public class UserManager {

    private static final String USER_ENTITY = "user_entity";
    private static final String USER_ENTITY_NEARBY = "user_entity_nearby";
    private static final String USER_SIMULATE_ENTITY = "user_simulate_entity";

    public static UserManager sInstance;
    private UserInfoBean userEntity;

    private UserManager() {
    }

    /**
     * Double-checked locking: the check inside the lock stops a second thread from creating
     * another instance after the first one has.
     */
    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    public void initUser(Context context) {
        String string = LaliSPUtils.getString(USER_ENTITY, "");
        if (!TextUtils.isEmpty(string)) {
            userEntity = GsonUtil.fromJson(string, UserInfoBean.class);
            setUserEntity(userEntity);
        }
    }

    private void setUserEntity(UserInfoBean userEntity) {
        setUserEntity(userEntity, true);
    }


    /**
     * Changes only the in-memory field; storage writes happen in `saveUserEntity`.
     */
    private void setUserEntity(UserInfoBean userEntity, boolean isLogin) {
        this.userEntity = userEntity;
    }

    /**
     * If no simulate user is stored, `getSimulateEntity` returns null and `saveUserEntity` writes
     * nothing, so the current user is left unchanged.
     */
    public void changeToSimulateEntity() {
        saveUserEntity(getSimulateEntity());
    }

    public UserInfoBean getSimulateEntity() {
        String simulateStr = LaliSPUtils.getString(USER_SIMULATE_ENTITY, "");
        if (!TextUtils.isEmpty(simulateStr)) {
            return GsonUtil.fromJson(simulateStr, UserInfoBean.class);
        }

        return null;
    }

    /**
     * Reads storage only while the field is null, so once set, later calls return the cached
     * object even if storage changes.
     */
    public UserInfoBean getUserEntity() {
        if (userEntity == null) {
            String string = LaliSPUtils.getString(USER_ENTITY, "");
            if (!TextUtils.isEmpty(string)) {
                userEntity = GsonUtil.fromJson(string, UserInfoBean.class);
                setUserEntity(userEntity);
            }
        }
        return userEntity;
    }

    public UserInfoBean getUserEntityNearBy() {
        String string = LaliSPUtils.getString(USER_ENTITY_NEARBY, "");
        if (!TextUtils.isEmpty(string)) {
            return GsonUtil.fromJson(string, UserInfoBean.class);
        }
        return null;
    }

    /**
     * Falls back to the string "0" when no user is found in memory or storage.
     */
    public String getUserId() {
        UserInfoBean entity = getUserEntity();
        if (entity != null) {
            return entity.getUserId();
        }
        return "0";
    }

    public String getUserInfo() {
        return LaliSPUtils.getString(USER_ENTITY, "");
    }

    /**
     * 账号是否登陆
     */
    public boolean isLogin() {
        // Reads only the in-memory field and skips the lazy load in `getUserEntity`, so it stays
        // false until `initUser`, `getUserEntity` or a save has set the user.
        return userEntity != null && !userEntity.isSimulate();
    }

    public boolean isAccountLoginWithCountry(String country) {
        if (isLogin() && !TextUtils.isEmpty(country)) {
            UserInfoBean userInfoBean = getUserEntity();
            return userInfoBean != null && country.equals(userInfoBean.getCountry());
        }
        return false;
    }

    /**
     * True unless a real logged-in user's country equals Pakistan's code from `CountryTool`; a
     * missing user or an empty country also gives true.
     */
    public boolean isSupportLockAmountForWithdraw() {
        if (isLogin()) {
            UserInfoBean userInfoBean = getUserEntity();
            if (userInfoBean != null) {
                String country = userInfoBean.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    return !country.equals(CountryTool.PAKISTAN.getCountry());
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Does nothing when already on the simulate user. Otherwise the in-memory user becomes the
     * stored simulate user (null if none), and the stored simulate JSON is committed under the
     * current-user key.
     */
    public void logout() {
        if (userEntity != null && userEntity.isSimulate()) {
            return;
        }
        setUserEntity(getSimulateEntity());
        String simulateStr = LaliSPUtils.getString(USER_SIMULATE_ENTITY, "");

        LaliSPUtils.putStringCommit(USER_ENTITY, simulateStr);
    }

    /**
     * A simulate user is stored under both the simulate key and the current-user key; a null
     * argument writes nothing.
     */
    public void saveUserEntity(UserInfoBean data) {
        if (data != null && data.isSimulate()) {
            saveUserSimulateEntity(data);
        }
        saveUserEntity(data, true);
    }

    /**
     * The last real (non-simulate) user is also kept under the nearby key, which
     * `getUserEntityNearBy` still reads back after logout.
     */
    public void saveUserEntity(UserInfoBean data, boolean isLogin) {
        if (data != null) {
            setUserEntity(data, isLogin);
            LaliSPUtils.putStringCommit(USER_ENTITY, GsonUtil.toJsonString(data));
            if (!data.isSimulate()) {
                LaliSPUtils.putString(USER_ENTITY_NEARBY, GsonUtil.toJsonString(data));
            }
        }
    }

    public void saveUserSimulateEntity(UserInfoBean data) {
        LaliSPUtils.putString(USER_SIMULATE_ENTITY, GsonUtil.toJsonString(data));
    }

    /**
     * Changes the cached user object directly and then persists it. For a real user, the stored
     * simulate copy gets the same country and language so it matches after logout. A simulate user
     * is already stored under the simulate key by `saveUserEntity`.
     */
    public void updateUserInfoByCL(String countryType, String language) {
        if (userEntity == null) {
            return;
        }
        userEntity.setLanguage(language);
        userEntity.setCountry(countryType);

        //另外设置
        setUserEntity(userEntity);
        saveUserEntity(userEntity);

        //处理simulate对象
        if (!userEntity.isSimulate()) {
            UserInfoBean simulateEntity = getSimulateEntity();
            if (simulateEntity == null) {
                return;
            }
            simulateEntity.setLanguage(language);
            simulateEntity.setCountry(countryType);
            saveUserSimulateEntity(simulateEntity);
        }
    }

}
