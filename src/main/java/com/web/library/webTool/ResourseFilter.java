/*
 * Empty interface; LeadResourse implements it, and WebResource stores instances of it keyed by a
 * host string.
 */
package com.web.library.webTool;

public interface ResourseFilter {

}
