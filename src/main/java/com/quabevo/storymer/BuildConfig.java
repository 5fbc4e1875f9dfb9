package com.quabevo.storymer;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.xyf.hebaomer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "hebao";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.0.6";
    public static final String SERVER_URL = "https://api.example/merchant/api/";
    public static final String Organization_Key = "YOUR_ORGANIZATION_KEY";
    public static final String Organization_Secret = "YOUR_ORGANIZATION_SECRET";
    public static final String SERVER_TEST_UPLOAD_URL = "https://mock-upload.example/stage/wap/";
    public static final String Organization_Key_test = "YOUR_TEST_ORGANIZATION_KEY";
    public static final String Organization_Secret_test = "YOUR_TEST_ORGANIZATION_SECRET";
    public static final String SERVER_TEST_URL = "https://mock-api.example/merchant/api/";
    public static final String SERVER_UPLOAD_URL = "https://upload.example/stage/wap/";
}
