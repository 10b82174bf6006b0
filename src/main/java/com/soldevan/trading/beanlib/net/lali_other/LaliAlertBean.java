package com.soldevan.trading.beanlib.net.lali_other;

/**
 * An alert from the server, handed on to the screen as it is.
 */
public class LaliAlertBean {
}
