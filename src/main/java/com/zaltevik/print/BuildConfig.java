package com.zaltevik.print;

public final class BuildConfig {
    
    public static final String APPLICATION_ID = "com.zaltevik.print";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean VERBOSE_LOGGING = false;
    public static final String GOOGLE_MAPS_API_KEY = "";
    public static final String API_URL = "https://api.vendor.example";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.3.8";
}
