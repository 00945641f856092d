package com.zenvivia.znfarm.utils;

import android.content.Context;

import com.zenvivia.znfarm.bean.HjkkItemBean;
import com.zenvivia.znfarm.bean.NewHjxxBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：读取 assets 中的 JSON 文本，解析 ssdata 返回的环境数据
 * <p>
 * ssdata 的 data 有两种形状：
 * <ul>
 * <li>code 200：{"gettime":"yyyy-MM-dd HH:mm:ss","items":[{"itemtype":"21","itemname":"wd1",
 * "itemval":"21.5","itemattr":""},…]}，见 {@link #parseJsonObjectToNewHjxxList(JSONObject)}</li>
 * <li>code 100：扁平对象 {"recvtime":"…","wd1":"21.5","fj1":"1",…}，见
 * {@link #parseJsonObjectToHjkkItemBeanList(String)}</li>
 * </ul>
 */
public class JsonParseUtil {

    /**
     * 读取 assets 下的文本文件（UTF-8）
     *
     * @throws IllegalStateException 文件不存在或读取失败
     */
    public static String getJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("读取 assets/" + assetName + " 失败", e);
        }
    }

    /**
     * ssdata（code 200）的 data 转为 NewHjxxBean 列表，每个 item 一条，按返回顺序；每条的 gettime
     * 取 data 的 gettime。没有 items 时返回空列表。数值按文本取出（数字也转为文本）。
     */
    public static List<NewHjxxBean> parseJsonObjectToNewHjxxList(JSONObject data) {
        List<NewHjxxBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        String gettime = text(data, "gettime");
        JSONArray items = data.optJSONArray("items");
        if (items == null) {
            return list;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            NewHjxxBean bean = new NewHjxxBean();
            bean.setGettime(gettime);
            bean.setItemtype(text(item, "itemtype"));
            bean.setItemname(text(item, "itemname"));
            bean.setItemval(text(item, "itemval"));
            bean.setItemattr(text(item, "itemattr"));
            list.add(bean);
        }
        return list;
    }

    /**
     * ssdata（code 100）的 data，一个扁平的 key → value 对象，每个键值一条 HjkkItemBean(key, value)，
     * 按对象中的顺序；值按文本取出。
     *
     * @throws JSONException data 不是 JSON 对象
     */
    public static List<HjkkItemBean> parseJsonObjectToHjkkItemBeanList(String data) throws JSONException {
        List<HjkkItemBean> list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(data);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            list.add(new HjkkItemBean(key, text(jsonObject, key)));
        }
        return list;
    }

    /** The value as text; "" when absent or null. */
    private static String text(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key, "");
    }
}
