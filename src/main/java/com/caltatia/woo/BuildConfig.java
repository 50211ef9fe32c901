package com.caltatia.woo;

public final class BuildConfig {
  public static final String API_BASE_URL = "https://shop.example/";
  public static final String API_CONSUMER_KEY = "YOUR_CONSUMER_KEY";
  public static final String API_CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
  public static final String API_SITE_HOST = "shop.example";
  public static final String PAYMENT_RETURN_SCHEME = "solutioniuma";
  public static final String SITE_BRAND = "SITE_A";
  public static final String APPLICATION_ID = "com.caltatia.woo";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "siteA";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "3.1";
}
