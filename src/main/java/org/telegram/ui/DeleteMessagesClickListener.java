/*
 * Deletes the captured message selection through MessagesController when its dialog is confirmed.
 * It passes the chat activity's encrypted chat and file-deletion setting. The channel id comes
 * from the single captured message, so the whole selection is treated as belonging to that
 * message's channel.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;

class DeleteMessagesClickListener implements DialogInterface.OnClickListener {
    final ChatActivity chatActivity;
    final ArrayList<Integer> selectedIds;
    /**
     * Only its target channel is read, and only when the selection is non-empty; the short-circuit
     * leaves it untouched otherwise.
     */
    final MessageObject userMsg;

    DeleteMessagesClickListener(ChatActivity chatActivity, ArrayList<Integer> selectedIds, MessageObject userMsg) {
        this.chatActivity = chatActivity;
        this.selectedIds = selectedIds;
        this.userMsg = userMsg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Works on a copy of the captured selection, so later changes to that list do not reach
        // the deleteMessages call.
        ArrayList<Integer> ids = new ArrayList<>(this.selectedIds);
        int channelId = 0;
        // The channel id stays 0 for an empty selection or a message outside a channel; otherwise
        // it is the message's target channel id.
        if (!(ids.isEmpty() || this.userMsg.messageOwner.to_id.channel_id == 0)) {
            channelId = this.userMsg.messageOwner.to_id.channel_id;
        }
        // The dialog and the button index are ignored, so any click on this listener runs the
        // deletion.
        MessagesController.getInstance(this.chatActivity.currentAccount).deleteMessages(ids, null, this.chatActivity.currentEncryptedChat, channelId, this.chatActivity.deleteFilesOnDeleteMessage);
    }
}
