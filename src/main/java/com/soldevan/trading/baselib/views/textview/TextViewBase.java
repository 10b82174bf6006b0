/*
 * Empty abstract type with no members, so subclasses inherit nothing from it.
 */
package com.soldevan.trading.baselib.views.textview;

public abstract class TextViewBase {

}
