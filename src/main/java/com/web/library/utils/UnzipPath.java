/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.web.library.utils;

public class UnzipPath {

}
