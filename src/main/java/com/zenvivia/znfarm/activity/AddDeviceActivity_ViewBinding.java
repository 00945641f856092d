/*
 * Connects an AddDeviceActivity to its layout. The constructor looks up a title bar, four text
 * inputs (user name, old, new and confirm password), four clear icons and a reset button, and
 * stores them in the activity's fields. Clicks on the five clickable views go to the activity's
 * onViewClick. Those five views are also kept in this object's own fields so unbind can later
 * detach their listeners. Construct it once after the activity's content view is set, and call
 * unbind once when done, since a second call throws.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.views.widget.TitleBarView;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddDeviceActivity target;

  /**
   * Holds the user-name clear icon so unbind can remove its click listener; the other view fields
   * below do the same for their own views.
   */
  private View view7f08013d;

  private View view7f080136;

  private View view7f080135;

  private View view7f08012e;

  private View view7f080085;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's whole view tree and setContentView has to run first.
   */
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout change fails here rather than
    // with a null later.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    // Clickable views are found once as plain View and then cast for the field, so the same object
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_name_clear, "field 'iv_user_name_clear' and method 'onViewClick'");
    target.iv_user_name_clear = Utils.castView(view, R.id.iv_user_name_clear, "field 'iv_user_name_clear'", ImageView.class);
    view7f08013d = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run a posted reset, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_old_password = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edt_old_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password_clear, "field 'iv_old_password_clear' and method 'onViewClick'");
    target.iv_old_password_clear = Utils.castView(view, R.id.iv_old_password_clear, "field 'iv_old_password_clear'", ImageView.class);
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password_clear, "field 'iv_new_password_clear' and method 'onViewClick'");
    target.iv_new_password_clear = Utils.castView(view, R.id.iv_new_password_clear, "field 'iv_new_password_clear'", ImageView.class);
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_confirm_password = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'edit_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_clear, "field 'iv_confirm_password_clear' and method 'onViewClick'");
    target.iv_confirm_password_clear = Utils.castView(view, R.id.iv_confirm_password_clear, "field 'iv_confirm_password_clear'", ImageView.class);
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The reset button shares onViewClick with the clear icons; the activity tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // Reading target into a local and clearing it first makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_user_name = null;
    target.iv_user_name_clear = null;
    target.edt_old_password = null;
    target.iv_old_password_clear = null;
    target.edit_new_password = null;
    target.iv_new_password_clear = null;
    target.edit_confirm_password = null;
    target.iv_confirm_password_clear = null;
    target.btnReset = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the released activity.
    view7f08013d.setOnClickListener(null);
    view7f08013d = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
  }
}
