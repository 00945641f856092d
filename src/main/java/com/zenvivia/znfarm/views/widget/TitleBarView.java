/*
 * Compound title bar that inflates R.layout.layout_title_bar into itself and keeps the left icon,
 * title and right text views for its setters. Inflating with attachToRoot false and then calling
 * addView lets the root's id be cleared before it is attached. Both constructors end in the same
 * inflation, so every setter can be used as soon as construction returns.
 */
package com.zenvivia.znfarm.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivia.znfarm.R;

/**
 * 标题栏：左侧返回图标、居中标题、右侧文字，内容来自 R.layout.layout_title_bar。
 */
public class TitleBarView extends RelativeLayout {

    private ImageView iv_left;
    private TextView title_txt;
    private TextView tv_right;

    public TitleBarView(Context context) {
        // Passing null attrs sends this constructor through the same inflation as the XML
        // constructor.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View content = LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, false);
        // 布局根的 id 也是 titleBar，清掉它，只让本控件响应 R.id.titleBar
        content.setId(View.NO_ID);
        addView(content);
        iv_left = content.findViewById(R.id.iv_left);
        title_txt = content.findViewById(R.id.title_txt);
        tv_right = content.findViewById(R.id.tv_right);
    }

    /**
     * 分别设置左侧图标、标题、右侧文字的可见性（View.VISIBLE / INVISIBLE / GONE）。
     */
    public void setTitleVisibility(int left, int title, int right) {
        iv_left.setVisibility(left);
        title_txt.setVisibility(title);
        tv_right.setVisibility(right);
    }

    public void setTitleText(String title) {
        title_txt.setText(title);
    }

    public void setBtnLeftOnclickListener(OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }
}
