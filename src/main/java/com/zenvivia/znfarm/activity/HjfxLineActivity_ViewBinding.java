/*
 * Uses ButterKnife to bind HjfxLineActivity's title bar, three selector text views and line chart
 * to its fields. It also sends clicks on the selectors and on iv_left to the activity's single
 * onViewClick, which switches on the view id. Each required id must exist with the expected type,
 * or the constructor fails with an exception. unbind nulls the activity's fields, detaches each
 * listener, and may run only once.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;
import com.github.mikephil.charting.charts.LineChart;

public class HjfxLineActivity_ViewBinding implements Unbinder {
  private HjfxLineActivity target;

  /**
   * The four view fields keep the clicked views so that unbind can clear their listeners.
   */
  private View view7f08029f;

  private View view7f0802a0;

  private View view7f0802a6;

  private View view7f080131;

  public HjfxLineActivity_ViewBinding(HjfxLineActivity target) {
    // The decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HjfxLineActivity_ViewBinding(final HjfxLineActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    // Each selector view is found once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_select_house, "field 'tv_select_house' and method 'onViewClick'");
    // castView checks the view found above against TextView without a second lookup.
    target.tv_select_house = Utils.castView(view, R.id.tv_select_house, "field 'tv_select_house'", TextView.class);
    view7f08029f = view;
    // Every click listener forwards to onViewClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_item, "field 'tv_select_item' and method 'onViewClick'");
    target.tv_select_item = Utils.castView(view, R.id.tv_select_item, "field 'tv_select_item'", TextView.class);
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onViewClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view7f0802a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The chart is only bound as a field; it has no click binding.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // iv_left has no field; it is bound only for its click.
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
    HjfxLineActivity target = this.target;
    // Detects a repeated unbind and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_select_house = null;
    target.tv_select_item = null;
    target.tv_start_time = null;
    target.lineChart = null;

    // Detaching each listener drops the listener's reference to the activity held by that view.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
    view7f0802a6.setOnClickListener(null);
    view7f0802a6 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
