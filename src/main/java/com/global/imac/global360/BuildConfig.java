package com.global.imac.global360;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.global.imac.global360.retail360";
  public static final String BUILD_TYPE = "release";
  public static final String IP_SERVER_MAIN = "https://youtube.com/";
  public static final String URL_BASE_CHEDRAUI_CADUCIDADES = "https://caducidades.service-host.example:83/";
  public static final String URL_BASE_IS_CHEDRAUI_PROXY = "https://empresa.service-host.example/api/store/external/";
  public static final String BUCKET_APP_NAME = "Retail.apk";
  public static final String DefaultTitleDialogs = "App360";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.0.0.10";
}
