package com.fensarix.fensarix.domain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fensarix.fensarix.domain";
  public static final String BUILD_TYPE = "live";
  public static final String FLAVOR = "bouncer";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String AppLinkDomain = "https://www.applinks.example";
}
