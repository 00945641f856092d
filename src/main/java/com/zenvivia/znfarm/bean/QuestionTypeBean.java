/*
 * Serializable so it can be passed in an Intent; only id has a setter, and classname and remark
 * come from parsing alone.
 */
package com.zenvivia.znfarm.bean;

import java.io.Serializable;

/**
 * 故障分类（fault 接口）。
 */
public class QuestionTypeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String classname;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassname() {
        return classname;
    }

    public String getRemark() {
        return remark;
    }
}
