/*
 * Implements the resource-filter interface; the constructor takes a Context but stores nothing, so
 * the map stays empty and resDri stays null.
 */
package com.web.library.webTool.filter;

import android.content.Context;

import com.web.library.webTool.ResourseFilter;

import java.util.HashMap;

public class LeadResourse implements ResourseFilter {
    private HashMap<String, String> map = new HashMap<>();
    private String resDri = null;

    public LeadResourse(Context context) {
    }
}
