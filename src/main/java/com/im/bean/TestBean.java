/*
 * Empty public class with no fields or methods.
 */
package com.im.bean;

public class TestBean {

}
