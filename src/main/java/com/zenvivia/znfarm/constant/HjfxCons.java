/*
 * Defines the environment-analysis items. Each item has a Chinese display name, a short code and a
 * unit. The item_ constants are indexes into the parallel lists itemNames and itemUnits, so all
 * three must keep the same order.
 */
package com.zenvivia.znfarm.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：环境分析相关数据
 */

public class HjfxCons {
    /**
     * A HashMap keeps no order. The lists below, not this map, decide display order.
     */
    public static Map<String, String> items_name_code_map = new HashMap<>();


    public static List<String> itemNames = new ArrayList<>();
    public static List<String> itemUnits = new ArrayList<>();

    /**
     * These indexes match the add order below. For example, item_fy = 2 gives itemNames.get(2)
     * "负压" and itemUnits.get(2) "pa".
     */
    public static final int item_wd = 0;
    public static final int item_sd = 1;
    public static final int item_fy = 2;
    public static final int item_gzqd = 3;
    public static final int item_kqzl = 4;
    public static final int item_sbll = 5;
    public static final int item_co2 = 6;
    public static final int item_yl = 7;
    public static final int item_swwd = 8;
    public static final int item_swsd = 9;

    static{
        items_name_code_map.put("温度", "wd");
        items_name_code_map.put("湿度", "sd");
        items_name_code_map.put("负压", "fy");
        items_name_code_map.put("光照强度", "gzqd");
        items_name_code_map.put("空气质量", "kqzl");
        items_name_code_map.put("水表流量", "sbll");
        items_name_code_map.put("二氧化碳", "co2");

        items_name_code_map.put("压力", "yl");
        items_name_code_map.put("室外温度", "swwd");
        items_name_code_map.put("室外湿度", "swsd");

        // Adding or removing an entry in the middle shifts every later index. Make the same change
        // in itemUnits and the item_ constants.
        itemNames.add("温度");
        itemNames.add("湿度");
        itemNames.add("负压");
        itemNames.add("光照强度");
        itemNames.add("空气质量");
        itemNames.add("水表流量");
        itemNames.add("二氧化碳");
        itemNames.add("压力");
        itemNames.add("室外温度");
        itemNames.add("室外湿度");

        // The units line up one-to-one with itemNames. Indexes 0 and 8 share ℃, and indexes 1 and
        // 9 share %.
        itemUnits.add("℃");
        itemUnits.add("%");
        itemUnits.add("pa");
        itemUnits.add("lx");
        itemUnits.add("级");
        itemUnits.add("m3/h");
        itemUnits.add("ppm");
        itemUnits.add("N");
        itemUnits.add("℃");
        itemUnits.add("%");

    }
}
