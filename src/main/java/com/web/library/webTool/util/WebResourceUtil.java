/*
 * Holds a private static String-to-Boolean HashMap shared by the whole class.
 */
package com.web.library.webTool.util;

import java.util.HashMap;

public class WebResourceUtil {

    private static HashMap<String, Boolean> map = new HashMap<>();

}
