/*
 * Stand-in for dmax.dialog:spots-dialog 1.x and its Builder (only 0.x, without Builder, is served
 * here): a dialog that shows the message beside a progress indicator.
 */
package dmax.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class SpotsDialog extends ProgressDialog {

    private SpotsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private int theme;
        private String message;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds a ProgressDialog with the message and a spinner instead of the library's row of
         * animated spots.
         */
        public SpotsDialog build() {
            SpotsDialog dialog = new SpotsDialog(context, theme);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
