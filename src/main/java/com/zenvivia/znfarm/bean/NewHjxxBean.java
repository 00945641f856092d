/*
 * Mutable item with a getter and a setter for each field, so it can be filled by Gson or built by
 * hand. itemtype stays a string, so any test on its leading digit is a text comparison, not a
 * numeric one.
 */
package com.zenvivia.znfarm.bean;

/**
 * 实时数据（ssdata）的一项：采集时间、类型（2… 读数，3… 设备）、名称、值、属性（风机类型）。
 */
public class NewHjxxBean {

    private String gettime;
    private String itemtype;
    private String itemname;
    private String itemval;
    private String itemattr;

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getItemval() {
        return itemval;
    }

    public void setItemval(String itemval) {
        this.itemval = itemval;
    }

    public String getItemattr() {
        return itemattr;
    }

    public void setItemattr(String itemattr) {
        this.itemattr = itemattr;
    }
}
