/*
 * Wraps the Facebook SDK for two jobs: logging in with the email read permission, and reading a
 * deferred install link. facebookInit must run first. It signs out any live session, creates the
 * CallbackManager and registers the login listener, and the activity must forward its results to
 * getCallbackManager for that listener to fire. A successful login starts a Graph /me request
 * through UserRequest and GetUserCallback, and the profile plus the token go to the stored
 * IFBInterface. initFBDeepLink separately fetches deferred app link data and reports an invite
 * code cut from its target URL.
 */
package com.soldevan.trading.otherlib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.soldevan.trading.baselib.utils.GsonUtil;
import com.soldevan.trading.beanlib.parter.LaliFBUserBean;
import com.soldevan.trading.otherlib.facebook.link.DeepLinkParentModel;
import com.soldevan.trading.otherlib.facebook.link.IFBLinkInterface;
import com.soldevan.trading.otherlib.facebook.login.GetUserCallback;
import com.soldevan.trading.otherlib.facebook.login.IFBInterface;
import com.soldevan.trading.otherlib.facebook.login.UserRequest;

import java.util.Arrays;

public class FBController  {


    /**
     * Prefix that a deferred link's target URL must start with to yield an invite code.
     */
    private String DEEP_LINK_HEARD="trading://install";
    private String DEEP_LINK_SOURCE_FB="FacebookAds";
    private CallbackManager callbackManager;
    /**
     * Set by facebookInit and null until then, so every callback checks it before use.
     */
    private IFBInterface iFbInterface;

    public void facebookInit(final IFBInterface iFbInterface){
        this.iFbInterface=iFbInterface;
        fbLogOut();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {

                        fbCallbackSuccess(loginResult);

                    }

                    @Override
                    public void onCancel() {
                        if (iFbInterface != null) {
                            iFbInterface.onCancel();
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (iFbInterface != null) {

                            if(exception!=null) {
                                iFbInterface.onError(exception.getMessage());
                            }else{
                                iFbInterface.onError("login failed");
                            }
                        }
                    }
                });
    }

    /**
     * Keeps only the token string from the login result. onSuccess fires later, once the separate
     * asynchronous Graph request answers, and the picture URL is passed on as a string.
     */
    private void fbCallbackSuccess(final LoginResult loginResult) {
        final String accessToken = loginResult.getAccessToken().getToken();
        UserRequest.makeUserRequest(new GetUserCallback(new GetUserCallback.IGetUserResponse() {
            @Override
            public void onCompleted(LaliFBUserBean user) {
                String name = user.getName();
                String email = user.getEmail();
                String userId = user.getId();
                String picture = user.getPicture().toString();

                if(iFbInterface!=null) {
                    iFbInterface.onSuccess(accessToken, name, email, userId, picture);
                }
            }
        }).getCallback());
    }

    /**
     * Signs out only when a current token exists and has not expired; otherwise it does nothing.
     */
    public void fbLogOut(){
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if(accessToken != null && !accessToken.isExpired()){
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * onOpenFB fires before the SDK login screen opens; the outcome arrives later through the
     * listener registered in facebookInit.
     */
    public void fbLogin(Activity activity) {
        if(iFbInterface!=null){
            iFbInterface.onOpenFB();
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
    }

    /**
     * Call this from the activity's onActivityResult. It returns whether the SDK handled the
     * result, and false if facebookInit has not run yet.
     */
    public boolean getCallbackManager(int requestCode, int resultCode, Intent data) {
        if(callbackManager!=null ){
           return callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * onFailure is reported only when the SDK is not initialized. No link, no target URL, a URL
     * without the prefix or a parse error all end with no callback.
     */
    public void initFBDeepLink(Context mContext, final IFBLinkInterface iFBLinkInterface){

        com.facebook.FacebookSdk.setAutoInitEnabled(true);
        com.facebook.FacebookSdk.fullyInitialize();

        if(!FacebookSdk.isInitialized()){
            if(iFBLinkInterface!=null){
                iFBLinkInterface.onFailure("facebook has not initialized");
            }
            return;
        }
        AppLinkData.fetchDeferredAppLinkData(mContext, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                new StringBuilder().append("lali link:").append(appLinkData);
                if(appLinkData!=null) {
                    DeepLinkParentModel data=null;
                    try {
                        // Round-trips the SDK object through JSON so it can be read through the
                        // DeepLinkParentModel classes, whose field names must match the serialized
                        // ones.
                        String s = GsonUtil.toJsonString(appLinkData);
                        data = GsonUtil.fromJson(s, DeepLinkParentModel.class);

                        String target_url = null;
                        if(data!=null){

                            // argumentBundle.mMap is tried first, and arguments.nameValuePairs
                            // only when that gives no URL.
                            if(data.getArgumentBundle()!=null && data.getArgumentBundle().getMap() !=null){
                                target_url=data.getArgumentBundle().getMap().getTargetUrl();
                            }
                            if(TextUtils.isEmpty(target_url)){
                                if(data.getArguments()!=null && data.getArguments().getNameValuePairs()!=null) {
                                    target_url = data.getArguments().getNameValuePairs().getTargetUrl();
                                }
                            }
                        }

                        if(TextUtils.isEmpty(target_url)){
                            return ;
                        }
                        if(target_url.startsWith(DEEP_LINK_HEARD)){
                            String inviteCode = target_url.substring(DEEP_LINK_HEARD.length() + 1);
                            new StringBuilder().append("lali link:").append(inviteCode);
                            if(iFBLinkInterface!=null){
                                iFBLinkInterface. onSuccess(DEEP_LINK_SOURCE_FB,inviteCode);
                            }
                        }
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }

                }
            }
        });
    }
}
