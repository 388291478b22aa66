package com.zennorex.sixiangwuhenbrower;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.zennorex.sixiangwuhenbrower";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "H5.0";

    public static final Long expireTime = 1793345523228L;

    public static final String adSparkChannel = "huawei";
}
