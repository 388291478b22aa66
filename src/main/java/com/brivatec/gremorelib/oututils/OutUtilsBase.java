/*
 * Declares an empty abstract base type with no fields, methods or constructors.
 */
package com.brivatec.gremorelib.oututils;

public abstract class OutUtilsBase {
}
