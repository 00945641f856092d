package com.zenvivia.znfarm.bean;

/**
 * 订单。
 */
public class OrderBean {
}
