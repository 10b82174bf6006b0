/*
 * Empty abstract type with no members; subclasses inherit nothing from it.
 */
package com.soldevan.trading.baselib.utils;

public abstract class BaseUtilA {
}
