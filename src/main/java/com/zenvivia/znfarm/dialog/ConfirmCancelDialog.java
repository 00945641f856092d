/*
 * Builds a confirm/cancel dialog that cannot be cancelled, using dialog_comfirm_cancel_layout and
 * the R.style.Dialog theme. The Builder inflates the layout and creates the dialog at once. The
 * setters only record a message id, button text ids and listeners, and createDialog binds them to
 * the views, so the setters must run before it. The dialog never dismisses itself, so the
 * listeners, which receive only the clicked View, must close it.
 */
package com.zenvivia.znfarm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivia.znfarm.R;

public class ConfirmCancelDialog extends Dialog {

    public ConfirmCancelDialog(Context context) {
        super(context);
    }

    public ConfirmCancelDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private View layout;
        private ConfirmCancelDialog dialog;
        private int message;
        private int positiveButtonTextRes;
        private View.OnClickListener positiveButtonClickListener;
        private int negativeButtonTextRes;
        private View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            dialog = new ConfirmCancelDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_comfirm_cancel_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

        public ConfirmCancelDialog createDialog() {
            // Text ids go through setText(int), which resolves them as string resources, so each
            // must be a real id; an unset one stays 0.
            layout.findViewById(R.id.negativeButton).setOnClickListener(negativeButtonClickListener);
            ((TextView)layout.findViewById(R.id.negativeButton)).setText(this.negativeButtonTextRes);

            layout.findViewById(R.id.positiveButton).setOnClickListener(positiveButtonClickListener);
            ((TextView)layout.findViewById(R.id.positiveButton)).setText(this.positiveButtonTextRes);

            TextView messageView = (TextView) layout.findViewById(R.id.dialog_message);
            messageView.setText(message);

            // The close icon shares the negative listener, so closing acts like choosing cancel.
            layout.findViewById(R.id.dialog_close).setOnClickListener(negativeButtonClickListener);
            dialog.setContentView(layout);
            // The back key and outside taps are both ignored, so only the buttons and close icon,
            // through their listeners, can end the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
