package com.dramerix.elbetra.assistant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.dramerix.elbetra.assistant";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 841;
  public static final String VERSION_NAME = "8.4.1";
  public static final long releaseTime = 202603060956L;
}
