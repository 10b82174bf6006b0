/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.soldevan.trading.httplib.lali_socket;

public abstract class SocketBaseMarker {
}
