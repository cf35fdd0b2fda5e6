package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.tgnet.TLRPC$User;

class CreatorMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter this$1;
    final TLRPC$User val$user;
    final int val$position;

    CreatorMenuClickListener(ChatActivity$ChatActivityAdapter this$1, TLRPC$User tLRPC$User, int position) {
        this.this$1 = this$1;
        this.val$user = tLRPC$User;
        this.val$position = position;
    }

    /**
     * Menu order: 0 profile, 1 kick, 2 messages, 3 media; other indices do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.this$1.openUserProfile(this.val$user);
        } else if (which == 1) {
            this.this$1.kickUser(this.val$user);
        } else if (which == 2) {
            this.this$1.showUserMsgs(this.val$position);
        } else if (which == 3) {
            this.this$1.showUserMedia(this.val$position);
        }
    }
}
