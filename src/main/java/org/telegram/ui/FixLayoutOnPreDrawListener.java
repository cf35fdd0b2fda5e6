/*
 * One-shot pre-draw listener that unregisters itself from avatarContainer and lets
 * fixLayoutInternal decide whether the current frame is drawn.
 */
package org.telegram.ui;

import android.view.ViewTreeObserver;

class FixLayoutOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ChatActivity chatActivity;

    FixLayoutOnPreDrawListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public boolean onPreDraw() {
        // Removal happens only when avatarContainer is not null.
        if (chatActivity.avatarContainer != null) {
            chatActivity.avatarContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Per OnPreDrawListener, returning false cancels this draw pass.
        return chatActivity.fixLayoutInternal();
    }
}
