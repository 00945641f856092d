/*
 * Read-only, Serializable holder: with no setters or constructor, its fields are filled only
 * reflectively, as by Gson or Java deserialization, and any field may be null.
 */
package com.zenvivia.znfarm.bean;

import java.io.Serializable;

/**
 * 设备厂家（facturerInfo 的一行），作为 ParamCons.facturerBean 传给厂家案例列表。
 */
public class FacturerBean implements Serializable {

    /**
     * Fixed so that an instance put into an Intent still deserializes after compatible edits to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    private String ffid;
    private String fname;
    private String fsheng;
    private String fshi;
    private String fxian;
    private String fnum;

    public String getFfid() {
        return ffid;
    }

    public String getFname() {
        return fname;
    }

    public String getFsheng() {
        return fsheng;
    }

    public String getFshi() {
        return fshi;
    }

    public String getFxian() {
        return fxian;
    }

    public String getFnum() {
        return fnum;
    }
}
