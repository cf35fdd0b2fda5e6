/*
 * Dispatches a choice from a four-entry member menu to the chat adapter. It acts on the user or
 * the row position captured when the menu was built. Profile and kick take the user; messages and
 * media take the position.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.tgnet.TLRPC$User;

class CreatorMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter adapter;
    final TLRPC$User user;
    final int position;

    CreatorMenuClickListener(ChatActivity$ChatActivityAdapter adapter, TLRPC$User user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    /**
     * Menu order: 0 profile, 1 kick, 2 messages, 3 media; other indices do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.adapter.openUserProfile(this.user);
        } else if (which == 1) {
            this.adapter.kickUser(this.user);
        } else if (which == 2) {
            this.adapter.showUserMsgs(this.position);
        } else if (which == 3) {
            this.adapter.showUserMedia(this.position);
        }
    }
}
