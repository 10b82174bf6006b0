/*
 * Declares an empty interface that has no methods to implement.
 */
package com.soldevan.trading.common.firebase;

public interface IGPToken {
}
