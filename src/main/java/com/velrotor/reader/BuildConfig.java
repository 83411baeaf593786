package com.velrotor.reader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrotor.reader";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.21.03b.java.1.8";
  public static final String BRANCH = "java1.8";
}
