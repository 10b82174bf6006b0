package com.soldevan.trading;

/**
 * Binding variable ids of this module. No layout declares a variable, so only _all (0) exists; the
 * bindings use it to mean "every field changed".
 */
public class BR {
  public static final int _all = 0;
}
