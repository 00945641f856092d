/*
 * Mutable key/value pair; both values are null until set, and the setters let an edited row write
 * its text back.
 */
package com.zenvivia.znfarm.bean;

/**
 * 可编辑的键值行（发育指标计算器）。
 */
public class TieredPriBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
