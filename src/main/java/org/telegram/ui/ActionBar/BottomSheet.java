/*
 * Dialog with a small builder that wraps a single sheet instance.
 */
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BottomSheet extends Dialog {

    public BottomSheet(Context context) {
        super(context);
    }

    public static class Builder {
        private final BottomSheet bottomSheet;

        public Builder(Context context) {
            bottomSheet = new BottomSheet(context);
        }

        public Builder setCustomView(View view) {
            bottomSheet.setContentView(view);
            return this;
        }

        /**
         * Returns the same sheet on every call, so create().dismiss() closes a sheet already shown
         * from this builder.
         */
        public BottomSheet create() {
            return bottomSheet;
        }
    }
}
