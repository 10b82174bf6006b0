/*
 * Empty base that makes subclasses Java-`Serializable`; it adds no fields.
 */
package com.soldevan.trading.beanlib;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
