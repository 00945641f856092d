/*
 * Attaches FacturerCaseListActivity to its view tree: it fills the title bar, title text and
 * recycler view fields and routes back-icon clicks to onViewClick through a debounced listener.
 * The back icon is kept only so unbind can remove its listener. unbind nulls the three fields and
 * throws if called twice.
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

public class FacturerCaseListActivity_ViewBinding implements Unbinder {
  private FacturerCaseListActivity target;

  private View view7f080131;

  /**
   * Uses the window's decor view as root, so setContentView must already have run.
   */
  public FacturerCaseListActivity_ViewBinding(FacturerCaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacturerCaseListActivity_ViewBinding(final FacturerCaseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A missing back icon throws IllegalStateException with the quoted method in the message.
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
    FacturerCaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.recyclerview = null;

    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
