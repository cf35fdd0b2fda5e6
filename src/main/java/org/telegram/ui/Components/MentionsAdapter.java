/*
 * Fills a list adapter with the distinct senders of the given messages whose username or first
 * name starts with a query. Its list view shows only while mention search is on and matches exist.
 * Both the query path and the flag setter end in update, so visibility always follows the latest
 * state.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC$User;

public class MentionsAdapter extends ArrayAdapter<TLRPC$User> {
    private final View listView;
    private final int currentAccount;
    private boolean searchingMentions;

    public MentionsAdapter(View listView, int account) {
        super(listView.getContext(), android.R.layout.simple_list_item_1);
        this.listView = listView;
        currentAccount = account;
    }

    public void searchUsernameOrHashtag(String text, int position, ArrayList<MessageObject> messages, boolean usernameOnly) {
        clear();
        if (text != null) {
            // The first character is dropped before matching, so "@Al" becomes the query "al".
            String query = text.substring(1).toLowerCase();
            for (MessageObject message : messages) {
                TLRPC$User user = MessagesController.getInstance(currentAccount).users.get(message.messageOwner.from_id);
                // getPosition rejects users already added, so a sender of several messages appears
                // once; matching is a case-insensitive prefix test.
                if (getPosition(user) < 0 && ((user.username != null && user.username.toLowerCase().startsWith(query)) || user.first_name.toLowerCase().startsWith(query))) {
                    add(user);
                }
            }
        }
        // Runs on the null path too, so clearing the text also hides the list.
        update();
    }

    public void setSearchingMentions(boolean value) {
        searchingMentions = value;
        update();
    }

    private void update() {
        listView.setVisibility(searchingMentions && !isEmpty() ? View.VISIBLE : View.GONE);
    }
}
