/*
 * Groups one GoodsResBean with two lists, SKU items and banner items, into a single result object.
 * Getters and setters hand out and store the lists by reference, not as copies.
 */
package com.zenvivia.znfarm.bean.response;

import com.zenvivia.znfarm.bean.goods.BannerResItemBean;
import com.zenvivia.znfarm.bean.goods.GoodsResBean;
import com.zenvivia.znfarm.bean.goods.SkuResItemBean;

import java.util.List;

public class GoodsDetailRes {


    private GoodsResBean goods_res;
    /**
     * All three fields start as null, not as empty lists, until their setters run, so callers
     * should check before iterating.
     */
    private List<SkuResItemBean> sku_res;
    private List<BannerResItemBean> banner_res;

    public GoodsResBean getGoods_res() {
        return goods_res;
    }

    public void setGoods_res(GoodsResBean goods_res) {
        this.goods_res = goods_res;
    }

    public List<SkuResItemBean> getSku_res() {
        return sku_res;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getSku_res.
     */
    public void setSku_res(List<SkuResItemBean> sku_res) {
        this.sku_res = sku_res;
    }

    public List<BannerResItemBean> getBanner_res() {
        return banner_res;
    }

    public void setBanner_res(List<BannerResItemBean> banner_res) {
        this.banner_res = banner_res;
    }
}
