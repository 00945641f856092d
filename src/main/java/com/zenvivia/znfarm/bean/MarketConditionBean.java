/*
 * Read-only quote row; the prices and the date stay as strings exactly as received, so any sorting
 * or arithmetic needs parsing first.
 */
package com.zenvivia.znfarm.bean;

/**
 * 市场行情报价（pricelist 接口）：蛋价、淘汰鸡价、县、鸡场名、日期。
 */
public class MarketConditionBean {

    private String eggprice;
    private String ttjprice;
    private String xian;
    private String farmname;
    private String cdate;

    public String getEggprice() {
        return eggprice;
    }

    public String getTtjprice() {
        return ttjprice;
    }

    public String getXian() {
        return xian;
    }

    public String getFarmname() {
        return farmname;
    }

    public String getCdate() {
        return cdate;
    }
}
