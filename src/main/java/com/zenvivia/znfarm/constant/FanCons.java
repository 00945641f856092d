/*
 * Maps fan type codes to the fan names shown to users.
 */
package com.zenvivia.znfarm.constant;

import java.util.HashMap;
import java.util.Map;

public class FanCons {

    /**
     * Type codes are strings. A lookup with "1" matches, but one with the integer 1 does not.
     */
    public static final String FAN_TYPE_FIX = "1";
    public static final String FAN_TYPE_FRE = "2";
    public static final String FAN_TYPE_EC = "3";

    public static Map<String,String> FAN_TYPE_NAME_MAP = new HashMap<>();

    static {
        // Names are fixed-frequency, variable-frequency and EC fan.
        FAN_TYPE_NAME_MAP.put(FAN_TYPE_FIX,"定频风机");
        FAN_TYPE_NAME_MAP.put(FAN_TYPE_FRE,"变频风机");
        FAN_TYPE_NAME_MAP.put(FAN_TYPE_EC,"EC风机");
    }

}
