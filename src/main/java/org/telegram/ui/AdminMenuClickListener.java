package org.telegram.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$ChannelParticipant;
import org.telegram.tgnet.TLRPC$ChatParticipant;
import org.telegram.tgnet.TLRPC$User;

/**
 * Dispatches a choice from the participant menu; val$actions maps each menu position to an action
 * code.
 */
class AdminMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter this$1;
    final ArrayList val$actions;
    final TLRPC$ChatParticipant val$chatParticipant;
    final TLRPC$ChannelParticipant val$currentParticipant;
    final TLRPC$User val$user;
    final int val$position;

    AdminMenuClickListener(ChatActivity$ChatActivityAdapter this$1, ArrayList arrayList, TLRPC$User tLRPC$User, TLRPC$ChatParticipant tLRPC$ChatParticipant, TLRPC$ChannelParticipant tLRPC$ChannelParticipant, int position) {
        this.this$1 = this$1;
        this.val$actions = arrayList;
        this.val$user = tLRPC$User;
        this.val$chatParticipant = tLRPC$ChatParticipant;
        this.val$currentParticipant = tLRPC$ChannelParticipant;
        this.val$position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes 2, 3 and 4 kick, show messages and show media; any other code opens the rights
        // editor with it.
        if (((Integer) this.val$actions.get(which)).intValue() == 2) {
            this.this$1.kickUser(this.val$user);
        } else if (((Integer) this.val$actions.get(which)).intValue() == 3) {
            this.this$1.showUserMsgs(this.val$position);
        } else if (((Integer) this.val$actions.get(which)).intValue() == 4) {
            this.this$1.showUserMedia(this.val$position);
        } else {
            ChannelRightsEditActivity fragment = new ChannelRightsEditActivity(this.val$chatParticipant.user_id, this.this$1.this$0.chat_id, this.val$currentParticipant.admin_rights, this.val$currentParticipant.banned_rights, ((Integer) this.val$actions.get(which)).intValue(), true);
            // The delegate gets the menu position to look up the same action code once rights are
            // set.
            fragment.setDelegate(new MemberRightsDelegate(this, which));
            this.this$1.this$0.presentFragment(fragment);
        }
    }
}
