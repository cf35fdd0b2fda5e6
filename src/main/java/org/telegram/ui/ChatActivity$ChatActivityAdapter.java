/*
 * Adapter that draws each chat message as a sender name over its text, and handles member actions
 * started by tapping a name: a menu that depends on role, removal confirmation, profile, and lists
 * of one user's messages or media.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.*;
import org.telegram.tgnet.*;

public class ChatActivity$ChatActivityAdapter extends ArrayAdapter<MessageObject> {
    final ChatActivity chatActivity;

    ChatActivity$ChatActivityAdapter(ChatActivity chatActivity) {
        // Backed by chatActivity.messages itself, so removals there appear after
        // notifyDataSetChanged.
        super(chatActivity.getParentActivity(), 0, chatActivity.messages);
        this.chatActivity = chatActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        TLRPC$Message message = chatActivity.messages.get(position).messageOwner;
        // Builds a new row on every call rather than reusing convertView.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dp(8);
        row.setPadding(padding, padding, padding, padding);
        // The selection color wins over the search highlight; 0 leaves the row transparent.
        row.setBackgroundColor(chatActivity.selectedMessagesIds.contains(message.id) ? 0xffc5dcf0 : message.id == chatActivity.highlightMessageId ? 0xfffff1a8 : 0);
        TextView name = new TextView(context);
        name.setText(getUser(position).first_name);
        name.setTextColor(0xff3a7bbf);
        name.setOnClickListener(v -> showMemberMenu(position));
        row.addView(name);
        TextView text = new TextView(context);
        text.setText(message.message);
        row.addView(text);
        return row;
    }

    TLRPC$User getUser(int position) {
        // Null when the sender is not in the account's users map.
        return MessagesController.getInstance(chatActivity.currentAccount).users.get(chatActivity.messages.get(position).messageOwner.from_id);
    }

    void showMemberMenu(int position) {
        TLRPC$User user = getUser(position);
        TLRPC$ChatParticipant participant = null;
        if (chatActivity.info != null && chatActivity.info.participants != null) {
            // There is no break, so if a user appears twice the last entry wins.
            for (TLRPC$ChatParticipant p : chatActivity.info.participants.participants) {
                if (p.user_id == user.id) {
                    participant = p;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity.getParentActivity()).setTitle(user.first_name);
        // The admin menu needs a megagroup whose creator flag is set and a participant carrying
        // channel rights; a creator of a non-megagroup gets the creator menu; everyone else gets
        // the member menu.
        if (chatActivity.currentChat.megagroup && chatActivity.currentChat.creator && participant instanceof TLRPC$TL_chatChannelParticipant) {
            // Actions are 0 to 4 in menu order; AdminMenuClickListener sends entries 0 and 1 to
            // rights editors and 2 to 4 to kick, messages and media.
            builder.setItems(R.array.ChatAdminMenu, new AdminMenuClickListener(this, new ArrayList<>(List.of(0, 1, 2, 3, 4)), user, participant, ((TLRPC$TL_chatChannelParticipant) participant).channelParticipant, position));
        } else if (!chatActivity.currentChat.megagroup && chatActivity.currentChat.creator) {
            builder.setItems(R.array.ChatCreatorMenu, new CreatorMenuClickListener(this, user, position));
        } else {
            builder.setItems(R.array.ChatMemberMenu, new MemberMenuClickListener(this, position));
        }
        builder.show();
    }

    void kickUser(TLRPC$User user) {
        new AlertDialog.Builder(chatActivity.getParentActivity())
                .setMessage(String.format(LocaleController.getString("RemoveUser", R.string.RemoveUser), user.first_name))
                .setPositiveButton(android.R.string.ok, new KickUserClickListener(this, user))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void openUserProfile(TLRPC$User user) {
        // Shows @username as the message, or no message when username is null.
        new AlertDialog.Builder(chatActivity.getParentActivity()).setTitle(user.first_name).setMessage(user.username == null ? null : "@" + user.username).show();
    }

    void showUserMsgs(int position) {
        chatActivity.searchUserMessages(getUser(position));
    }

    void showUserMedia(int position) {
        TLRPC$User user = getUser(position);
        ArrayList<String> items = new ArrayList<>();
        for (MessageObject message : chatActivity.messages) {
            if (message.messageOwner.from_id == user.id && message.messageOwner.media != null) {
                // Media without text is listed under the Media string.
                items.add(message.messageOwner.message.isEmpty() ? LocaleController.getString("Media", R.string.Media) : message.messageOwner.message);
            }
        }
        // Items get no click listener, so the list is only for reading.
        new AlertDialog.Builder(chatActivity.getParentActivity()).setTitle(user.first_name).setItems(items.toArray(new String[0]), null).show();
    }
}
