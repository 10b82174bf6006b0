/*
 * Starts an asynchronous Graph GET of /me with the current access token, asking for picture, name,
 * id, email and permissions. The response arrives through the given callback.
 */
package com.soldevan.trading.otherlib.facebook.login;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

public class UserRequest {

  public static void makeUserRequest(GraphRequest.Callback callback) {
    Bundle params = new Bundle();
    params.putString("fields", "picture,name,id,email,permissions");
    new GraphRequest(
        AccessToken.getCurrentAccessToken(),
        "/me",
        params,
        HttpMethod.GET,
        callback
    ).executeAsync();
  }

}
