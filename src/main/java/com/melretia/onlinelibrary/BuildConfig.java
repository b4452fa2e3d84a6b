package com.melretia.onlinelibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melretia.onlinelibrary";
  public static final String BUILD_TYPE = "release";
}
