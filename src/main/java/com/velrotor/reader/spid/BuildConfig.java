package com.velrotor.reader.spid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader.spid";
  public static final String BUILD_TYPE = "release";
  public static final String BRANCH = "java_1_8";
  public static final String VERSION_NAME = "oblera_account-8-gf957e66";
}
