/*
 * Process-wide singleton that registers resource filters by host key and records whether a web
 * load failed. init adds its single LeadResourse entry only on the first call and ignores later
 * calls. webError, reached through WebResourceIntercept, sets the failure flag, which setWebError
 * can also clear.
 */
package com.web.library.webTool.resource;

import android.content.Context;

import com.web.library.webTool.ResourseFilter;
import com.web.library.webTool.client.WebResourceIntercept;
import com.web.library.webTool.filter.LeadResourse;

import java.util.HashMap;

public class WebResource implements WebResourceIntercept {

    private static WebResource wrm = new WebResource();
    private HashMap<String, ResourseFilter> map = new HashMap<>();
    private boolean webError = false;

    private boolean init = false;

    private WebResource() {

    }

    public static WebResource getInstance() {
        return wrm;
    }

    public void init(Context context) {
        if (!init) {
            ResourseFilter leadResourse = new LeadResourse(context);
            map.put("leadfund.com.cn", leadResourse);
            init = true;
        }
    }

    public void setWebError(boolean webError) {
        this.webError = webError;
    }


    @Override
    public void webError() {
        setWebError(true);
    }
}
