/*
 * Read-only tree parsed by Gson: a key absent from the JSON leaves its field null, so cityList or
 * districtList can be null rather than empty.
 */
package com.zenvivia.znfarm.bean.common;

import java.util.List;

/**
 * 省份及其城市、区县，由 assets/province.json 经 Gson 解析而来：
 * [{"name":…,"cityList":[{"name":…,"districtList":[…]}]}]
 */
public class ProvinceBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * 城市及其区县名称。
     */
    public static class CityBean {

        /**
         * Static, so Gson can create it without an enclosing ProvinceBean instance.
         */
        private String name;
        private List<String> districtList;

        public String getName() {
            return name;
        }

        public List<String> getDistrictList() {
            return districtList;
        }
    }
}
