/*
 * Lists houses with the EasyRecyclerView RecyclerArrayAdapter, which holds the items and calls
 * each row holder's setData. A row first shows the house name, the online text rendered as HTML, a
 * day-age and average-temperature line, and the SN code. For models whose name starts with "AMJL",
 * ssdata then fetches live readings and may overwrite the status and description once the reply
 * arrives. The SN stored as the description view's tag links that reply to the row.
 */
package com.zenvivia.znfarm.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.bean.HouseBean;
import com.zenvivia.znfarm.bean.NewHjxxBean;
import com.zenvivia.znfarm.retrofit.HttpUtil;
import com.zenvivia.znfarm.retrofit.NetCallBack;
import com.zenvivia.znfarm.utils.DataUtils;
import com.zenvivia.znfarm.utils.JsonParseUtil;
import com.zenvivia.znfarm.utils.MyDateUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class HouseListAdapter extends RecyclerArrayAdapter<HouseBean> {

    private Context mContext;

    public HouseListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Views are looked up once per holder in field initializers, which run after the base
     * constructor has inflated adapter_house_list into itemView.
     */
    class ViewHolder extends BaseViewHolder<HouseBean> {

        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        ImageView iv_show_extra = (ImageView) itemView.findViewById(R.id.iv_show_extra);
        LinearLayout ll_extra_info = (LinearLayout) itemView.findViewById(R.id.ll_extra_info);
        TextView tv_sn = (TextView) itemView.findViewById(R.id.tv_sn);

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_house_list);
        }

        @Override
        public void setData(final HouseBean data) {
            tv_name.setText(data.getHousename());
            tv_status.setText(Html.fromHtml(data.getOnline()));
            StringBuilder sb = new StringBuilder();
            // Example: dayage "30" and pjwd "25.5" give "30日龄 25.5℃ "; with both empty the text is
            // "暂无日龄" followed by two spaces.
            if (TextUtils.isEmpty(data.getDayage())) {
                sb.append("暂无日龄").append(" ");
            } else {
                sb.append(data.getDayage()).append("日龄").append(" ");
            }
            if (TextUtils.isEmpty(data.getPjwd())) {
                sb.append(" ");
            } else {
                sb.append(data.getPjwd()).append('\u2103').append(" ");
            }

            tv_desc.setText(sb.toString());
            // The row's current house; a reply for a house the row no longer shows is dropped.
            tv_desc.setTag(data.getSn());

            // getModelname must not be null here; other models keep only the values set above.
            if (data.getModelname().startsWith("AMJL")) {
                ssdata(data.getSn(), tv_status, tv_desc);
            }

            tv_sn.setText("SN码："+data.getSn());

            // The listener is replaced on each bind and only flips this row's extra panel and its
            // arrow icon.
            iv_show_extra.setOnClickListener(v->{
                if (ll_extra_info.getVisibility() == View.GONE) {
                    ll_extra_info.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.arrow_black_up).into(iv_show_extra);
                } else {
                    ll_extra_info.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.arrow_black_down).into(iv_show_extra);
                }
            });


        }
    }
    /**
     * Asks the server for the latest readings of one device and updates the two views it is given
     * when the reply arrives, unless the row has since been bound to another house.
     */
    private void ssdata(String sn, TextView tv_status, TextView tv_desc) {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("sn", sn);
        HttpUtil.getInstance().getRequestData("api.php?s=/index/ssdata", params, new NetCallBack() {
            @Override
            public void onSuccess(String response) {
                // Example: the request for SN A is sent, the row is rebound to SN B, so the tag is
                // now B and A's reply changes nothing.
                if (!sn.equals(tv_desc.getTag())) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    String data = jo.getString("data");
                    String code = jo.getString("code");
                    // Any parse error, an empty reading list (get(0) throws) or a non-numeric item
                    // value lands in the catch below, leaving the row's text as far as it had
                    // already been changed.
                    if (code.equals("200")) {
                        JSONObject jo1 = new JSONObject(data);
                        List<NewHjxxBean> newHjxxBeans = JsonParseUtil.parseJsonObjectToNewHjxxList(jo1);

                        //首条数据的采集时间距今不足300秒，则显示在线
                        long gap = MyDateUtil.subSecond(MyDateUtil.strToDate(MyDateUtil.nyrsfm_24en, newHjxxBeans.get(0).getGettime()), new Date());
                        // Only the online case is written; otherwise the status set in setData
                        // stays.
                        if (gap < 300) {
                            tv_status.setText(Html.fromHtml("<font color='green'>在线</font>"));
                        }


                        float total_wd = 0;
                        int total_wd_sbnum = 0;
                        for(NewHjxxBean newHjxxBean : newHjxxBeans) {

                            // Only items whose type starts with "2" and whose name starts with
                            // "wd" are averaged. Example: values 24.0 and 26.0 give 50.0 / 2 =
                            // 25.0, which then replaces the whole description, day-age included.
                            if (newHjxxBean.getItemtype().startsWith("2") && newHjxxBean.getItemname().startsWith("wd")) {
                                total_wd += Float.parseFloat(newHjxxBean.getItemval());
                                total_wd_sbnum++;
                            }
                        }


                        // With no matching items the description from setData is kept and no
                        // division by zero happens.
                        if (total_wd_sbnum!=0) {
                            tv_desc.setText(DataUtils.floatFormatToStr(total_wd/total_wd_sbnum)+'\u2103');
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing changes, so the row keeps the values set in setData.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });

    }
}
