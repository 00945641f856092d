/*
 * Connects RegisterActivity's fields to the views in its layout and routes clicks from the code,
 * region and register views to onViewClick. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and those listeners, and may run
 * only once.
 */
package com.zenvivia.znfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.views.widget.TitleBarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second call is detected.
   */
  private RegisterActivity target;

  private View tvGetCodeView;
  private View tvProvinceCityDistrictView;
  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBarView'", TitleBarView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_valid_code = Utils.findRequiredViewAsType(source, R.id.edt_valid_code, "field 'edt_valid_code'", EditText.class);
    // A view that is both a field and a click source is found once and then cast, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", EditText.class);
    target.edt_farm_name = Utils.findRequiredViewAsType(source, R.id.edt_farm_name, "field 'edt_farm_name'", EditText.class);
    target.edit_user = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'edit_user'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province_city_district, "field 'tv_province_city_district' and method 'onViewClick'");
    target.tv_province_city_district = Utils.castView(view, R.id.tv_province_city_district, "field 'tv_province_city_district'", TextView.class);
    tvProvinceCityDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.edt_phone = null;
    target.edt_valid_code = null;
    target.tv_get_code = null;
    target.edt_password = null;
    target.edt_confirm_password = null;
    target.edt_farm_name = null;
    target.edit_user = null;
    target.tv_province_city_district = null;
    target.edt_address = null;
    target.btn_register = null;

    // Listeners are removed through the views kept here, because the activity's own fields are
    // already null at this point.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvProvinceCityDistrictView.setOnClickListener(null);
    tvProvinceCityDistrictView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
