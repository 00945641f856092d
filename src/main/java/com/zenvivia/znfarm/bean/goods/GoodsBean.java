package com.zenvivia.znfarm.bean.goods;

/**
 * 商品列表中的商品。调用方只用到这个类型。
 */
public class GoodsBean {
}
