/*
 * Empty abstract type whose value only selects a constructor overload.
 */
package com.soldevan.trading.httplib.lali_socket;

public abstract class SocketConstructorTag {
}
