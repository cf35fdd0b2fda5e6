/*
 * Click listener that dismisses the dialog returned by the stored builder's create(), ignoring any
 * Throwable it raises.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.BottomSheet;

class DismissBottomSheetClickListener implements View.OnClickListener {

    final BottomSheet.Builder builder;
    final ChatActivity chatActivity;

    DismissBottomSheetClickListener(ChatActivity chatActivity, BottomSheet.Builder builder) {
        this.chatActivity = chatActivity;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        try {
            builder.create().dismiss();
        } catch (Throwable e) {
        }
    }
}
