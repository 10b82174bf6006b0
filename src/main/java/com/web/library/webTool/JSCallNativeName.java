/*
 * Empty interface with no declared constants or methods.
 */
package com.web.library.webTool;

public interface JSCallNativeName {

}
