/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.im.tydomain.provider.http;

public class CheckNetResult {
}
