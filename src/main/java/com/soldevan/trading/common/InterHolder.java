/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.soldevan.trading.common;

import java.io.Serializable;

public class InterHolder implements Serializable {
}
