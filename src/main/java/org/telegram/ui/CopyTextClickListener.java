/*
 * Copies the message editor's current content to the clipboard and closes the activity's copy
 * dialog if one is set. The editor is read at click time, so edits made after the dialog opened
 * are what get copied.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextCaption;

class CopyTextClickListener implements View.OnClickListener {
    final ChatActivity chatActivity;
    final EditTextCaption messageEditText;

    CopyTextClickListener(ChatActivity chatActivity, EditTextCaption messageEditText) {
        this.chatActivity = chatActivity;
        this.messageEditText = messageEditText;
    }

    @Override
    public void onClick(View v) {
        // Concatenation with an empty string turns the editor's text into a plain String for the
        // clipboard.
        AndroidUtilities.addToClipboard(this.messageEditText.getText() + "");
        // The dialog field may be unset, so it is dismissed only when present.
        if (this.chatActivity.copyDialog != null) {
            this.chatActivity.copyDialog.dismiss();
        }
    }
}
