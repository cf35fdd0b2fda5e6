/*
 * Animator listener for hiding the report-spam view. It clears the animator reference on cancel,
 * and on a normal end also sets the view to GONE.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ReportSpamHideListener extends AnimatorListenerAdapter {

    final ChatActivity chatActivity;

    ReportSpamHideListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled hide leaves the view visible. Only the reference is dropped.
        if (chatActivity.reportSpamViewAnimator != null && chatActivity.reportSpamViewAnimator.equals(animation)) {
            chatActivity.reportSpamViewAnimator = null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hides the view only if this is still the current animator, so a newer animation started
        // meanwhile keeps the view.
        if (chatActivity.reportSpamViewAnimator != null && chatActivity.reportSpamViewAnimator.equals(animation)) {
            chatActivity.reportSpamView.setVisibility(View.GONE);
            chatActivity.reportSpamViewAnimator = null;
        }
    }
}
