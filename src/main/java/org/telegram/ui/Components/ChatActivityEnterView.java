/*
 * Wraps a single EditTextCaption in a frame and reports whether it holds text; callers read and
 * write the public editor directly.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class ChatActivityEnterView extends FrameLayout {
    public final EditTextCaption messageEditText;

    public ChatActivityEnterView(Context context) {
        super(context);
        messageEditText = new EditTextCaption(context);
        addView(messageEditText);
    }

    /**
     * True for any nonzero length, whitespace included.
     */
    public boolean hasText() {
        return messageEditText.length() > 0;
    }
}
