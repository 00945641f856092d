/*
 * Binds the category screen's title bar, title, search box, search button and list to the
 * activity's fields. Clicks on both the search button and the back arrow go to the same
 * onViewClick, which tells them apart by view id. unbind nulls every field and detaches both
 * listeners, and it can run only once.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class QuestionTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields, and set to null by unbind.
   */
  private QuestionTypeActivity target;

  /**
   * The search button's view, kept so unbind can detach its click listener.
   */
  private View view7f08029e;

  /**
   * The back arrow's view, kept for the same reason.
   */
  private View view7f080131;

  public QuestionTypeActivity_ViewBinding(QuestionTypeActivity target) {
    // Uses the window's decor view as the root when searching for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionTypeActivity_ViewBinding(final QuestionTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // tv_search is both a field and a click source. It is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f08029e = view;
    // A debouncing listener filters out rapid repeat clicks before onViewClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The back arrow has no field, so it is looked up only to attach the click handler.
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
    QuestionTypeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.searchView = null;
    target.tv_search = null;
    target.recyclerview = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
