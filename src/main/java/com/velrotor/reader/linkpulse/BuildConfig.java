package com.velrotor.reader.linkpulse;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader.linkpulse";
  public static final String BUILD_TYPE = "release";
  public static final String BRANCH = "master";
  public static final String VERSION_NAME = "1.0.2";
}
