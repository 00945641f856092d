/*
 * Connects WeightCalActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view, stores the three fields on
 * the activity and routes clicks on the back and add views to onViewClick; unbind clears all of
 * it.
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

public class WeightCalActivity_ViewBinding implements Unbinder {
  private WeightCalActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f080131;

  private View view7f080276;

  public WeightCalActivity_ViewBinding(WeightCalActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WeightCalActivity_ViewBinding(final WeightCalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.rv_tiered_pri = Utils.findRequiredViewAsType(source, R.id.rv_tiered_pri, "field 'rv_tiered_pri'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view7f080131 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeightCalActivity target = this.target;
    // A second unbind fails fast here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.rv_tiered_pri = null;

    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
  }
}
