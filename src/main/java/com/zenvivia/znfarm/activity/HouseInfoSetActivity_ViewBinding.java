/*
 * Binds HouseInfoSetActivity's annotated fields to views in its layout and sends clicks on
 * tv_select_house and iv_left to onViewClick. The constructor looks up each view under a source
 * view and stores the two clickable views in fields of their own. unbind nulls every bound field
 * and removes those two click listeners. unbind may run only once; a second call throws.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class HouseInfoSetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; a null here means the bindings were already
     * released.
     */
    private HouseInfoSetActivity target;

    /**
     * Holds the iv_left view so that unbind can remove its listener.
     */
    private View view7f080131;
    /**
     * Holds the tv_select_house view for the same reason.
     */
    private View view7f08029f;

    /**
     * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
     */
    public HouseInfoSetActivity_ViewBinding(HouseInfoSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoSetActivity_ViewBinding(final HouseInfoSetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field if the id is missing under
        // source or the view is not of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        target.tv_notifi_permission_is_grant = Utils.findRequiredViewAsType(source, R.id.tv_notifi_permission_is_grant, "field 'tv_notifi_permission_is_grant'", TextView.class);
        // tv_select_house is both a field and a click target, so it is found once, cast separately
        // and kept in view7f08029f.
        view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tv_select_house' and method 'onViewClick'");
        target.tv_select_house = Utils.castView(view, R.id.tv_select_house, "field 'tv_select_house'", TextView.class);
        view7f08029f = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run, then passes the view to onViewClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.switch_high_temp = Utils.findRequiredViewAsType(source, R.id.switch_high_temp, "field 'switch_high_temp'", Switch.class);
        target.ll_high_temp = Utils.findRequiredViewAsType(source, R.id.ll_high_temp, "field 'll_high_temp'", LinearLayout.class);
        target.edt_high_temp = Utils.findRequiredViewAsType(source, R.id.edt_high_temp, "field 'edt_high_temp'", EditText.class);
        target.tip_high_temp = Utils.findRequiredViewAsType(source, R.id.tip_high_temp, "field 'tip_high_temp'", TextView.class);
        target.switch_low_temp = Utils.findRequiredViewAsType(source, R.id.switch_low_temp, "field 'switch_low_temp'", Switch.class);
        target.ll_low_temp = Utils.findRequiredViewAsType(source, R.id.ll_low_temp, "field 'll_low_temp'", LinearLayout.class);
        target.edt_low_temp = Utils.findRequiredViewAsType(source, R.id.edt_low_temp, "field 'edt_low_temp'", EditText.class);
        target.tip_low_temp = Utils.findRequiredViewAsType(source, R.id.tip_low_temp, "field 'tip_low_temp'", TextView.class);
        target.switch_high_nag_pre = Utils.findRequiredViewAsType(source, R.id.switch_high_nag_pre, "field 'switch_high_nag_pre'", Switch.class);
        target.ll_high_nag_pre = Utils.findRequiredViewAsType(source, R.id.ll_high_nag_pre, "field 'll_high_nag_pre'", LinearLayout.class);
        target.edt_high_nag_pre = Utils.findRequiredViewAsType(source, R.id.edt_high_nag_pre, "field 'edt_high_nag_pre'", EditText.class);
        target.tip_high_nag_pre = Utils.findRequiredViewAsType(source, R.id.tip_high_nag_pre, "field 'tip_high_nag_pre'", TextView.class);
        target.switch_high_co2 = Utils.findRequiredViewAsType(source, R.id.switch_high_co2, "field 'switch_high_co2'", Switch.class);
        target.ll_high_co2 = Utils.findRequiredViewAsType(source, R.id.ll_high_co2, "field 'll_high_co2'", LinearLayout.class);
        target.edt_high_co2 = Utils.findRequiredViewAsType(source, R.id.edt_high_co2, "field 'edt_high_co2'", EditText.class);
        target.tip_high_co2 = Utils.findRequiredViewAsType(source, R.id.tip_high_co2, "field 'tip_high_co2'", TextView.class);
        target.switch_hjjb_tip_time = Utils.findRequiredViewAsType(source, R.id.switch_hjjb_tip_time, "field 'switch_hjjb_tip_time'", Switch.class);
        target.ll_hjjb_tip_time = Utils.findRequiredViewAsType(source, R.id.ll_hjjb_tip_time, "field 'll_hjjb_tip_time'", LinearLayout.class);
        target.edt_hjjb_tip_time = Utils.findRequiredViewAsType(source, R.id.edt_hjjb_tip_time, "field 'edt_hjjb_tip_time'", EditText.class);
        target.tip_hjjb_tip_time = Utils.findRequiredViewAsType(source, R.id.tip_hjjb_tip_time, "field 'tip_hjjb_tip_time'", TextView.class);
        // iv_left has no field, only the click handler, so it is found without a cast.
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
        // Copied to a local before the field is cleared, so the assignments below still reach the
        // activity.
        HouseInfoSetActivity target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.title_txt = null;
        target.tv_notifi_permission_is_grant = null;
        target.tv_select_house = null;
        target.switch_high_temp = null;
        target.ll_high_temp = null;
        target.edt_high_temp = null;
        target.tip_high_temp = null;
        target.switch_low_temp = null;
        target.ll_low_temp = null;
        target.edt_low_temp = null;
        target.tip_low_temp = null;
        target.switch_high_nag_pre = null;
        target.ll_high_nag_pre = null;
        target.edt_high_nag_pre = null;
        target.tip_high_nag_pre = null;
        target.switch_high_co2 = null;
        target.ll_high_co2 = null;
        target.edt_high_co2 = null;
        target.tip_high_co2 = null;
        target.switch_hjjb_tip_time = null;
        target.ll_hjjb_tip_time = null;
        target.edt_hjjb_tip_time = null;
        target.tip_hjjb_tip_time = null;

        // Listeners are removed before the references are dropped, so the views no longer lead
        // back to the activity.
        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
        view7f080131.setOnClickListener(null);
        view7f080131 = null;
    }
}
