/*
 * Read-only holder for one row of the environment report. Every value, including times and
 * numbers, is kept as the string the reply gives, so callers must parse or format it themselves.
 * With no setters or constructor, values can only be filled reflectively, as Gson does by field
 * name, so renaming a field changes which key it reads.
 */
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
    /**
     * co2 and kqzl carry only a maximum and its time, with no minimum or difference.
     */
    private String co2max;
    private String co2time;
    private String kqzlmax;
    private String kqzltime;

    public String getHousename() {
        return housename;
    }

    public String getZywddiff() {
        return zywddiff;
    }

    public String getZywdmax() {
        return zywdmax;
    }

    public String getZywdmaxtime() {
        return zywdmaxtime;
    }

    public String getZywdmin() {
        return zywdmin;
    }

    public String getZywdmintime() {
        return zywdmintime;
    }

    public String getTimewddiff() {
        return timewddiff;
    }

    public String getTimewdmax() {
        return timewdmax;
    }

    public String getTimewdmin() {
        return timewdmin;
    }

    public String getTimewdtime() {
        return timewdtime;
    }

    public String getCo2max() {
        return co2max;
    }

    public String getCo2time() {
        return co2time;
    }

    public String getKqzlmax() {
        return kqzlmax;
    }

    public String getKqzltime() {
        return kqzltime;
    }
}
