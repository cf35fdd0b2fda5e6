/*
 * Click listener that dismisses the owning activity's copyDialog.
 */
package org.telegram.ui;

import android.view.View;

class DismissCopyDialogClickListener implements View.OnClickListener {

    final ChatActivity chatActivity;

    DismissCopyDialogClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no copy dialog exists.
        if (chatActivity.copyDialog != null) {
            chatActivity.copyDialog.dismiss();
        }
    }
}
