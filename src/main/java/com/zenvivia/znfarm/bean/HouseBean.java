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

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getDayage() {
        return dayage;
    }

    public void setDayage(String dayage) {
        this.dayage = dayage;
    }

    public String getPjwd() {
        return pjwd;
    }

    public void setPjwd(String pjwd) {
        this.pjwd = pjwd;
    }

    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }
}
