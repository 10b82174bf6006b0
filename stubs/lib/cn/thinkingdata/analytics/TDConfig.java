// Stand-in for the ThinkingData analytics SDK, which no registry serves: keeps the events it is given and sends nothing.
package cn.thinkingdata.analytics;

import android.content.Context;

/**
 * The project id and server address the analytics stand-in is set up with; nothing is sent there.
 */
public class TDConfig {
    final Context context;
    final String appId;
    final String serverUrl;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }
}
