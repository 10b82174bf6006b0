/*
 * Declares an abstract class with no members, for subclasses to extend.
 */
package com.soldevan.trading.ui.viewtree.upload;

public abstract class ViewTreeUploadBase {
}
