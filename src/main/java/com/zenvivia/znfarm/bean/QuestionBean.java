/*
 * Serializable with a fixed UID so it can travel as an Intent extra; content is stored still
 * escaped, so it must be unescaped before it is rendered.
 */
package com.zenvivia.znfarm.bean;

import java.io.Serializable;

/**
 * 故障问题：标题与内容（内容为转义的 HTML）。
 */
public class QuestionBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
