/*
 * Holds two GoodsBean references side by side, a left one and a right one, each read and replaced
 * through its own getter and setter.
 */
package com.zenvivia.znfarm.bean.goods;

public class GoodsDoubleBean {

    private GoodsBean goodsBeanLeft;
    private GoodsBean goodsBeanRight;

    /**
     * Leaves both sides null, so a reader gets null until the matching setter has run.
     */
    public GoodsDoubleBean(){

    }

    /**
     * Stores the given references as they are, with no copy and no null check, so either side may
     * be null.
     */
    public GoodsDoubleBean(GoodsBean goodsBeanLeft, GoodsBean goodsBeanRight){
        this.goodsBeanLeft=goodsBeanLeft;
        this.goodsBeanRight=goodsBeanRight;
    }

    public GoodsBean getGoodsBeanLeft() {
        return goodsBeanLeft;
    }

    public void setGoodsBeanLeft(GoodsBean goodsBeanLeft) {
        this.goodsBeanLeft = goodsBeanLeft;
    }

    public GoodsBean getGoodsBeanRight() {
        return goodsBeanRight;
    }

    public void setGoodsBeanRight(GoodsBean goodsBeanRight) {
        this.goodsBeanRight = goodsBeanRight;
    }
}
