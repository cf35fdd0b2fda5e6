/*
 * Builds a hidden vertical list with one button per chat known to the fragment's account. Each
 * button opens its chat in a new ChatActivity. A 48dp corner button is overlaid, and callers set
 * its icon. The list is filled once here, so chats added later do not appear.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.*;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC$Chat;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;

public class ChatDialogsView extends FrameLayout {
    public final LinearLayout list;
    public final ImageView button;

    public ChatDialogsView(Context context, BaseFragment fragment) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xf0ffffff);
        // Starts hidden; showing it is left to code outside this class, such as the corner
        // button's click handler.
        list.setVisibility(GONE);
        for (TLRPC$Chat chat : MessagesController.getInstance(fragment.currentAccount).chats.values()) {
            list.addView(ChatActivity.button(context, chat.title, v -> {
                Bundle args = new Bundle();
                // Each lambda captures its own loop chat, so every button opens the chat it is
                // labelled with.
                args.putInt("chat_id", chat.id);
                fragment.presentFragment(new ChatActivity(args));
            }));
        }
        addView(list, -1, -1);
        button = new ImageView(context);
        addView(button, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.BOTTOM | Gravity.END));
    }

    public void setBtnResId(int resId) {
        button.setImageResource(resId);
    }
}
