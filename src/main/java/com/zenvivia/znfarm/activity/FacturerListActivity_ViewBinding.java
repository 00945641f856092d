/*
 * Binds FacturerListActivity with ButterKnife. The constructor finds the title bar, title text and
 * list in the given view tree and stores them in the activity's fields. It also wires clicks on
 * iv_left to onViewClick through a debouncing listener, and unbind undoes all of this. Each lookup
 * throws if the id is missing or the view has the wrong type.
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

public class FacturerListActivity_ViewBinding implements Unbinder {
  private FacturerListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from iv_left.
   */
  private View view2131231025;

  public FacturerListActivity_ViewBinding(FacturerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacturerListActivity_ViewBinding(final FacturerListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FacturerListActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.recyclerview = null;

    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
