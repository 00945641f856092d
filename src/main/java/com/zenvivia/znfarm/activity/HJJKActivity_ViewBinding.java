/*
 * Uses ButterKnife to bind the HJJKActivity layout's views to the activity's fields and to send
 * clicks on iv_left to the activity's onViewClick. The constructor looks up every required view
 * under a root view and fails with an exception if an id is missing or has the wrong type. unbind
 * undoes all of this exactly once: it nulls the activity's fields and removes the click listener
 * it set.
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
import com.zenvivia.znfarm.views.widget.ScrollGridView;

public class HJJKActivity_ViewBinding implements Unbinder {
  private HJJKActivity target;

  /**
   * Keeps the clicked view so that unbind can remove the listener from this same view.
   */
  private View view7f080131;

  public HJJKActivity_ViewBinding(HJJKActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HJJKActivity_ViewBinding(final HJJKActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.tv_recvtime = Utils.findRequiredViewAsType(source, R.id.tv_recvtime, "field 'tv_recvtime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fjGridView = Utils.findRequiredViewAsType(source, R.id.fjGridView, "field 'fjGridView'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view7f080131 = view;
    // ButterKnife's debouncing listener ignores further clicks until the click already taken has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HJJKActivity target = this.target;
    // A second unbind call ends here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.tv_recvtime = null;
    target.recyclerview = null;
    target.fjGridView = null;

    // Removing the listener means the view no longer holds the anonymous listener, which
    // references the activity.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
