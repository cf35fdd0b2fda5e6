package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC$User;

class KickUserClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter this$1;
    final TLRPC$User val$selectedObject;

    KickUserClickListener(ChatActivity$ChatActivityAdapter this$1, TLRPC$User tLRPC$User) {
        this.this$1 = this$1;
        this.val$selectedObject = tLRPC$User;
    }

    /**
     * Asks MessagesController to remove the user, then drops the first local entry with the same
     * id.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Any exception, including one from the removal call, is swallowed, so the list and
        // adapter stay as they were at that point.
        try {
            MessagesController.getInstance(((ChatActivity) this.this$1.this$0).currentAccount).deleteUserFromChat(this.this$1.this$0.chat_id, this.val$selectedObject, this.this$1.this$0.info);
            boolean changed = false;
            if (!(this.this$1.this$0.info == null || this.this$1.this$0.info.participants == null)) {
                int a = 0;
                while (true) {
                    if (a >= this.this$1.this$0.info.participants.participants.size()) {
                        break;
                    } else if (this.this$1.this$0.info.participants.participants.get(a).user_id == this.val$selectedObject.id) {
                        this.this$1.this$0.info.participants.participants.remove(a);
                        changed = true;
                        break;
                    } else {
                        a++;
                    }
                }
            }
            // The adapter is notified only when an entry was found.
            if (changed) {
                this.this$1.this$0.chatAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
