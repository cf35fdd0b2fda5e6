/*
 * Builds and runs one group chat screen. The constructor pulls the chat, its full info and a
 * private copy of the dialog's messages from MessagesController and subscribes to deletion and
 * search-result events; onFragmentDestroy unsubscribes. createView assembles the header,
 * report-spam strip, pinned message, message list, mention suggestions, search bar, input and
 * quick-bar overlay, and every other method works on those views, so it must run first. Selection
 * lives in selectedMessagesIds and the search hit in highlightMessageId;
 * ChatActivity$ChatActivityAdapter reads both to color rows, and updateVisibleRows redraws after
 * each change. Searches go through DataQuery and come back as notifications tagged with classGuid.
 */
package org.telegram.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.*;

import com.tools.VoiceSettings;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.*;
import org.telegram.tgnet.*;
import org.telegram.ui.ActionBar.*;
import org.telegram.ui.Cells.TextDetailCheckCell;
import org.telegram.ui.Components.*;

public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    /**
     * The constructor subscribes to exactly these ids and onFragmentDestroy unsubscribes from
     * them, which keeps the two in step.
     */
    private static final int[] NOTIFICATIONS = {NotificationCenter.messagesDeleted, NotificationCenter.chatSearchResultsAvailable};
    int chat_id;
    /**
     * Set to -chat_id, the key MessagesController.dialogMessage uses for this chat.
     */
    long dialog_id;
    long mergeDialogId;
    TLRPC$Chat currentChat;
    TLRPC$ChatFull info;
    TLRPC$EncryptedChat currentEncryptedChat;
    /**
     * deleteMutliMessageEnabled is set when the menu's delete entry opens an empty action mode and
     * is cleared by clearSelection; searchingForUser stays true while the mention list is used to
     * pick a user to filter by.
     */
    boolean deleteFilesOnDeleteMessage, deleteMutliMessageEnabled, openSearchKeyboard, searchingForUser;
    /**
     * User the current search is limited to; null means no sender filter.
     */
    TLRPC$User searchingUserMessages;
    /**
     * Private copy of the dialog's messages; the adapter shows this same list, so deletions must
     * be applied here as well.
     */
    ArrayList<MessageObject> messages;
    /**
     * Ids in the order they were selected; the adapter colors these rows and the action mode shows
     * their count.
     */
    final ArrayList<Integer> selectedMessagesIds = new ArrayList<>();
    MessageObject selectedObject;
    /**
     * Starts at Integer.MAX_VALUE so no row is highlighted until search results replace it with
     * the top hit's id.
     */
    int highlightMessageId = Integer.MAX_VALUE;
    Dialog copyDialog;
    ChatActivity$ChatActivityAdapter chatAdapter;
    RecyclerListView chatListView, mentionLayoutManager;
    MentionsAdapter mentionsAdapter;
    ActionBarMenuItem searchItem;
    TextView avatarContainer, headerItem, attachItem, selectedMessagesCountTextView, pinnedMessageView, searchUserButton, searchCountText;
    View editTextItem, searchCalendarButton;
    LinearLayout reportSpamView, searchContainer;
    Animator reportSpamViewAnimator;
    FrameLayout contentView;
    ChatActivityEnterView chatActivityEnterView;
    ChatDialogsView chatDialogsView;
    /**
     * Index 0 is Off and 1 to 5 are the numbered modes; refilled each time showChatMenu runs.
     */
    final TextView[] voiceChangerButtons = new TextView[6];

    public ChatActivity(Bundle args) {
        super(args);
        // arguments must be non-null and hold chat_id; currentAccount still has its default 0
        // here, so these lookups and subscriptions use account 0.
        chat_id = arguments.getInt("chat_id");
        dialog_id = -chat_id;
        MessagesController controller = MessagesController.getInstance(currentAccount);
        currentChat = controller.chats.get(chat_id);
        info = controller.fullChats.get(chat_id);
        // Copied, so later changes to the stored list reach this screen only through
        // messagesDeleted.
        messages = new ArrayList<>(controller.dialogMessage.getOrDefault(dialog_id, new ArrayList<>()));
        for (int id : NOTIFICATIONS) {
            NotificationCenter.getInstance(currentAccount).addObserver(this, id);
        }
    }

    @Override
    public void onFragmentDestroy() {
        // Each id has a list by now because the constructor added to it, which removeObserver
        // relies on.
        for (int id : NOTIFICATIONS) {
            NotificationCenter.getInstance(currentAccount).removeObserver(this, id);
        }
    }

    /**
     * Shared padded text button, also used by ChannelRightsEditActivity; it is called with null
     * text for labels filled in later, such as the selection count.
     */
    public static TextView button(Context context, CharSequence text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        int padding = AndroidUtilities.dp(12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public View createView(Context context) {
        actionBar = new ActionBar(context);
        LinearLayout bar = new LinearLayout(context);
        avatarContainer = button(context, currentChat.title, null);
        bar.addView(avatarContainer, new LinearLayout.LayoutParams(0, -2, 1));
        // Stays hidden until openSearch shows it in place of the title and menu buttons.
        searchItem = new ActionBarMenuItem(context);
        searchItem.setVisibility(View.GONE);
        searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
        searchItem.setActionBarMenuItemSearchListener(new ChatSearchListener(this));
        bar.addView(searchItem, new LinearLayout.LayoutParams(0, -2, 1));
        editTextItem = new View(context);
        editTextItem.setVisibility(View.GONE);
        bar.addView(editTextItem);
        // Both menu buttons open the same sheet; attachItem starts hidden.
        attachItem = button(context, "\u22ee", v -> showChatMenu());
        attachItem.setVisibility(View.GONE);
        bar.addView(attachItem);
        headerItem = button(context, "\u22ee", v -> showChatMenu());
        bar.addView(headerItem);
        // Added after the action-mode row the ActionBar constructor created, which is why
        // showActionMode brings that row to the front.
        actionBar.addView(bar, -1, AndroidUtilities.dp(56));
        selectedMessagesCountTextView = button(context, null, null);
        actionBar.actionMode.addView(selectedMessagesCountTextView, new LinearLayout.LayoutParams(0, -2, 1));
        // Passes the live selection list and the last touched message to the delete confirmation.
        actionBar.actionMode.addView(button(context, LocaleController.getString("Delete", R.string.Delete), v -> showDeleteDialog(selectedMessagesIds, selectedObject)));
        actionBar.actionMode.addView(button(context, "\u2715", v -> clearSelection()));

        reportSpamView = new LinearLayout(context);
        reportSpamView.setBackgroundColor(0xfffbe9e7);
        reportSpamView.addView(button(context, LocaleController.getString("ReportSpam", R.string.ReportSpam), null), new LinearLayout.LayoutParams(0, -2, 1));
        // Cancels a fade that is still running so it cannot fight the fade-out over alpha.
        reportSpamView.addView(button(context, "\u2715", v -> {
            if (reportSpamViewAnimator != null) {
                reportSpamViewAnimator.cancel();
            }
            // A single value fades from the current alpha down to 0.
            animateReportSpam(new ReportSpamHideListener(this), 0);
        }));
        pinnedMessageView = button(context, null, null);
        pinnedMessageView.setBackgroundColor(0xffeef3f7);

        contentView = new FrameLayout(context);
        chatListView = new RecyclerListView(context);
        chatAdapter = new ChatActivity$ChatActivityAdapter(this);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnItemClickListener(new ChatItemClickListener(this));
        contentView.addView(chatListView);
        mentionLayoutManager = new RecyclerListView(context);
        mentionLayoutManager.setBackgroundColor(0xffffffff);
        mentionLayoutManager.setVisibility(View.GONE);
        mentionsAdapter = new MentionsAdapter(mentionLayoutManager, currentAccount);
        mentionLayoutManager.setAdapter(mentionsAdapter);
        // Picking a user clears the suggestions, ends pick mode, then limits the search to that
        // user.
        mentionLayoutManager.setOnItemClickListener((view, position) -> {
            TLRPC$User user = mentionsAdapter.getItem(position);
            mentionsAdapter.searchUsernameOrHashtag(null, 0, null, false);
            searchingForUser = false;
            searchUserMessages(user);
        });
        // Sits at the bottom, over the message list.
        contentView.addView(mentionLayoutManager, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        searchContainer = new LinearLayout(context);
        searchContainer.setVisibility(View.GONE);
        searchCalendarButton = new View(context);
        // Added at zero size; only its visibility is ever toggled.
        searchContainer.addView(searchCalendarButton, 0, 0);
        // With a sender filter active, a tap removes it and restores the plain hint; otherwise it
        // enters pick mode: a caption, an empty field, the calendar and @ buttons hidden, and the
        // mention list fed this chat's messages with an @ prefix in reverse layout.
        searchUserButton = button(context, "@", v -> {
            if (searchingUserMessages != null) {
                searchingUserMessages = null;
                searchItem.setSearchFieldCaption(null);
                searchItem.getSearchField().setHint(LocaleController.getString("Search", R.string.Search));
                searchCalendarButton.setVisibility(View.VISIBLE);
                searchUserButton.setVisibility(View.VISIBLE);
            } else {
                searchingForUser = true;
                searchItem.setSearchFieldCaption(LocaleController.getString("SearchFrom", R.string.SearchFrom));
                searchItem.getSearchField().setText("");
                searchCalendarButton.setVisibility(View.GONE);
                searchUserButton.setVisibility(View.GONE);
                mentionLayoutManager.setReverseLayout(true);
                mentionsAdapter.setSearchingMentions(true);
                mentionsAdapter.searchUsernameOrHashtag("@", 0, messages, true);
            }
        });
        searchContainer.addView(searchUserButton);
        searchCountText = button(context, null, null);
        searchContainer.addView(searchCountText);
        chatActivityEnterView = new ChatActivityEnterView(context);

        // Top to bottom; contentView has weight 1 and takes whatever height is left.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(actionBar);
        column.addView(reportSpamView);
        column.addView(pinnedMessageView);
        column.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1));
        column.addView(searchContainer);
        column.addView(chatActivityEnterView);
        chatDialogsView = new ChatDialogsView(context, this);
        chatDialogsView.setBtnResId(Theme.plusVerticalQuickBar ? R.drawable.fab_menu_show1 : R.drawable.fab_menu_show);
        chatDialogsView.button.setOnClickListener(v -> toggleQuickBar());
        // A frame, so the quick-bar view floats above the whole column.
        FrameLayout root = new FrameLayout(context);
        root.addView(column);
        root.addView(chatDialogsView);
        fragmentView = root;

        // Runs once the views exist: the pinned message, a fade-in of the report-spam strip, and a
        // deferred title-size pass.
        updatePinnedMessageView(false);
        animateReportSpam(new ReportSpamClearListener(this), 0, 1);
        fixLayout();
        return fragmentView;
    }

    /**
     * Keeps the animator so the strip's close button can cancel it; the alpha values are
     * keyframes, so (0, 1) fades in.
     */
    private void animateReportSpam(Animator.AnimatorListener listener, float... alpha) {
        reportSpamViewAnimator = ObjectAnimator.ofFloat(reportSpamView, View.ALPHA, alpha);
        reportSpamViewAnimator.addListener(listener);
        reportSpamViewAnimator.start();
    }

    private void toggleQuickBar() {
        // Made visible before animating so that hiding also fades; the end action sets GONE after
        // a hide.
        boolean show = chatDialogsView.list.getVisibility() != View.VISIBLE;
        chatDialogsView.list.setVisibility(View.VISIBLE);
        chatDialogsView.list.animate().alpha(show ? 1 : 0).setListener(new QuickBarAnimatorListener(this, show)).withEndAction(() -> chatDialogsView.list.setVisibility(show ? View.VISIBLE : View.GONE));
        if (show) {
            // Passes contentView's top in dp: 168 px at density 3 gives 56.
            chatDialogsView.post(new DialogsPaddingRunnable(this, Math.round(contentView.getTop() / AndroidUtilities.density)));
        }
    }

    void fixLayout() {
        // Defers the resize to the title's next pre-draw pass, when the current configuration
        // applies.
        avatarContainer.getViewTreeObserver().addOnPreDrawListener(new FixLayoutOnPreDrawListener(this));
    }

    boolean fixLayoutInternal() {
        // Text size 16 in landscape, 20 otherwise.
        avatarContainer.setTextSize(avatarContainer.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 20);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Redoes the title size after rotation.
        fixLayout();
    }

    private void showChatMenu() {
        Context context = getParentActivity();
        // create() always returns the sheet this builder made, so the create().dismiss() calls
        // below close the one shown at the end.
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button(context, LocaleController.getString("Search", R.string.Search), v -> {
            builder.create().dismiss();
            openSearchKeyboard = true;
            openSearch();
        }));
        layout.addView(button(context, LocaleController.getString("DeleteMessages", R.string.DeleteMessages), v -> {
            builder.create().dismiss();
            // Unlike Select in the message menu, this opens action mode with nothing selected;
            // processMutliSelectForDelete, unlike processRowSelect, does not close it when the
            // count returns to zero.
            deleteMutliMessageEnabled = true;
            selectedMessagesCountTextView.setText("0");
            actionBar.showActionMode();
        }));
        layout.addView(button(context, LocaleController.getString("StickerMaker", R.string.StickerMaker), new StickerMakerClickListener(this)));
        TextDetailCheckCell cell = new TextDetailCheckCell(context);
        cell.setTextAndValueAndCheck(LocaleController.getString("ConfirmBeforeSendVoice", R.string.ConfirmBeforeSendVoice), null, VoiceSettings.confirmBeforeSendVoice);
        cell.setOnClickListener(new ConfirmBeforeSendVoiceClickListener(this));
        layout.addView(cell);
        LinearLayout modes = new LinearLayout(context);
        View.OnClickListener[] listeners = {new VoiceChangerModeOffListener(this), new VoiceChangerMode1Listener(this), new VoiceChangerMode2Listener(this), new VoiceChangerMode3Listener(this), new VoiceChangerMode4Listener(this), new VoiceChangerMode5Listener(this)};
        for (int a = 0; a < listeners.length; a++) {
            // Labels are Off, then 1 to 5.
            voiceChangerButtons[a] = button(context, a == 0 ? LocaleController.getString("Off", R.string.Off) : String.valueOf(a), listeners[a]);
            modes.addView(voiceChangerButtons[a]);
        }
        layout.addView(modes);
        // Must follow the loop because it touches all six buttons.
        updateVoiceChangerInterface();
        layout.addView(button(context, LocaleController.getString("Close", R.string.Close), new DismissBottomSheetClickListener(this, builder)));
        builder.setCustomView(layout);
        builder.create().show();
    }

    void updateVoiceChangerInterface() {
        // Reads the stored mode from the same private preferences file VoiceSettings uses,
        // defaulting to 0, which is Off; a value outside 0 to 5 highlights no button.
        int mode = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getInt("voicechanger", 0);
        for (int a = 0; a < voiceChangerButtons.length; a++) {
            voiceChangerButtons[a].setSelected(a == mode);
            voiceChangerButtons[a].setBackgroundColor(a == mode ? 0xff8fb9dd : 0);
        }
    }

    void createMenu(View view, boolean single, boolean listView) {
        // Finds the message through the row's list position and remembers it as selectedObject.
        MessageObject message = messages.get(chatListView.getPositionForView(view));
        selectedObject = message;
        new AlertDialog.Builder(getParentActivity()).setItems(R.array.MessageMenu, (dialog, which) -> {
            // Entry 0 copies, entry 1 starts selection with this row, and any other entry deletes
            // only this message.
            if (which == 0) {
                showCopyDialog(message);
            } else if (which == 1) {
                actionBar.showActionMode();
                processRowSelect(view, false);
            } else {
                showDeleteDialog(new ArrayList<>(List.of(message.messageOwner.id)), message);
            }
        }).show();
    }

    private void showCopyDialog(MessageObject message) {
        Context context = getParentActivity();
        EditTextCaption editText = new EditTextCaption(context);
        editText.setText(message.messageOwner.message);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(button(context, LocaleController.getString("Copy", R.string.Copy), new CopyTextClickListener(this, editText)));
        layout.addView(button(context, LocaleController.getString("Close", R.string.Close), new DismissCopyDialogClickListener(this)));
        // Kept in copyDialog, where the listeners handed this fragment can reach it.
        copyDialog = new Dialog(context);
        copyDialog.setContentView(layout);
        copyDialog.show();
    }

    private void showDeleteDialog(ArrayList<Integer> ids, MessageObject message) {
        // OK hands the ids and message to DeleteMessagesClickListener; cancel only closes the
        // dialog.
        new AlertDialog.Builder(getParentActivity())
                .setTitle(LocaleController.getString("Delete", R.string.Delete))
                .setPositiveButton(android.R.string.ok, new DeleteMessagesClickListener(this, ids, message))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void toggleSelected(View view) {
        selectedObject = messages.get(chatListView.getPositionForView(view));
        // Boxed: remove(Integer) removes by value, while remove(int) would remove by index, so id
        // 7 in [7] is found rather than treated as index 7.
        Integer id = selectedObject.messageOwner.id;
        // A failed remove means the id was not selected, so it is added; a second tap on the same
        // row toggles it back.
        if (!selectedMessagesIds.remove(id)) {
            selectedMessagesIds.add(id);
        }
        selectedMessagesCountTextView.setText(String.valueOf(selectedMessagesIds.size()));
        updateVisibleRows();
    }

    void processRowSelect(View view, boolean outside) {
        toggleSelected(view);
        // Selection started from the message menu closes action mode once nothing is left
        // selected.
        if (selectedMessagesIds.isEmpty()) {
            clearSelection();
        }
    }

    void processMutliSelectForDelete(View view) {
        // Same toggle without the close at zero, so delete mode stays open while empty.
        toggleSelected(view);
    }

    private void clearSelection() {
        // Resets both selection flags before hiding the bar and redrawing without highlights.
        selectedMessagesIds.clear();
        deleteMutliMessageEnabled = false;
        actionBar.hideActionMode();
        updateVisibleRows();
    }

    void openSearch() {
        // Search must be visible first because updateBottomOverlay and updatePinnedMessageView
        // both check its visibility.
        searchItem.setVisibility(View.VISIBLE);
        headerItem.setVisibility(View.GONE);
        attachItem.setVisibility(View.GONE);
        editTextItem.setVisibility(View.GONE);
        avatarContainer.setVisibility(View.GONE);
        searchItem.openSearch();
        updateBottomOverlay();
        updatePinnedMessageView(true);
    }

    void searchUserMessages(TLRPC$User user) {
        searchingUserMessages = user;
        // The caption shows the user's name and the field is emptied, so the empty query matches
        // every message that user sent here.
        searchItem.setSearchFieldCaption(user.first_name);
        searchItem.getSearchField().setText("");
        openSearch();
        // NotificationCenter delivers synchronously, so didReceivedNotification has already
        // updated the list and counter when this returns.
        DataQuery.getInstance(currentAccount).searchMessagesInChat("", dialog_id, mergeDialogId, classGuid, 0, user);
    }

    void updateSearchButtons(int mask, int num, int count) {
        // Below 0 blanks the counter and 0 shows NoResult; otherwise num + 1 and count fill the Of
        // format, so num 0 and count 4 give 1 and 4.
        searchCountText.setText(count < 0 ? "" : count == 0 ? LocaleController.getString("NoResult", R.string.NoResult) : String.format(LocaleController.getString("Of", R.string.Of), num + 1, count));
    }

    void updateBottomOverlay() {
        // Search mode swaps the input field for the search bar.
        boolean searching = searchItem.getVisibility() == View.VISIBLE;
        searchContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        chatActivityEnterView.setVisibility(searching ? View.GONE : View.VISIBLE);
    }

    int indexOfMessage(int id) {
        // Linear scan over the loaded messages; returns -1 when the id is absent.
        for (int a = 0; a < messages.size(); a++) {
            if (messages.get(a).messageOwner.id == id) {
                return a;
            }
        }
        return -1;
    }

    void updatePinnedMessageView(boolean animated) {
        int index = info == null ? -1 : indexOfMessage(info.pinned_msg_id);
        // Hidden when there is no chat info, when the pinned id is not among the loaded messages,
        // or while searching.
        pinnedMessageView.setVisibility(index < 0 || searchItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (index >= 0) {
            pinnedMessageView.setText(messages.get(index).messageOwner.message);
        }
    }

    void scrollToLastMessage(boolean pagedown) {
        // Posted so the selection applies after any pending layout.
        chatListView.post(() -> chatListView.setSelection(messages.size() - 1));
    }

    void updateVisibleRows() {
        // A full refresh, because selection and highlight colors are computed in getView.
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void didReceivedNotification(int id, Object... args) {
        // args[1] is channelId; a megagroup acts only on its own id and any other chat only on 0,
        // matching the dialogs MessagesController pruned, so chat 5 as a megagroup acts on
        // channelId 5.
        if (id == NotificationCenter.messagesDeleted && (int) args[1] == (currentChat.megagroup ? chat_id : 0)) {
            ArrayList<Integer> ids = (ArrayList<Integer>) args[0];
            messages.removeIf(message -> ids.contains(message.messageOwner.id));
            // removeAll is true only if a selected message was deleted, and only then can the
            // selection have become empty.
            if (selectedMessagesIds.removeAll(ids) && selectedMessagesIds.isEmpty()) {
                clearSelection();
            }
            updateVisibleRows();
        } else if (id == NotificationCenter.chatSearchResultsAvailable && (int) args[0] == classGuid) {
            // args are guid, the top hit's id (0 when none), 0 and the count; the list then
            // scrolls to the top hit.
            highlightMessageId = (int) args[1];
            updateVisibleRows();
            chatListView.setSelection(indexOfMessage(highlightMessageId));
            updateSearchButtons(0, (int) args[2], (int) args[3]);
        }
    }
}
