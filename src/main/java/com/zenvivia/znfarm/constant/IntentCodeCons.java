/*
 * Holds the request codes used when one page starts another to get a result.
 */
package com.zenvivia.znfarm.constant;

/**
 * 功能：存放开启页面时需要用到的请求码,相应码
 */
public class IntentCodeCons {


    /**
     * All four codes are distinct, so a single result handler can tell the requests apart.
     */
    public static final int REQUEST_CODE_SCAN = 101;


    public static final int TakePhoto_openFile_requestCode = 5;
    public static final int login_start_register_requestCode = 21;
    public static final int login_start_resetPassword_requestCode = 23;

}
