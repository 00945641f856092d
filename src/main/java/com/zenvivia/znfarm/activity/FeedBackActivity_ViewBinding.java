/*
 * Binds FeedBackActivity with ButterKnife. It finds the title bar, the title text, both input
 * fields and the submit button. Clicks on the submit button and on iv_left go to onViewClick
 * through debouncing listeners. unbind nulls every bound field, detaches both listeners, and can
 * run only once.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131230855;

  private View view2131231025;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The activity's decor view is the search root, so all five ids and iv_left must exist in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.edt_feedfack_content = Utils.findRequiredViewAsType(source, R.id.edt_feedfack_content, "field 'edt_feedfack_content'", EditText.class);
    target.edt_contacts = Utils.findRequiredViewAsType(source, R.id.edt_contacts, "field 'edt_contacts'", EditText.class);
    // btn_submit is both a field and a click target. The view is looked up once, cast to Button
    // for the field, and kept in view2131230855 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    // castView throws if the view with this id is not a Button, and its error names the field.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230855 = view;
    // Debounced, so a rapid double tap on submit does not call onViewClick twice before the
    // listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    FeedBackActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.edt_feedfack_content = null;
    target.edt_contacts = null;
    target.btn_submit = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
  }
}
