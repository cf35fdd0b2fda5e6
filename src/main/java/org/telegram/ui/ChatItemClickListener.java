/*
 * Routes taps on chat list rows to the owning ChatActivity, choosing one handler from that
 * activity's current state. It implements both click interfaces, so a RecyclerListView given it
 * calls the overload with coordinates. The position and the coordinates are never used.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView$OnItemClickListener;
import org.telegram.ui.Components.RecyclerListView$OnItemClickListenerExtended;

class ChatItemClickListener implements RecyclerListView$OnItemClickListener, RecyclerListView$OnItemClickListenerExtended {
    final ChatActivity chatActivity;

    ChatItemClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Left empty; all tap handling is in the overload that also receives the tap coordinates.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * A tap goes to one handler only: delete multi-select first, then row selection while action
     * mode shows, otherwise the message menu.
     */
    @Override
    public void onItemClick(View view, int position, float x, float y) {
        // The delete flag is checked before action mode, so while it is set, taps never reach
        // processRowSelect, even when action mode shows.
        if (this.chatActivity.deleteMutliMessageEnabled) {
            this.chatActivity.processMutliSelectForDelete(view);
        } else if (this.chatActivity.actionBar.isActionModeShowed()) {
            this.chatActivity.processRowSelect(view, true);
        } else {
            this.chatActivity.createMenu(view, true, false);
        }
    }
}
