package com.garsalor.jingyuan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garsalor.jingyuan";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "3.3.261021";
}
