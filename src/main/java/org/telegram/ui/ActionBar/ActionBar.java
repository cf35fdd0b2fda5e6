/*
 * Top bar with a full-size action-mode row that overlays the other content while shown.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionBar extends FrameLayout {
    /**
     * Added first, so views added later draw over it; showActionMode brings it to the front before
     * showing it.
     */
    public final LinearLayout actionMode;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(0xffdde7f0);
        actionMode = new LinearLayout(context);
        actionMode.setBackgroundColor(0xffffffff);
        actionMode.setVisibility(GONE);
        addView(actionMode, -1, -1);
    }

    public void showActionMode() {
        actionMode.bringToFront();
        actionMode.setVisibility(VISIBLE);
    }

    public void hideActionMode() {
        actionMode.setVisibility(GONE);
    }

    /**
     * Reports the action-mode row's visibility directly.
     */
    public boolean isActionModeShowed() {
        return actionMode.getVisibility() == VISIBLE;
    }
}
