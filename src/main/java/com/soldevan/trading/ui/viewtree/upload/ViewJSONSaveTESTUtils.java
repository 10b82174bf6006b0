/*
 * Holds only a private folder name, suffixed with the class-load time in milliseconds.
 */
package com.soldevan.trading.ui.viewtree.upload;

public class ViewJSONSaveTESTUtils {

    // 定义文件夹名称
    private static final String FOLDER_NAME = "json_files" + System.currentTimeMillis();
}
