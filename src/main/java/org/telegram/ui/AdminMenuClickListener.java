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
    final ArrayList actions;
    final TLRPC$ChatParticipant chatParticipant;
    final TLRPC$ChannelParticipant currentParticipant;
    final TLRPC$User user;
    final int position;

    AdminMenuClickListener(ChatActivity$ChatActivityAdapter adapter, ArrayList actions, TLRPC$User user, TLRPC$ChatParticipant chatParticipant, TLRPC$ChannelParticipant currentParticipant, int position) {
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
        if (((Integer) this.actions.get(which)).intValue() == 2) {
            this.adapter.kickUser(this.user);
        } else if (((Integer) this.actions.get(which)).intValue() == 3) {
            this.adapter.showUserMsgs(this.position);
        } else if (((Integer) this.actions.get(which)).intValue() == 4) {
            this.adapter.showUserMedia(this.position);
        } else {
            ChannelRightsEditActivity fragment = new ChannelRightsEditActivity(this.chatParticipant.user_id, this.adapter.chatActivity.chat_id, this.currentParticipant.admin_rights, this.currentParticipant.banned_rights, ((Integer) this.actions.get(which)).intValue(), true);
            // The delegate gets the menu position to look up the same action code once rights are
            // set.
            fragment.setDelegate(new MemberRightsDelegate(this, which));
            this.adapter.chatActivity.presentFragment(fragment);
        }
    }
}
