/*
 * Shows a bottom popup that shares the app's download page to WeChat or QQ friends. The
 * constructor inflates pop_share and wires each click handler. show dims the host window to 40%
 * alpha and pins the popup to the screen bottom. The dismiss listener set in initView restores
 * full alpha, so every way the popup closes undoes the dimming. The Context passed in must be an
 * Activity, because the alpha changes and the QQ share cast it.
 */
package com.zenvivia.znfarm.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.utils.TencentShareUtil;

public class SharePopwidow extends PopupWindow {

    private Context mContext;
    private LinearLayout ll_share_weixin;
    private LinearLayout ll_share_qq;
    private TextView tv_cancel;

    public SharePopwidow(Context mContext){
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_share, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // An empty placeholder background; show replaces it with the rounded transparent drawable
        // before each display.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.pop_from_bottom);
        //pop 关闭时恢复窗口背景的透明度
        setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(lp);
        });

        findView(view);
        setListener();
    }

    private void findView(View view) {
        ll_share_weixin = view.findViewById(R.id.ll_share_weixin);
        ll_share_qq = view.findViewById(R.id.ll_share_qq);
        tv_cancel = view.findViewById(R.id.tv_cancel);
    }

    private void setListener() {
        // 微信好友
        ll_share_weixin.setOnClickListener(view -> {
            // If the WeChat package is not installed, the popup stays open and a short toast
            // explains why.
            if (!TencentShareUtil.isAppAvilible(mContext, "com.tencent.mm")) {
                Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            // Dismissing first runs the dismiss listener, so the window alpha is back to 1 before
            // the share call starts.
            dismiss();
            TencentShareUtil.shareWeb(mContext,
                    "https://www.pgyer.com/znfarm",
                    "鸡舍信息·轻松查看",
                    "获取环境异常推送、查看鸡舍环境信息，给您最舒心的使用体验",
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        });

        // qq好友
        ll_share_qq.setOnClickListener(view -> {
            if (!TencentShareUtil.isAppAvilible(mContext, "com.tencent.mobileqq")) {
                Toast.makeText(mContext, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            // Unlike the WeChat path, the QQ helper takes an Activity, so this relies on mContext
            // being one.
            TencentShareUtil.qqShare((Activity) mContext,
                    "https://www.pgyer.com/znfarm",
                    "鸡舍信息·轻松查看",
                    "获取环境异常推送、查看鸡舍环境信息，给您最舒心的使用体验",
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo));
        });

        // 取消
        tv_cancel.setOnClickListener(view -> dismiss());
    }

    public void show(View view) {
        //显示pop时将窗口背景调暗
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        // Alpha 0.4 dims the whole Activity window behind the popup, and the dismiss listener
        // resets it to 1.
        params.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(params);

        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.so_trans_st_trans_rad7));

        // The anchor view supplies only the window token; Gravity.BOTTOM with zero offsets places
        // the popup at the screen bottom.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
