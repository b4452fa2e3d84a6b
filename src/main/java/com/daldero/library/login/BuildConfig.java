package com.daldero.library.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldero.library.login";
  public static final String BUILD_TYPE = "release";
}
