/*
 * Captures the tapped member's user, both participant records and row position when the admin menu
 * opens, and routes the chosen entry to the adapter or to a rights editor.
 */
package org.telegram.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$ChannelParticipant;
import org.telegram.tgnet.TLRPC$ChatParticipant;
import org.telegram.tgnet.TLRPC$User;

/**
 * Dispatches a choice from the participant menu; actions maps each menu position to an action
 * code.
 */
class AdminMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter adapter;
    final ArrayList<Integer> actions;
    final TLRPC$ChatParticipant chatParticipant;
    final TLRPC$ChannelParticipant currentParticipant;
    final TLRPC$User user;
    /**
     * Row of the tapped message; the message and media lookups find the sender again from it.
     */
    final int position;

    AdminMenuClickListener(ChatActivity$ChatActivityAdapter adapter, ArrayList<Integer> actions, TLRPC$User user, TLRPC$ChatParticipant chatParticipant, TLRPC$ChannelParticipant currentParticipant, int position) {
        this.adapter = adapter;
        this.actions = actions;
        this.user = user;
        this.chatParticipant = chatParticipant;
        this.currentParticipant = currentParticipant;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes 2, 3 and 4 kick, show messages and show media; any other code opens the rights
        // editor with it.
        if (this.actions.get(which) == 2) {
            this.adapter.kickUser(this.user);
        } else if (this.actions.get(which) == 3) {
            this.adapter.showUserMsgs(this.position);
        } else if (this.actions.get(which) == 4) {
            this.adapter.showUserMedia(this.position);
        } else {
            // With actions 0 to 4 as the adapter supplies them, entry 0 opens the admin flags and
            // entry 1 the ban flags, since the editor shows admin flags only for type 0; the
            // participant's current rights seed the toggles.
            ChannelRightsEditActivity fragment = new ChannelRightsEditActivity(this.chatParticipant.user_id, this.adapter.chatActivity.chat_id, this.currentParticipant.admin_rights, this.currentParticipant.banned_rights, this.actions.get(which), true);
            // The delegate gets the menu position to look up the same action code once rights are
            // set.
            fragment.setDelegate(new MemberRightsDelegate(this, which));
            // Opened from the chat screen, so finishing the editor returns there.
            this.adapter.chatActivity.presentFragment(fragment);
        }
    }
}
