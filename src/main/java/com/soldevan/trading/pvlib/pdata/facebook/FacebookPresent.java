/*
 * Drives Facebook login and deep-link handling through FBController and relays every outcome to
 * the view given at construction, skipping callbacks whenever that view is null. openFacebook
 * registers the login callbacks and then starts login on the given activity. getCallbackManager
 * forwards an activity result's request code, result code and intent to the controller.
 * initFBDeepLink registers a separate link callback that reports the link source and invite code,
 * or an error.
 */
package com.soldevan.trading.pvlib.pdata.facebook;

import android.app.Activity;
import android.content.Intent;

import com.soldevan.trading.otherlib.facebook.FBController;
import com.soldevan.trading.otherlib.facebook.link.IFBLinkInterface;
import com.soldevan.trading.otherlib.facebook.login.IFBInterface;

/**
 * desc: 管理View层和数据层的交互
 */
public class FacebookPresent implements FacebookContract.Presenter {

    private FacebookContract.View mView;

    private FBController fbController;

    public FacebookPresent(FacebookContract.View view) {
        this.mView = view;
        fbController = new FBController();
    }

    /**
     * facebook打开
     *
     * @param activity
     */
    public void openFacebook(Activity activity) {
        // The constructor already sets fbController, so this only recreates it if the field has
        // become null.
        if (fbController == null) {
            fbController = new FBController();
        }
        // The callbacks are registered before fbLogin so that any response the login flow produces
        // has a listener.
        fbController.facebookInit(new IFBInterface() {
            @Override
            public void onCancel() {
                if (mView != null) {
                    mView.onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.onError(error);
                }
            }

            @Override
            public void onSuccess(String token, String name, String email, String userId, String picture) {
                if (mView != null) {
                    mView.onSuccess(token, name, email, userId, picture);
                }
            }

            @Override
            public void onOpenFB() {
                if (mView != null) {
                    mView.onOpenFB();
                }
            }
        });
        fbController.fbLogin(activity);
    }

    /**
     * Facebook登出
     */
    public void fbLogout() {
        // Does nothing when there is no controller.
        if (fbController != null) {
            fbController.fbLogOut();
        }
    }

    public void getCallbackManager(int requestCode, int resultCode, Intent data) {
        // Passes the activity result through unchanged, or does nothing when there is no
        // controller.
        if (fbController != null) {
            fbController.getCallbackManager(requestCode, resultCode, data);
        }
    }

    public void initFBDeepLink(Activity activity) {
        // Unlike the other methods, this has no null check on fbController and relies on the
        // constructor having set it.
        fbController.initFBDeepLink(activity, new IFBLinkInterface() {
            @Override
            public void onSuccess(String source, String inviteCode) {
                if (mView != null) {
                    mView.onLinkSuccess(source, inviteCode);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onLinkFailure(error);
                }
            }
        });
    }


}
