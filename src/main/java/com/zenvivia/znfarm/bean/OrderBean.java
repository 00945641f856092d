package com.zenvivia.znfarm.bean;

/**
 * 订单。列表适配器只用到这个类型，不读取任何字段。
 */
public class OrderBean {
}
