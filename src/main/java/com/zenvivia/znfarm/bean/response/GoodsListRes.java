/*
 * Pairs a list of GoodsBean with a separate long count; nothing here ties count to the list's
 * size, so the two can differ.
 */
package com.zenvivia.znfarm.bean.response;

import com.zenvivia.znfarm.bean.goods.GoodsBean;

import java.util.List;

public class GoodsListRes {

    private List<GoodsBean> goods_res;
    private long count;

    public List<GoodsBean> getGoods_res() {
        return goods_res;
    }

    public void setGoods_res(List<GoodsBean> goods_res) {
        this.goods_res = goods_res;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
