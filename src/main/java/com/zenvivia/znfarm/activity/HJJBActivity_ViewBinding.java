/*
 * Wires HJJBActivity to its layout through ButterKnife. It fills the title bar, title text, date
 * label and list fields, and makes both the date label and iv_left forward clicks to the
 * activity's onViewClick through a debouncing listener. The two View fields keep those clickable
 * views so unbind can remove the listeners after nulling the activity's fields; unbind may run
 * only once.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class HJJBActivity_ViewBinding implements Unbinder {
    private HJJBActivity target;

    private View view7f080131;
    private View view7f08027d;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public HJJBActivity_ViewBinding(HJJBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HJJBActivity_ViewBinding(final HJJBActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        // tv_cdate is both a field and a click target, so its view is cast, saved for unbind and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_cdate, "field 'tv_cdate' and method 'onViewClick'");
        target.tv_cdate = Utils.castView(view, R.id.tv_cdate, "field 'tv_cdate'", TextView.class);
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // iv_left has no activity field; it is held only here, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
        view7f080131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HJJBActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.title_txt = null;
        target.tv_cdate = null;
        target.recyclerview = null;

        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f080131.setOnClickListener(null);
        view7f080131 = null;
    }
}
