/*
 * Attaches ECodeConfirmActivity to its view tree: it fills the title bar and the cancel and submit
 * fields, and routes clicks on the last two to onViewClick through debounced listeners. Those two
 * views are also stored here so unbind can detach their listeners. unbind then nulls the
 * activity's fields and throws if called a second time.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.views.widget.TitleBarView;

public class ECodeConfirmActivity_ViewBinding implements Unbinder {
  private ECodeConfirmActivity target;

  private View view7f080081;

  private View view7f080087;

  public ECodeConfirmActivity_ViewBinding(ECodeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECodeConfirmActivity_ViewBinding(final ECodeConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    // The found view is cast to TextView for the field; a view of another type makes castView
    // throw IllegalStateException naming btn_cancel.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ECodeConfirmActivity target = this.target;
    // Clearing target first makes a second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.btn_cancel = null;
    target.btn_submit = null;

    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
