/*
 * Attaches AdminInfoActivity to its view tree: it fills the title bar, title text and account text
 * fields, and hooks the back icon and logout button to onViewClick through debounced listeners.
 * Those two clickable views have no matching activity fields and are kept here only so unbind can
 * remove their listeners. unbind clears everything and throws if called twice.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class AdminInfoActivity_ViewBinding implements Unbinder {
  private AdminInfoActivity target;

  private View view7f080131;

  private View view7f080083;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public AdminInfoActivity_ViewBinding(AdminInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminInfoActivity_ViewBinding(final AdminInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // A missing back icon or logout button throws IllegalStateException here, with the quoted
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClick'");
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdminInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.tv_account = null;

    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
