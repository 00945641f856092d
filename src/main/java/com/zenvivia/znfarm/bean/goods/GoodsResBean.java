package com.zenvivia.znfarm.bean.goods;

/**
 * 商品详情中的商品信息。
 */
public class GoodsResBean {
}
