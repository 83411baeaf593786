package com.velrotor.reader.template;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "no.examplenews.areader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "examplenews";
  public static final long VERSION_CODE = 2012312668L;
  public static final String VERSION_NAME = "7.10.0";
}
