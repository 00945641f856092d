/*
 * Holds the keys for parameters passed between the app's pages. Sender and receiver must use the
 * same constant.
 */
package com.zenvivia.znfarm.constant;

/**
 * 功能：存放整个app页面之间参数传递用到的key
 */
public class ParamCons {

    /**
     * Each value is the literal key string. Changing one breaks any page still reading the old
     * key.
     */
    public static final String deviceId = "deviceId";

    public static final String sn = "sn";

    public static final String housename = "housename";

    public static final String link = "link";

    public static final String targetUrl = "targetUrl";

    public static final String picture_path = "picture_path";

    public static final String video_url = "video_url";

    public static final String goods_id = "goods_id";

    public static final String index = "index";

    /**
     * This field is not final. Reassigning it would change the key that later reads and writes
     * use.
     */
    public static String password = "password";

    public static String user_name = "user_name";

    public static final String code = "code";

    public static final String contentStr = "contentStr";

    public static final String titleStr = "titleStr";

    public static final String deviceName = "deviceName";

    /**
     * Keys ending in Res, Bean or List suggest object payloads rather than plain strings.
     */
    public static final String adminInfoRes = "adminInfoRes";

    public static String facturerBean = "facturerBean";

    public static String questionBean = "questionBean";
    public static String questionTypeBean = "questionTypeBean";
    public static String searchQuestionBeanList= "searchQuestionBeanList";

    public static String activity_title = "activity_title";
    /**
     * The field is named activity_come_flag, but its key is "comefrom". Use the constant, not the
     * field name, as the key.
     */
    public static String activity_come_flag = "comefrom";
}
