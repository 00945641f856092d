/*
 * Connects ResetPasswordActivity's fields to its layout views and sends clicks from the three
 * clear icons, the reset button and the left title-bar view to onViewClick. Each lookup fails if
 * the id is missing or the view has the wrong type. The five clickable views are kept so that
 * unbind can detach their listeners after clearing the activity's fields. unbind throws if it is
 * called a second time.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is caught.
   */
  private ResetPasswordActivity target;

  private View ivOldPasswordClearView;
  private View ivNewPasswordClearView;
  private View ivConfirmPasswordClearView;
  private View btnResetView;
  /**
   * iv_left has no field in the activity; this reference is the only one kept, and unbind uses it
   * to remove its listener.
   */
  private View ivLeftView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.edt_old_password = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edt_old_password'", EditText.class);
    // Found once as a View, then cast to ImageView for the field, so the same object serves both
    // the click and the field.
    view = Utils.findRequiredView(source, R.id.iv_old_password_clear, "field 'iv_old_password_clear' and method 'onViewClick'");
    target.iv_old_password_clear = Utils.castView(view, R.id.iv_old_password_clear, "field 'iv_old_password_clear'", ImageView.class);
    ivOldPasswordClearView = view;
    // Every debounced listener forwards to the same onViewClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password_clear, "field 'iv_new_password_clear' and method 'onViewClick'");
    target.iv_new_password_clear = Utils.castView(view, R.id.iv_new_password_clear, "field 'iv_new_password_clear'", ImageView.class);
    ivNewPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_confirm_password = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'edit_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_clear, "field 'iv_confirm_password_clear' and method 'onViewClick'");
    target.iv_confirm_password_clear = Utils.castView(view, R.id.iv_confirm_password_clear, "field 'iv_confirm_password_clear'", ImageView.class);
    ivConfirmPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Looked up only for its click, so a failed lookup names just the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.title_txt = null;
    target.edt_old_password = null;
    target.iv_old_password_clear = null;
    target.edit_new_password = null;
    target.iv_new_password_clear = null;
    target.edit_confirm_password = null;
    target.iv_confirm_password_clear = null;
    // Fields are cleared first; the views stored in this class still let their listeners be
    // removed below.
    target.btnReset = null;

    ivOldPasswordClearView.setOnClickListener(null);
    ivOldPasswordClearView = null;
    ivNewPasswordClearView.setOnClickListener(null);
    ivNewPasswordClearView = null;
    ivConfirmPasswordClearView.setOnClickListener(null);
    ivConfirmPasswordClearView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
