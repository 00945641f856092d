/*
 * Maps each device status to a list-item background drawable and to a display colour. Status names
 * key only the background map; the colour array is reached by position.
 */
package com.zenvivia.znfarm.constant;

import android.graphics.Color;

import com.zenvivia.znfarm.R;

import java.util.HashMap;
import java.util.Map;

public class DeviceStatusCons {


    /**
     * Each BG_ constant holds a drawable resource id. STATUS_BG_MAP below refers to these fields,
     * so a renamed resource only needs changing here.
     */
    public static final int BG_RUN = R.drawable.bg_device_list_item_run;
    public static final int BG_LOAD = R.drawable.bg_device_list_item_load;
    public static final int BG_UNLOAD = R.drawable.bg_device_list_item_unload;
    public static final int BG_DOWNTIME = R.drawable.bg_device_list_item_downtime;
    public static final int BG_ABNORMAL = R.drawable.bg_device_list_item_abnormal;
    public static final int BG_NOT_CONNECT = R.drawable.bg_device_list_item_not_connect;

    //运行
    public static final int RUN_COLORS = Color.rgb(0,255,0);
    //加载
    public static final int LOAD_COLORS = Color.rgb(50,205,50);
    //卸载
    public static final int UNLOAD_COLORS = Color.rgb(144,238,144);
    //停机
    public static final int DOWNTIME_COLORS = Color.rgb(128,0,128);
    //异常
    public static final int ABNORMAL_COLORS = Color.rgb(0,0,255);
    //未连接
    public static final int NOT_CONNECT_COLORS = Color.rgb(255,0,0);


    /**
     * Entries follow the order run, load, unload, downtime, abnormal, not connected. A caller that
     * indexes this array depends on that order.
     */
    public static final int[] STATUS_COLORS = {RUN_COLORS,LOAD_COLORS,UNLOAD_COLORS,DOWNTIME_COLORS,ABNORMAL_COLORS,NOT_CONNECT_COLORS};


    public static Map<String,Integer> STATUS_BG_MAP = new HashMap<>();
    static {

        // Keys must match the status text exactly. HashMap.get returns null for any label not
        // listed here.
        STATUS_BG_MAP.put("运行",BG_RUN);
        STATUS_BG_MAP.put("加载",BG_LOAD);
        STATUS_BG_MAP.put("卸载",BG_UNLOAD);
        STATUS_BG_MAP.put("停机",BG_DOWNTIME);
        STATUS_BG_MAP.put("异常",BG_ABNORMAL);
        STATUS_BG_MAP.put("未连接",BG_NOT_CONNECT);

    }



}
