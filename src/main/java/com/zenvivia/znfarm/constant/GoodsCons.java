/*
 * Maps 1/0 flags to yes/no display text.
 */
package com.zenvivia.znfarm.constant;

import java.util.HashMap;
import java.util.Map;

public class GoodsCons {

    public static Map<Integer,String> YES_NO_MAP = new HashMap<>();

    static{
        // Keys are Integer, so other values give null.
        YES_NO_MAP.put(1,"是");
        YES_NO_MAP.put(0,"否");
    }

}
