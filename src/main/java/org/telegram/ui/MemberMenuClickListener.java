/*
 * Maps a choice in a two-entry menu to the adapter's message or media listing for the row position
 * captured when the menu was built.
 */
package org.telegram.ui;

import android.content.DialogInterface;

class MemberMenuClickListener implements DialogInterface.OnClickListener {
    final ChatActivity$ChatActivityAdapter adapter;
    /**
     * Captured once, so if rows shift before the choice, it still names the old position.
     */
    final int position;

    MemberMenuClickListener(ChatActivity$ChatActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Reduced menu with only messages (0) and media (1), both for the captured adapter position;
     * other indices are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.adapter.showUserMsgs(this.position);
        } else if (which == 1) {
            this.adapter.showUserMedia(this.position);
        }
    }
}
