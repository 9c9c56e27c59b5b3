package com.dordabex.im;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final Integer ENV_DEVELOP = 1;
  public static final String APPLICATION_ID = "com.llm666.sports";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 2645;
  public static final String VERSION_NAME = "1.1.1";
}
