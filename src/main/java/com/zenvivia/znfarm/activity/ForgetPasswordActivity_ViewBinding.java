/*
 * Wires ForgetPasswordActivity to its layout through ButterKnife. The constructor looks up the
 * title bar, four text inputs with their clear icons and the reset button, and stores them in the
 * activity's fields. It then attaches a click listener to each clear icon, the reset button and
 * iv_left, and every listener forwards the clicked view to the activity's onViewClick. Each of the
 * six clickable views is also kept in a View field of this object so unbind can detach its
 * listener later. unbind may run only once; it nulls the activity's view fields and removes those
 * listeners.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, and that null also marks the
     * binder as already unbound.
     */
    private ForgetPasswordActivity target;

    /**
     * These six View fields each keep one clickable view, only so that unbind can remove its
     * listener afterwards.
     */
    private View view7f08013d;
    private View view7f080136;
    private View view7f080135;
    private View view7f08012e;
    private View view7f080085;
    private View view7f080131;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView has put
     * the layout in the window.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, naming the quoted field or method, when the id is
     * absent from source, and castView fails the same way if the view is not of the stated class.
     * A layout change therefore fails here, at bind time.
     */
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
        // A clickable view is fetched once, cast into the activity field, saved for unbind and
        // given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.iv_user_name_clear, "field 'iv_user_name_clear' and method 'onViewClick'");
        target.iv_user_name_clear = Utils.castView(view, R.id.iv_user_name_clear, "field 'iv_user_name_clear'", ImageView.class);
        view7f08013d = view;
        // The debouncing listener drops rapid repeat clicks before passing the clicked view to
        // onViewClick; it captures target, which is why unbind must clear it.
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
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        view7f080085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // iv_left is bound only to the click method, so it gets no activity field and is reachable
        // afterwards only through view7f080131.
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
        ForgetPasswordActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binder drops its own reference to the activity.
        this.target = null;

        // Dropping the activity's view references lets the view tree be released along with the
        // window.
        target.titleBar = null;
        target.title_txt = null;
        target.edt_user_name = null;
        target.iv_user_name_clear = null;
        target.edt_old_password = null;
        target.iv_old_password_clear = null;
        target.edit_new_password = null;
        target.iv_new_password_clear = null;
        target.edit_confirm_password = null;
        target.iv_confirm_password_clear = null;
        target.btnReset = null;

        // Removing each listener breaks the link from the view back to the captured activity; then
        // the binder's own reference to the view is dropped.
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
        view7f080131.setOnClickListener(null);
        view7f080131 = null;
    }
}
