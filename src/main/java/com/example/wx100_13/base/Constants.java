package com.example.wx100_13.base;

public class Constants {

    public final static String APPID = "YOUR_APP_ID";
    public final static String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public final static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public final static String UNIFIED_VIDEO_PICTURE_ID_LARGE = "YOUR_UNIFIED_VIDEO_PICTURE_ID_LARGE";
    public final static String CONTENT_AD_POS_ID = "YOUR_CONTENT_AD_POS_ID";
    /**
     * The SMS code server that registration asks: the stand-in runs on this machine.
     */
    public final static String SMS_CODE_SERVER = "http://localhost:18086/";

}
