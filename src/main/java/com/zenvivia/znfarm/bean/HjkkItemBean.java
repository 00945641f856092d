/*
 * Immutable triple: the values are fixed at construction. The two-argument constructor leaves attr
 * null, so readers of getAttr must handle null.
 */
package com.zenvivia.znfarm.bean;

/**
 * 环境监控的一项：key 为数据项名（如 wd1、fj1），value 为其值，attr 为附加属性（风机类型）。
 */
public class HjkkItemBean {

    private String key;
    private String value;
    private String attr;

    public HjkkItemBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public HjkkItemBean(String key, String value, String attr) {
        this.key = key;
        this.value = value;
        this.attr = attr;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAttr() {
        return attr;
    }
}
