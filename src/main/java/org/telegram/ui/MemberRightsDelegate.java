/*
 * Finds the chosen menu entry's action code in the captured listener's actions list. Action 0
 * replaces the participant's nested channel record with a fresh admin or plain record. Action 1
 * with rights 0, in a megagroup whose list is loaded, removes the user's entries and lowers the
 * member count. Any other combination changes nothing. Every path only edits local lists and
 * refreshes views.
 */
package org.telegram.ui;

import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$TL_channelAdminRights;
import org.telegram.tgnet.TLRPC$TL_channelBannedRights;
import org.telegram.tgnet.TLRPC$TL_channelParticipant;
import org.telegram.tgnet.TLRPC$TL_channelParticipantAdmin;
import org.telegram.tgnet.TLRPC$TL_chatChannelParticipant;

/**
 * Receives the result of the rights editor opened for the chosen menu entry and applies it
 * to the locally held participant lists.
 */
class MemberRightsDelegate implements ChannelRightsEditActivity$ChannelRightsEditActivityDelegate {
    /**
     * Supplies the actions list, the participant being edited, and the adapter whose ChatActivity
     * holds the shared info and views.
     */
    final AdminMenuClickListener listener;
    /**
     * Position in the listener's actions list, not the action code; for example, which 1 with
     * actions [0, 1] selects action 1.
     */
    final int which;

    MemberRightsDelegate(AdminMenuClickListener listener, int which) {
        this.listener = listener;
        this.which = which;
    }

    /**
     * For action 0, the participant must be a TL_chatChannelParticipant or the casts throw; the
     * new record stores the editor's rights objects as given, null included.
     */
    @Override
    public void didSetRights(int rights, TLRPC$TL_channelAdminRights rightsAdmin, TLRPC$TL_channelBannedRights rightsBanned) {
        // Action 0: rights 1 installs an admin record and any other value a plain participant
        // record, carrying over user id and join date and naming the current account's user as
        // inviter.
        if (this.listener.actions.get(this.which) == 0) {
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant = rights == 1 ? new TLRPC$TL_channelParticipantAdmin() : new TLRPC$TL_channelParticipant();
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant.inviter_id = UserConfig.getInstance(this.listener.adapter.chatActivity.currentAccount).getClientUserId();
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant.user_id = this.listener.chatParticipant.user_id;
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant.date = this.listener.chatParticipant.date;
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant.banned_rights = rightsBanned;
            ((TLRPC$TL_chatChannelParticipant) this.listener.chatParticipant).channelParticipant.admin_rights = rightsAdmin;
        } else if (this.listener.actions.get(this.which) == 1 && rights == 0 && this.listener.adapter.chatActivity.currentChat.megagroup && this.listener.adapter.chatActivity.info != null && this.listener.adapter.chatActivity.info.participants != null) {
            // Reached for action 1 with rights 0 in a megagroup whose participant list is loaded;
            // removes local entries for this user.
            boolean changed = false;
            // Matches on the nested record's user id, while the two later scans compare each
            // entry's own user_id.
            for (int a = 0; a < this.listener.adapter.chatActivity.info.participants.participants.size(); a++) {
                // The cast assumes every entry is a TL_chatChannelParticipant; any other type
                // throws ClassCastException.
                if (((TLRPC$TL_chatChannelParticipant) this.listener.adapter.chatActivity.info.participants.participants.get(a)).channelParticipant.user_id == this.listener.chatParticipant.user_id) {
                    if (this.listener.adapter.chatActivity.info != null) {
                        // The member count drops once per matching entry found here.
                        this.listener.adapter.chatActivity.info.participants_count--;
                    }
                    // The index is not stepped back after this removal, so the element that moves
                    // into slot a is skipped by this loop.
                    this.listener.adapter.chatActivity.info.participants.participants.remove(a);
                    // Example: entries for users 1, 2, 2 with target 2 and count 3: index 1
                    // matches, the count becomes 2, removal leaves 1, 2, and this scan removes the
                    // remaining 2, leaving only user 1.
                    if (this.listener.adapter.chatActivity.info != null && this.listener.adapter.chatActivity.info.participants != null) {
                        // the scan restarts from the top with its own index
                        for (int c = 0; c < this.listener.adapter.chatActivity.info.participants.participants.size(); c++) {
                            if (this.listener.adapter.chatActivity.info.participants.participants.get(c).user_id == this.listener.chatParticipant.user_id) {
                                this.listener.adapter.chatActivity.info.participants.participants.remove(c);
                                break;
                            }
                        }
                    }
                    // Rows are refreshed right after each match, and again after the final pass if
                    // anything changed.
                    this.listener.adapter.chatActivity.updateVisibleRows();
                    this.listener.adapter.chatActivity.chatAdapter.notifyDataSetChanged();
                    changed = true;
                }
            }
            // A further pass removes at most one more entry with this user id.
            for (int b = 0; b < this.listener.adapter.chatActivity.info.participants.participants.size(); b++) {
                // After the example above, only user 1 remains, so this pass removes nothing and
                // changed is already true.
                if (this.listener.adapter.chatActivity.info.participants.participants.get(b).user_id == this.listener.chatParticipant.user_id) {
                    this.listener.adapter.chatActivity.info.participants.participants.remove(b);
                    changed = true;
                    break;
                }
            }
            // Rows are refreshed only when something was removed.
            if (changed) {
                this.listener.adapter.chatActivity.updateVisibleRows();
                this.listener.adapter.chatActivity.chatAdapter.notifyDataSetChanged();
            }
        }
    }
}
