/*
 * Declares an empty class that holds no constants, fields or methods.
 */
package com.soldevan.trading.common;

public class LocalProductConstant {

}
