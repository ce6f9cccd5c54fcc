package com.garvirio.pushlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvirio.pushlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "french";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
