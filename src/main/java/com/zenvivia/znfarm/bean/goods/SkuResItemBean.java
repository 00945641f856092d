/*
 * Holds only UI selection state; a new item starts with isSelect false.
 */
package com.zenvivia.znfarm.bean.goods;

/**
 * 商品规格。isSelect 标记界面上当前选中的规格，默认未选中。
 */
public class SkuResItemBean {

    private boolean isSelect;

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
