package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextCaption;

class CopyTextClickListener implements View.OnClickListener {
    final ChatActivity this$0;
    final EditTextCaption val$messageEditText;

    CopyTextClickListener(ChatActivity this$0, EditTextCaption editTextCaption) {
        this.this$0 = this$0;
        this.val$messageEditText = editTextCaption;
    }

    @Override
    public void onClick(View v) {
        // Concatenation with an empty string turns the editor's text into a plain String for the
        // clipboard.
        AndroidUtilities.addToClipboard(this.val$messageEditText.getText() + "");
        // The dialog field may be unset, so it is dismissed only when present.
        if (this.this$0.copyDialog != null) {
            this.this$0.copyDialog.dismiss();
        }
    }
}
