package org.telegram.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;

class DeleteMessagesClickListener implements DialogInterface.OnClickListener {
    final ChatActivity this$0;
    final ArrayList val$selectedIds;
    final MessageObject val$userMsg;

    DeleteMessagesClickListener(ChatActivity this$0, ArrayList arrayList, MessageObject messageObject) {
        this.this$0 = this$0;
        this.val$selectedIds = arrayList;
        this.val$userMsg = messageObject;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Works on a copy of the captured selection, so later changes to that list do not reach
        // the deleteMessages call.
        ArrayList<Integer> ids = new ArrayList(this.val$selectedIds);
        int channelId = 0;
        // The channel id stays 0 for an empty selection or a message outside a channel; otherwise
        // it is the message's target channel id.
        if (!(ids.isEmpty() || this.val$userMsg.messageOwner.to_id.channel_id == 0)) {
            channelId = this.val$userMsg.messageOwner.to_id.channel_id;
        }
        MessagesController.getInstance(((ChatActivity) this.this$0).currentAccount).deleteMessages(ids, null, this.this$0.currentEncryptedChat, channelId, this.this$0.deleteFilesOnDeleteMessage);
    }
}
