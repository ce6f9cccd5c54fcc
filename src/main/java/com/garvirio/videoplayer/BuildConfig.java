package com.garvirio.videoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvirio.videoplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "french";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
