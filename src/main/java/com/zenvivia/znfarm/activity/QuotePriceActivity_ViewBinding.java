/*
 * Binds the price screen's title bar, title, two price fields and commit button to the activity's
 * fields. Clicks on both the commit button and the back arrow go to onViewClick, which tells them
 * apart by view id. unbind nulls every field and detaches both listeners, and it can run only
 * once.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class QuotePriceActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields, and set to null by unbind.
   */
  private QuotePriceActivity target;

  /**
   * The commit button's view, kept so unbind can detach its click listener.
   */
  private View view7f080082;

  /**
   * The back arrow's view, kept for the same reason.
   */
  private View view7f080131;

  public QuotePriceActivity_ViewBinding(QuotePriceActivity target) {
    // Uses the window's decor view as the root when searching for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public QuotePriceActivity_ViewBinding(final QuotePriceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.edt_eggprice = Utils.findRequiredViewAsType(source, R.id.edt_eggprice, "field 'edt_eggprice'", EditText.class);
    target.edt_ttjprice = Utils.findRequiredViewAsType(source, R.id.edt_ttjprice, "field 'edt_ttjprice'", EditText.class);
    // btn_commit is both a field and a click source. It is found once, cast to Button for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view7f080082 = view;
    // A debouncing listener filters out rapid repeat clicks, so one quick double tap does not send
    // the prices twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    QuotePriceActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.edt_eggprice = null;
    target.edt_ttjprice = null;
    target.btn_commit = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
