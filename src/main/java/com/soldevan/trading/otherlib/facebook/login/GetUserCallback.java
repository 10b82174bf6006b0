/*
 * Turns the JSON of a Graph /me response into a LaliFBUserBean and hands it to the
 * IGetUserResponse given at construction; getCallback exposes the GraphRequest.Callback to attach
 * to the request. The fields picture.data.url, name, id and permissions.data are required, and
 * email is optional.
 */
package com.soldevan.trading.otherlib.facebook.login;

import android.net.Uri;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.soldevan.trading.beanlib.parter.LaliFBUserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserCallback {

  public interface IGetUserResponse {

    void onCompleted(LaliFBUserBean user);
  }

  private IGetUserResponse mGetUserResponse;
  private GraphRequest.Callback mCallback = new GraphRequest.Callback() {
    @Override public void onCompleted(GraphResponse response) {
      LaliFBUserBean user=null;
      try {
        JSONObject fbUser = response.getJSONObject();
        // With no JSON body the method returns before onCompleted, so the listener is never called
        // for this response.
        if (fbUser == null) return;

        user = jsonToUser(fbUser);
      } catch (JSONException e) {
        // a malformed response is reported as a null user
      }
      mGetUserResponse.onCompleted(user);
    }
  };

  public GetUserCallback(IGetUserResponse getUserResponse) {
    mGetUserResponse = getUserResponse;
  }

  private LaliFBUserBean jsonToUser(JSONObject graphResponse) throws JSONException {

    JSONObject picObj = graphResponse.getJSONObject("picture").getJSONObject("data");
    Uri picuri = Uri.parse(picObj.getString("url"));
    String name = graphResponse.getString("name");
    String uid = graphResponse.getString("id");
    String email=null;
    if(graphResponse.has("email")) {
      email = graphResponse.getString("email");
    }

    StringBuilder stringBuilder = new StringBuilder();

    // Each permission becomes one line of text. For example, data [{permission: email, status:
    // granted}] yields 'Permissions:\nemail: granted\n'.
    JSONArray permissions =
        graphResponse.getJSONObject("permissions").getJSONArray("data");

    stringBuilder.append("Permissions:\n");
    for (int i = 0; i < permissions.length(); i++) {
      stringBuilder.append(permissions.getJSONObject(i).get("permission"));
      stringBuilder.append(": ");
      stringBuilder.append(permissions.getJSONObject(i).get("status"));
      stringBuilder.append("\n");
    }

    String permissionText = stringBuilder.toString();
    return new LaliFBUserBean(picuri, name, uid,email,permissionText);
  }





  public GraphRequest.Callback getCallback() {
    return mCallback;
  }
}
