/*
 * Animator listener that clears chatActivity.reportSpamViewAnimator when its animation ends or is
 * cancelled.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ReportSpamClearListener extends AnimatorListenerAdapter {

    final ChatActivity chatActivity;

    ReportSpamClearListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The equals check keeps a replaced, stale animator from nulling the reference to a newer
        // one.
        if (chatActivity.reportSpamViewAnimator != null && chatActivity.reportSpamViewAnimator.equals(animation)) {
            chatActivity.reportSpamViewAnimator = null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Same guard on normal completion. Only the current animator clears its own reference.
        if (chatActivity.reportSpamViewAnimator != null && chatActivity.reportSpamViewAnimator.equals(animation)) {
            chatActivity.reportSpamViewAnimator = null;
        }
    }
}
