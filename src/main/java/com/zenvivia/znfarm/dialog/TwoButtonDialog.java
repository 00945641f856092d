/*
 * Builds a two-button dialog with an icon, a message given as a resource id, and positive and
 * negative buttons, from dialog_two_button_layout. The Builder creates one dialog and one inflated
 * view in its constructor, and the setters record ids and listeners. createTwoButtonDialog writes
 * them into that view and returns the same dialog instance, so calling it twice configures and
 * returns the same object.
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

public class TwoButtonDialog extends Dialog {

    public TwoButtonDialog(Context context) {
        super(context);
    }

    public TwoButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private View layout;
        private TwoButtonDialog dialog;
        private int iconId;
        private int message;
        private int positiveButtonTextRes;
        private View.OnClickListener positiveButtonClickListener;
        private int negativeButtonTextRes;
        private View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            dialog = new TwoButtonDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_two_button_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, View.OnClickListener listener) {
            this.positiveButtonTextRes = positiveButtonText;
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, View.OnClickListener listener) {
            this.negativeButtonTextRes = negativeButtonText;
            negativeButtonClickListener = listener;
            return this;
        }

        public TwoButtonDialog createTwoButtonDialog() {
            // Listeners receive only the clicked View and nothing here dismisses the dialog, so
            // each listener must close it itself.
            layout.findViewById(R.id.positiveButton).setOnClickListener(positiveButtonClickListener);
            layout.findViewById(R.id.negativeButton).setOnClickListener(negativeButtonClickListener);
            ((TextView)layout.findViewById(R.id.positiveButton)).setText(this.positiveButtonTextRes);
            ((TextView)layout.findViewById(R.id.negativeButton)).setText(this.negativeButtonTextRes);

            ImageView icon = (ImageView) layout.findViewById(R.id.dialog_icon);
            icon.setImageResource(iconId);

            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setText(message);

            // The close icon reuses the negative listener, so it acts the same as the negative
            // button.
            layout.findViewById(R.id.dialog_close).setOnClickListener(negativeButtonClickListener);
            dialog.setContentView(layout);
            // The back key can cancel the dialog without running either listener, while taps
            // outside do nothing.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
