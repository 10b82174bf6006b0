/*
 * Empty interface with no declared constants or methods.
 */
package com.web.library.utils;

public interface WebKey {
}
