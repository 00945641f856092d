/*
 * Mutable holder pairing a numeric image id with an image string; until set, they stay at their
 * defaults, 0 and null.
 */
package com.zenvivia.znfarm.bean.goods;

public class BannerResItemBean {

    private long img_id;
    private String img_original;

    public long getImg_id() {
        return img_id;
    }

    public void setImg_id(long img_id) {
        this.img_id = img_id;
    }

    public String getImg_original() {
        return img_original;
    }

    public void setImg_original(String img_original) {
        this.img_original = img_original;
    }
}
