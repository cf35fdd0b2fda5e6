/*
 * Click listener that opens the Start_Up activity from the chat screen's parent activity.
 */
package org.telegram.ui;

import android.content.Intent;
import android.view.View;

import com.tools.stickerMaker.Start_Up;

class StickerMakerClickListener implements View.OnClickListener {
    final ChatActivity chatActivity;

    StickerMakerClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        // The parent activity serves both as the Intent's context and as the launcher.
        chatActivity.getParentActivity().startActivity(new Intent(chatActivity.getParentActivity(), Start_Up.class));
    }
}
