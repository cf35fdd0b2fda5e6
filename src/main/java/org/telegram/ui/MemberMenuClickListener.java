package org.telegram.ui;

import android.content.DialogInterface;

class MemberMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter this$1;
    final int val$position;

    MemberMenuClickListener(ChatActivity$ChatActivityAdapter this$1, int position) {
        this.this$1 = this$1;
        this.val$position = position;
    }

    /**
     * Reduced menu with only messages (0) and media (1), both for the captured adapter position;
     * other indices are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.this$1.showUserMsgs(this.val$position);
        } else if (which == 1) {
            this.this$1.showUserMedia(this.val$position);
        }
    }
}
