package org.telegram.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView$OnItemClickListener;
import org.telegram.ui.Components.RecyclerListView$OnItemClickListenerExtended;

class ChatItemClickListener implements RecyclerListView$OnItemClickListener, RecyclerListView$OnItemClickListenerExtended {
    final ChatActivity this$0;

    ChatItemClickListener(ChatActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Left empty; all tap handling is in the overload that also receives the tap coordinates.
     */
    @Override
    public void onItemClick(View view, int i) {
    }

    /**
     * A tap goes to one handler only: delete multi-select first, then row selection while action
     * mode shows, otherwise the message menu.
     */
    @Override
    public void onItemClick(View view, int position, float x, float y) {
        if (this.this$0.deleteMutliMessageEnabled) {
            this.this$0.processMutliSelectForDelete(view);
        } else if (this.this$0.actionBar.isActionModeShowed()) {
            this.this$0.processRowSelect(view, true);
        } else {
            this.this$0.createMenu(view, true, false);
        }
    }
}
