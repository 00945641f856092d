/*
 * Builds the upgrade prompt from dialog_version_upgrade, showing a version label and description
 * with upgrade and dismiss buttons. The version and description are plain strings. The button
 * labels come from the layout, because the button setters take only listeners. createDialog binds
 * everything and then dims the screen behind the dialog.
 */
package com.zenvivia.znfarm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvivia.znfarm.R;

public class VersionUpgradeDialog extends Dialog {

    public VersionUpgradeDialog(Context context) {
        super(context);
    }

    public VersionUpgradeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private View layout;
        private VersionUpgradeDialog dialog;
        private String newVersion;
        private String desc;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            dialog = new VersionUpgradeDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_version_upgrade, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setNewVersion(String newVersion) {
            this.newVersion = newVersion;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener listener) {
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener listener) {
            negativeButtonClickListener = listener;
            return this;
        }

        public VersionUpgradeDialog createDialog() {
            layout.findViewById(R.id.positiveButton).setOnClickListener(positiveButtonClickListener);
            layout.findViewById(R.id.negativeButton).setOnClickListener(negativeButtonClickListener);
            TextView tvNewVersion = layout.findViewById(R.id.tv_new_version);
            // Prefixes a "V", so "2.1.0" is shown as "V2.1.0"; setNewVersion must be called first
            // or the label reads "Vnull".
            tvNewVersion.setText("V"+this.newVersion);
            TextView tvDesc = layout.findViewById(R.id.tv_desc);
            tvDesc.setText(this.desc);

            dialog.setContentView(layout);
            // The back key closes the dialog without calling either listener, but outside taps do
            // not.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Plain assignment replaces any flags already in the attributes with FLAG_DIM_BEHIND
            // alone.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // 0.5 sets the dimming behind the dialog halfway between none (0) and fully black (1).
            lp.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
