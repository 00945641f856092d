/*
 * Relative endpoint paths passed as the url argument to HttpUtil's request methods, which Retrofit
 * resolves against the base URL set there. Most are routes selected by the s query parameter of
 * api.php, while the api/... entries are plain paths.
 */
package com.zenvivia.znfarm.retrofit;

/**
 * 请求地址接口
 */
public interface Api {
    String POST_ADVICE = "api/advice";
    /**
     * For GET and DELETE, Retrofit appends the QueryMap parameters after the query string already
     * in these paths.
     */
    String POST_LOGIN = "api.php?s=/login/dologin";
    String POST_REG = "api.php?s=/index/reg";
    String POST_JIANKONGMAIN = "api.php?s=/index/jiankongmain";
    String POST_ssdata = "api.php?s=/index/ssdata";
    String POST_historychart = "api.php?s=/index/historychart";
    String POST_report = "api.php?s=/index/report";

    String POST_FAULT = "api.php?s=/index/fault";
    String POST_FAULTRS = "api.php?s=/index/faultrs";
    String POST_FAULTLIST = "api.php?s=/index/faultlist";
    String POST_FAULTVIEW = "api.php?s=/index/faultview";
    String POST_PRICELIST = "api.php?s=/index/pricelist";
    String POST_MYPRICESAVE = "api.php?s=/index/mypricesave";
    String POST_SAVEPASSWORD = "api.php?s=/index/savepassword";
    String POST_FACTURERINFO = "api.php?s=/index/facturerInfo";
    String POST_FCASEINFO = "api.php?s=/index/fcaseInfo";
    String POST_CHECKCODEREG = "api.php?s=/index/checkcodeReg";

    String DELETE_FILE = "api/file";
    String POST_ONLINE_DETECTION = "api/online-detection";
}
