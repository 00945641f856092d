package com.zenvivia.znfarm.bean.goods;

/**
 * 商品详情中的商品信息。调用方只用到这个类型。
 */
public class GoodsResBean {
}
