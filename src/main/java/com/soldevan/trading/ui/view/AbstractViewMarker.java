/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package com.soldevan.trading.ui.view;

public abstract class AbstractViewMarker {
}
