/*
 * Handles confirmation of removing a user from the chat. It asks MessagesController to remove the
 * user, mirrors the removal in the chat activity's loaded participant list, and then refreshes the
 * chat adapter. All state it touches lives on the adapter's ChatActivity.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC$User;

class KickUserClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter adapter;
    final TLRPC$User user;

    KickUserClickListener(ChatActivity$ChatActivityAdapter adapter, TLRPC$User user) {
        this.adapter = adapter;
        this.user = user;
    }

    /**
     * Asks MessagesController to remove the user, then drops the first local entry with the same
     * id.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any exception, including one from the removal call, is swallowed, so the list and
        // adapter stay as they were at that point.
        try {
            MessagesController.getInstance(this.adapter.chatActivity.currentAccount).deleteUserFromChat(this.adapter.chatActivity.chat_id, this.user, this.adapter.chatActivity.info);
            boolean changed = false;
            // If info or its participant list is missing, the local update is skipped, but the
            // removal call has already run.
            if (!(this.adapter.chatActivity.info == null || this.adapter.chatActivity.info.participants == null)) {
                int a = 0;
                // Scans by index and stops at the first match, so a second entry for the same user
                // stays; with entries for users 1 and 2, kicking user 2 removes index 1.
                while (true) {
                    if (a >= this.adapter.chatActivity.info.participants.participants.size()) {
                        break;
                    } else if (this.adapter.chatActivity.info.participants.participants.get(a).user_id == this.user.id) {
                        this.adapter.chatActivity.info.participants.participants.remove(a);
                        changed = true;
                        break;
                    } else {
                        a++;
                    }
                }
            }
            // The adapter is notified only when an entry was found.
            if (changed) {
                this.adapter.chatActivity.chatAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
