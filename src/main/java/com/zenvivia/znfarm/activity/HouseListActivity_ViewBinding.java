/*
 * Implements ButterKnife's Unbinder for HouseListActivity. The two-argument constructor looks up
 * each required view under source and writes it into the activity's fields, and unbind reverses
 * that. A missing id or a view of the wrong type makes the lookup throw an exception that names
 * the field.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds HouseListActivity's title bar, title and house list. iv_left has no field and only routes
 * its click to onViewClick.
 */
public class HouseListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call finds null and throws.
   */
  private HouseListActivity target;

  /**
   * Holds the iv_left view only so that unbind can detach its click listener.
   */
  private View view2131231025;

  public HouseListActivity_ViewBinding(HouseListActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view2131231025 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseListActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
