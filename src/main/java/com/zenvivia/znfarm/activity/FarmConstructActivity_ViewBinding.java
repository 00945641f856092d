/*
 * Binds FarmConstructActivity with ButterKnife. It finds the title bar and title text in the given
 * view tree, then attaches a debouncing click listener to four views. All four forward to
 * onViewClick, which picks the action by view id. Each view with a listener is held in its own
 * field so unbind can detach it. Lookups throw if a required id is absent.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class FarmConstructActivity_ViewBinding implements Unbinder {
  private FarmConstructActivity target;

  private View view2131231025;

  private View view2131231081;

  private View view2131231075;

  private View view2131231071;

  public FarmConstructActivity_ViewBinding(FarmConstructActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public FarmConstructActivity_ViewBinding(final FarmConstructActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view2131231025 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yangzhichang, "method 'onViewClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shebeishang, "method 'onViewClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peizhijisuan, "method 'onViewClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmConstructActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above rather than reaching views that
    // were already released.
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;

    // Removing each listener drops the reference the view holds to the activity through the
    // anonymous listener.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
