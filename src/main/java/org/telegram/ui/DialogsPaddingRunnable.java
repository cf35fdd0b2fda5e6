/*
 * Sets the padding of chatDialogsView: the top from topPadding, and the bottom from the gap
 * between the list's bottom and the input view's top. Any exception is swallowed.
 */
package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;

class DialogsPaddingRunnable implements Runnable {

    final ChatActivity chatActivity;
    /**
     * Given in dp and converted to pixels with AndroidUtilities.dp.
     */
    final int topPadding;

    DialogsPaddingRunnable(ChatActivity chatActivity, int topPadding) {
        this.chatActivity = chatActivity;
        this.topPadding = topPadding;
    }

    @Override
    public void run() {
        // The pixel gap is turned into dp, reduced by 1 and converted back. For example, a 200 px
        // gap at density 2 gives 99 dp, then dp(99) pixels.
        try {
            // bottom padding keeps the dialogs list clear of the message input field
            chatActivity.chatDialogsView.setPadding(0, AndroidUtilities.dp(topPadding), 0, AndroidUtilities.dp((chatActivity.chatDialogsView.getBottom() - chatActivity.chatActivityEnterView.getTop()) / AndroidUtilities.density - 1));
        } catch (Exception e) {
        }
    }
}
