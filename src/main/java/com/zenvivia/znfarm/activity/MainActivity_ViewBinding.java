/*
 * Connects MainActivity's bottom-bar views to its fields and routes taps on the three tabs to
 * onViewClick. The constructor looks up each view by id under the given root and casts it to
 * LinearLayout. It keeps each tab view in a field of its own so that unbind can later clear that
 * view's listener along with the activity's fields. Taps pass through a DebouncingOnClickListener
 * before they reach onViewClick.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

/**
 * 主界面
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131231065;

  private View view2131231069;

  private View view2131231070;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when its id is absent from the layout, so every bound
    // view must exist there.
    target.main_bottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'main_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onViewClick'");
    target.ll_message = Utils.castView(view, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onViewClick'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'll_mine' and method 'onViewClick'");
    target.ll_mine = Utils.castView(view, R.id.ll_mine, "field 'll_mine'", LinearLayout.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_bottom = null;
    target.ll_message = null;
    target.ll_home = null;
    target.ll_mine = null;

    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
  }
}
