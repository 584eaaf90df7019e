package com.fensarix.fensarix.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fensarix.fensarix.data";
  public static final String BUILD_TYPE = "live";
  public static final String FLAVOR = "bouncer";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String AndroidPackageName = "com.fensarix.fensarix";
  public static final String DynamicLinkBase = "https://www.partyapp.example/link";
  public static final String DynamicLinkDomain = "https://partyapp-links.example";
  public static final String DynamicLinkFallBack = "https://www.partyapp.example/app";
  public static final String IOSAppStoreID = "YOUR_APP_STORE_ID";
  public static final String IOSBundleIdentifier = "YOUR_IOS_BUNDLE_ID";
  public static final String IOSCustomURLScheme = "fensarix";
  public static final String FensaRixDomain = "https://www.partyapp.example";
}
