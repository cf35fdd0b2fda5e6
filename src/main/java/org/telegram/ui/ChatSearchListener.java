/*
 * Drives the in-chat message search from the action bar search field, reading and writing fields
 * on the owning ChatActivity. Expanding can focus the field and show the keyboard after a delay.
 * Typing either feeds the @-mention user picker or, when the text equals the localized
 * "SearchFrom" string, starts the user filter. Pressing search sends the query, both dialog ids
 * and the optional user filter to DataQuery. Collapsing resets the search state, hint and caption,
 * restores the header, edit or attach item, and scrolls to the newest message only if a search was
 * submitted.
 */
package org.telegram.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DataQuery;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBarMenuItem.ActionBarMenuItemSearchListener;

class ChatSearchListener extends ActionBarMenuItemSearchListener {

    final ChatActivity chatActivity;
    /**
     * Set true by onSearchPressed and reset only inside the delayed expand runnable.
     * onSearchCollapse reads it to decide whether to scroll back to the last message.
     */
    boolean searchWas;

    ChatSearchListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSearchExpand() {
        // When openSearchKeyboard is false, nothing runs, so searchWas keeps whatever value it had
        // before.
        if (!chatActivity.openSearchKeyboard) {
            return;
        }
        // Runs on the UI thread 300 ms later. The focus request comes before showKeyboard so the
        // keyboard opens for the search field.
        AndroidUtilities.runOnUIThread(() -> {
            searchWas = false;
            chatActivity.searchItem.getSearchField().requestFocus();
            AndroidUtilities.showKeyboard(chatActivity.searchItem.getSearchField());
        }, 300);
    }

    @Override
    public void onSearchCollapse() {
        chatActivity.searchCalendarButton.setVisibility(View.VISIBLE);
        if (chatActivity.searchUserButton != null) {
            chatActivity.searchUserButton.setVisibility(View.VISIBLE);
        }
        // Passing a null query clears the mention adapter's user search before the flag is
        // dropped.
        if (chatActivity.searchingForUser) {
            chatActivity.mentionsAdapter.searchUsernameOrHashtag(null, 0, null, false);
            chatActivity.searchingForUser = false;
        }
        chatActivity.mentionLayoutManager.setReverseLayout(false);
        chatActivity.mentionsAdapter.setSearchingMentions(false);
        chatActivity.searchingUserMessages = null;
        chatActivity.searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
        chatActivity.searchItem.setSearchFieldCaption(null);
        chatActivity.avatarContainer.setVisibility(View.VISIBLE);
        // Exactly one of header, edit-text or attach item is made visible. The edit item wins if
        // editTextItem has a tag, the attach item if the input has text, and the header otherwise.
        // None of this happens when headerItem is null.
        if (chatActivity.editTextItem.getTag() != null) {
            if (chatActivity.headerItem != null) {
                chatActivity.headerItem.setVisibility(View.GONE);
                chatActivity.editTextItem.setVisibility(View.VISIBLE);
                chatActivity.attachItem.setVisibility(View.GONE);
            }
        } else {
            if (chatActivity.chatActivityEnterView.hasText()) {
                if (chatActivity.headerItem != null) {
                    chatActivity.headerItem.setVisibility(View.GONE);
                    chatActivity.editTextItem.setVisibility(View.GONE);
                    chatActivity.attachItem.setVisibility(View.VISIBLE);
                }
            } else {
                if (chatActivity.headerItem != null) {
                    chatActivity.headerItem.setVisibility(View.VISIBLE);
                    chatActivity.editTextItem.setVisibility(View.GONE);
                    chatActivity.attachItem.setVisibility(View.GONE);
                }
            }
        }
        chatActivity.searchItem.setVisibility(View.GONE);
        // Resets highlightMessageId to Integer.MAX_VALUE before updateVisibleRows redraws the
        // rows.
        chatActivity.highlightMessageId = Integer.MAX_VALUE;
        chatActivity.updateVisibleRows();
        // Only a submitted query moves the list. Merely opening and closing search keeps the
        // scroll position.
        if (searchWas) {
            chatActivity.scrollToLastMessage(false);
        }
        chatActivity.updateBottomOverlay();
        chatActivity.updatePinnedMessageView(true);
    }

    @Override
    public void onCaptionCleared() {
        // With a user filter active, clicking searchUserButton handles the reset. Otherwise the
        // code leaves user-picking mode and restores the default hint and buttons.
        if (chatActivity.searchingUserMessages != null) {
            chatActivity.searchUserButton.callOnClick();
        } else {
            if (chatActivity.searchingForUser) {
                chatActivity.mentionsAdapter.searchUsernameOrHashtag(null, 0, null, false);
                chatActivity.searchingForUser = false;
            }
            chatActivity.searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
            chatActivity.searchCalendarButton.setVisibility(View.VISIBLE);
            chatActivity.searchUserButton.setVisibility(View.VISIBLE);
            chatActivity.searchingUserMessages = null;
        }
    }

    @Override
    public void onTextChanged(EditText editText) {
        if (chatActivity.searchingForUser) {
            // The "@" prefix makes the adapter treat the typed text as a username query against
            // chatActivity.messages.
            chatActivity.mentionsAdapter.searchUsernameOrHashtag("@" + editText.getText().toString(), 0, chatActivity.messages, true);
        } else if (!chatActivity.searchingForUser && chatActivity.searchingUserMessages == null && chatActivity.searchUserButton != null && TextUtils.equals(editText.getText(), LocaleController.getString("SearchFrom", R.string.SearchFrom))) {
            chatActivity.searchUserButton.callOnClick();
        }
    }

    @Override
    public void onSearchPressed(EditText editText) {
        searchWas = true;
        // Resets the search navigation buttons with (0, 0, -1) before the new query is sent.
        chatActivity.updateSearchButtons(0, 0, -1);
        // A null searchingUserMessages searches all senders. Otherwise results are limited to that
        // user.
        DataQuery.getInstance(chatActivity.currentAccount).searchMessagesInChat(editText.getText().toString(), chatActivity.dialog_id, chatActivity.mergeDialogId, chatActivity.classGuid, 0, chatActivity.searchingUserMessages);
    }
}
