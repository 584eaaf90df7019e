package com.fensarix.fensarix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fensarix.bouncer";
  public static final String BUILD_TYPE = "live";
  public static final String FLAVOR = "bouncer";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "0.9.14";
}
