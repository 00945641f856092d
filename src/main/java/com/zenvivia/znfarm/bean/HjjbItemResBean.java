package com.zenvivia.znfarm.bean;

/**
 * 环境简报：一个鸡舍某天的昼夜温度极值及时间、温差、CO2 与空气质量最大值（report 接口）。
 */
public class HjjbItemResBean {

    private String housename;
    private String zywddiff;
    private String zywdmax;
    private String zywdmaxtime;
    private String zywdmin;
    private String zywdmintime;
    private String timewddiff;
    private String timewdmax;
    private String timewdmin;
    private String timewdtime;
    private String co2max;
    private String co2time;
    private String kqzlmax;
    private String kqzltime;

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getZywddiff() {
        return zywddiff;
    }

    public void setZywddiff(String zywddiff) {
        this.zywddiff = zywddiff;
    }

    public String getZywdmax() {
        return zywdmax;
    }

    public void setZywdmax(String zywdmax) {
        this.zywdmax = zywdmax;
    }

    public String getZywdmaxtime() {
        return zywdmaxtime;
    }

    public void setZywdmaxtime(String zywdmaxtime) {
        this.zywdmaxtime = zywdmaxtime;
    }

    public String getZywdmin() {
        return zywdmin;
    }

    public void setZywdmin(String zywdmin) {
        this.zywdmin = zywdmin;
    }

    public String getZywdmintime() {
        return zywdmintime;
    }

    public void setZywdmintime(String zywdmintime) {
        this.zywdmintime = zywdmintime;
    }

    public String getTimewddiff() {
        return timewddiff;
    }

    public void setTimewddiff(String timewddiff) {
        this.timewddiff = timewddiff;
    }

    public String getTimewdmax() {
        return timewdmax;
    }

    public void setTimewdmax(String timewdmax) {
        this.timewdmax = timewdmax;
    }

    public String getTimewdmin() {
        return timewdmin;
    }

    public void setTimewdmin(String timewdmin) {
        this.timewdmin = timewdmin;
    }

    public String getTimewdtime() {
        return timewdtime;
    }

    public void setTimewdtime(String timewdtime) {
        this.timewdtime = timewdtime;
    }

    public String getCo2max() {
        return co2max;
    }

    public void setCo2max(String co2max) {
        this.co2max = co2max;
    }

    public String getCo2time() {
        return co2time;
    }

    public void setCo2time(String co2time) {
        this.co2time = co2time;
    }

    public String getKqzlmax() {
        return kqzlmax;
    }

    public void setKqzlmax(String kqzlmax) {
        this.kqzlmax = kqzlmax;
    }

    public String getKqzltime() {
        return kqzltime;
    }

    public void setKqzltime(String kqzltime) {
        this.kqzltime = kqzltime;
    }
}
