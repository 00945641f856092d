/*
 * Read-only, filled reflectively from the reply; all values are strings, and online holds markup,
 * so showing it as plain text would display its tags.
 */
package com.zenvivia.znfarm.bean;

/**
 * 鸡舍（jiankongmain 接口）。online 为 HTML 文本，如带颜色的 在线/离线。
 */
public class HouseBean {

    private String housename;
    private String sn;
    private String online;
    private String dayage;
    private String pjwd;
    private String modelname;

    public String getHousename() {
        return housename;
    }

    public String getSn() {
        return sn;
    }

    public String getOnline() {
        return online;
    }

    public String getDayage() {
        return dayage;
    }

    public String getPjwd() {
        return pjwd;
    }

    public String getModelname() {
        return modelname;
    }
}
