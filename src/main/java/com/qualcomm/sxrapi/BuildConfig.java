package com.qualcomm.sxrapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qualcomm.sxrapi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "v8a";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
