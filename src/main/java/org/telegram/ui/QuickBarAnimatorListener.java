/*
 * When an animation ends, sets the dialogs view button icon to match the quick bar's visibility
 * and the vertical quick bar theme flag.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

class QuickBarAnimatorListener extends AnimatorListenerAdapter {

    final boolean visible;
    final ChatActivity chatActivity;

    QuickBarAnimatorListener(ChatActivity chatActivity, boolean visible) {
        this.chatActivity = chatActivity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // visible=true gives a "gone" icon and false gives a "show" icon.
        // Theme.plusVerticalQuickBar picks the variant ending in 1.
        chatActivity.chatDialogsView.setBtnResId(visible ? (Theme.plusVerticalQuickBar ? R.drawable.fab_menu_gone1 : R.drawable.fab_menu_gone) : (Theme.plusVerticalQuickBar ? R.drawable.fab_menu_show1 : R.drawable.fab_menu_show));
    }
}
