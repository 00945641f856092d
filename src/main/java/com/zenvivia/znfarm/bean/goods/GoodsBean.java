package com.zenvivia.znfarm.bean.goods;

/**
 * 商品列表中的商品。
 */
public class GoodsBean {
}
