/*
 * Builds a one-button alert with an icon, a plain-string message and a confirm button, from
 * dialog_single_button_layout. The Builder creates the dialog and view immediately and the setters
 * only store values. createDialog applies them in one pass, so setters called after it do not
 * change the returned dialog.
 */
package com.zenvivia.znfarm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivia.znfarm.R;

public class SingleButtonDialog extends Dialog {
    public SingleButtonDialog(Context context) {
        super(context);
    }

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private View layout;
        private SingleButtonDialog dialog;
        private int iconId;
        private String message;
        private int positiveButtonTextRes;
        private View.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            dialog = new SingleButtonDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_single_button_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonTextRes, View.OnClickListener listener) {
            this.positiveButtonTextRes = positiveButtonTextRes;
            positiveButtonClickListener = listener;
            return this;
        }

        public SingleButtonDialog createDialog() {
            // The button text is a string resource id resolved by setText(int), so
            // setPositiveButton must be called first.
            layout.findViewById(R.id.positiveButton).setOnClickListener(positiveButtonClickListener);
            ((TextView)layout.findViewById(R.id.positiveButton)).setText(this.positiveButtonTextRes);

            ImageView icon = (ImageView) layout.findViewById(R.id.dialog_icon);
            icon.setImageResource(iconId);

            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setText(message);

            // The close icon runs the same listener as the button, so both lead to the same
            // outcome.
            layout.findViewById(R.id.dialog_close).setOnClickListener(positiveButtonClickListener);
            dialog.setContentView(layout);
            // Because the dialog is cancelable, the back key closes it without calling the
            // listener; outside taps are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
