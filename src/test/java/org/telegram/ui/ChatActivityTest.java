/*
 * Drives ChatActivity end to end under Robolectric. Each test seeds the shared MessagesController
 * with chat 10, two members and some messages, launches LaunchActivity on that chat, then taps
 * rows, menus and dialogs. Helpers locate rows by adapter position, find views by visible text,
 * and pick items in the latest alert dialog. They advance the main looper after each action so
 * posted work settles. open can run more than once in a test; it overwrites the entries for chat
 * 10 and users 1 and 2 and launches a fresh activity.
 */
package org.telegram.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.telegram.messenger.*;
import org.telegram.tgnet.*;
import org.telegram.ui.ActionBar.Theme;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Account 0, the one the tests seed and later inspect.
     */
    final MessagesController controller = MessagesController.getInstance(0);
    /**
     * The preferences file the voice settings test checks.
     */
    final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("SitoTg_sh", 0);
    /**
     * Both fields are reassigned by every open call: the latest launch and its first fragment.
     */
    ActivityController<LaunchActivity> launch;
    ChatActivity chat;

    /** Stores chat 10 of members 1 Alice and 2 Bob as the server would, and opens it; message i has id i + 1, from Alice for even i. */
    void open(boolean megagroup, boolean creator, String... texts) {
        TLRPC$Chat c = new TLRPC$Chat();
        c.id = 10;
        c.title = "Team";
        c.megagroup = megagroup;
        c.creator = creator;
        controller.chats.put(10, c);
        TLRPC$ChatFull info = new TLRPC$ChatFull();
        info.participants = new TLRPC$ChatParticipants();
        // Count and list both start at 2, so removal tests can check that each drops to 1.
        info.participants_count = 2;
        // A pinned id is set so the pinned message bar has content for the search test.
        info.pinned_msg_id = 2;
        controller.fullChats.put(10, info);
        for (int id = 1; id <= 2; id++) {
            TLRPC$User user = new TLRPC$User();
            user.id = id;
            user.first_name = id == 1 ? "Alice" : "Bob";
            // Only user 1 has a username, so a prefix match on user 2 can come only from the first
            // name.
            user.username = id == 1 ? "alice" : null;
            controller.users.put(id, user);
            // Each member uses the nested TL_chatChannelParticipant shape, with matching ids, that
            // MemberRightsDelegate casts to and compares.
            TLRPC$TL_chatChannelParticipant participant = new TLRPC$TL_chatChannelParticipant();
            participant.user_id = id;
            participant.channelParticipant = new TLRPC$TL_channelParticipant();
            participant.channelParticipant.user_id = id;
            info.participants.participants.add(participant);
        }
        ArrayList<MessageObject> messages = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            TLRPC$Message message = new TLRPC$Message();
            message.id = i + 1;
            // Senders alternate: index 0 is user 1, index 1 is user 2, index 2 is user 1 again.
            message.from_id = i % 2 + 1;
            message.message = texts[i];
            // Megagroup messages carry channel 10, which DeleteMessagesClickListener passes on as
            // the channel id.
            message.to_id.channel_id = megagroup ? 10 : 0;
            messages.add(new MessageObject(message));
        }
        // Stored under key -10, which the delete tests read back to count the remaining messages.
        controller.dialogMessage.put(-10L, messages);
        // setup takes the activity through create, start and resume, so the ChatActivity for chat
        // 10 is already pushed when it returns.
        launch = Robolectric.buildActivity(LaunchActivity.class, new Intent().putExtra("chat_id", 10)).setup();
        chat = (ChatActivity) launch.get().fragmentsStack.get(0);
    }

    static void idle() {
        // One second of looper time runs posted callbacks and lets short animations finish before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    ViewGroup row(int position) {
        // A ListView's children are only the visible rows, so the position is shifted by the first
        // visible one; an off-screen row gives null.
        return (ViewGroup) chat.chatListView.getChildAt(position - chat.chatListView.getFirstVisiblePosition());
    }

    String rowText(int position) {
        // Rows must hold the sender name and the message text as their first two children.
        return ((TextView) row(position).getChildAt(0)).getText() + ": " + ((TextView) row(position).getChildAt(1)).getText();
    }

    void tap(int... positions) {
        for (int position : positions) {
            // Fires the list's item click with the row as the view and the position reused as the
            // id.
            chat.chatListView.performItemClick(row(position), position, position);
            idle();
        }
    }

    static TextView find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring test, and the first hit in traversal order
        // wins.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    static void click(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    static View dialog() {
        // The decor view of the most recently created dialog, of any type.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static CharSequence[] chooseItem(int index) {
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        menu.clickOnItem(index);
        idle();
        // Returns the menu's entries so callers can check how many the menu offered.
        return menu.getItems();
    }

    /** Taps the sender name of a row and chooses an entry of its member menu. */
    void memberMenu(int position, int index) {
        // The first child of a row is the sender name, and its click opens the member menu.
        row(position).getChildAt(0).performClick();
        chooseItem(index);
    }

    View chatMenu() {
        chat.headerItem.performClick();
        return dialog();
    }

    @Test
    public void launchActivityOpensTheChatWithItsMessages() {
        open(false, false, "Hello", "Hi Alice", "Lunch?");
        assertEquals("Alice: Hello", rowText(0));
        assertEquals("Bob: Hi Alice", rowText(1));
        assertEquals("Alice: Lunch?", rowText(2));
    }

    @Test
    public void theMessageMenuCopiesTheEditedTextAndDeletes() {
        open(false, false, "Hello", "Hi");
        ClipboardManager clipboard = chat.getParentActivity().getSystemService(ClipboardManager.class);
        // Close runs first and must leave the clipboard empty, so only Copy writes; both buttons
        // must dismiss the dialog.
        for (String button : new String[]{"Close", "Copy"}) {
            assertFalse(clipboard.hasPrimaryClip());
            tap(0);
            chooseItem(0);
            View copyDialog = dialog();
            // The text is edited inside the dialog, so the clipboard result shows the editor is
            // read at click time.
            find(copyDialog, "Hello").setText("Hey");
            click(copyDialog, button);
            assertFalse(chat.copyDialog.isShowing());
        }
        assertEquals("Hey", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(0);
        // Entry 2 deletes; confirming removes message 1, so user 2's message moves to the top.
        chooseItem(2);
        click(dialog(), "OK");
        assertEquals("Bob: Hi", rowText(0));
        assertEquals(1, controller.dialogMessage.get(-10L).size());
    }

    @Test
    public void rowsSelectedInActionModeOfAMegagroupAreDeletedTogether() {
        open(true, false, "a", "b", "c", "d");
        tap(0);
        // Entry 1 starts action mode with row 0 selected.
        chooseItem(1);
        Object menu = ShadowDialog.getLatestDialog();
        // Later taps select rows instead of opening a menu, so the latest dialog stays the same
        // object.
        tap(1, 2);
        assertSame(menu, ShadowDialog.getLatestDialog());
        assertEquals("3", chat.selectedMessagesCountTextView.getText().toString());
        click(chat.actionBar, "Delete");
        click(dialog(), "OK");
        // Three of the four messages go in one call, leaving message d.
        assertEquals("Bob: d", rowText(0));
        assertEquals(1, controller.dialogMessage.get(-10L).size());
    }

    @Test
    public void deleteMessagesModeStaysWhenNothingIsSelected() {
        open(false, false, "a", "b", "c");
        // Turns on the delete flag, so taps go to processMutliSelectForDelete rather than to
        // action mode selection.
        click(chatMenu(), "Delete messages");
        // Two taps on row 0 leave nothing selected, yet action mode must remain.
        tap(0, 0);
        assertTrue(chat.actionBar.isActionModeShowed());
        tap(0, 2);
        click(chat.actionBar, "Delete");
        click(dialog(), "OK");
        assertEquals("Bob: b", rowText(0));
    }

    @Test
    public void aChannelsDeletionLeavesOtherDialogsAlone() {
        open(true, false, "a", "b");
        TLRPC$Message other = new TLRPC$Message();
        other.id = 1;
        controller.dialogMessage.put(5L, new ArrayList<>(List.of(new MessageObject(other))));
        // Message 1 exists in channel 10 and in dialog 5; only the channel's copy may be removed.
        controller.deleteMessages(new ArrayList<>(List.of(1)), null, null, 10, false);
        // A channel 0 call for id 2 must leave the channel's message 2, so the chat keeps one
        // message.
        controller.deleteMessages(new ArrayList<>(List.of(2)), null, null, 0, false);
        assertEquals(1, controller.dialogMessage.get(5L).size());
        assertEquals(1, chat.messages.size());
    }

    @Test
    public void eachMemberMenuFitsTheChatAndItsMessagesEntrySearchesTheRowsSender() {
        for (int i = 0; i < 3; i++) {
            open(i != 1, i < 2, "a", "b", "c", "d");
            row(0).getChildAt(0).performClick();
            // Case 0 is a megagroup creator (5 entries, pick 3), case 1 a group creator (4, pick
            // 2), case 2 a megagroup member (2, pick 0); each pick must search row 0's sender,
            // user 1.
            assertEquals(new int[]{5, 4, 2}[i], chooseItem(new int[]{3, 2, 0}[i]).length);
            assertEquals(1, chat.searchingUserMessages.id);
        }
    }

    void editRights(int action, String right) {
        // Row 1's sender is user 2, and the rights screen opens as the second fragment on the
        // stack.
        memberMenu(1, action);
        View screen = launch.get().fragmentsStack.get(1).fragmentView;
        ((View) find(screen, right).getParent()).performClick();
        click(screen, "Save");
    }

    @Test
    public void rightsAndRemovalChangeTheMembers() {
        // The current user becomes user 1, whom the new record must name as inviter.
        UserConfig.getInstance(0).clientUserId = 1;
        open(true, true, "a", "b");
        editRights(0, "Ban users");
        TLRPC$ChannelParticipant bob = ((TLRPC$TL_chatChannelParticipant) chat.info.participants.participants.get(1)).channelParticipant;
        assertTrue(bob instanceof TLRPC$TL_channelParticipantAdmin);
        assertEquals(1, bob.inviter_id);
        assertTrue(bob.admin_rights.ban_users);
        // This must reach the delegate with rights 0, removing user 2 and lowering the count from
        // 2 to 1.
        editRights(1, "Ban reading messages");
        assertEquals(1, chat.info.participants.participants.size());
        assertEquals(1, chat.info.participants_count);
        open(false, true, "a", "b");
        // In a plain group, creator entry 1 is kick; confirming on row 0 removes user 1 and leaves
        // user 2 first.
        memberMenu(0, 1);
        click(dialog(), "OK");
        assertEquals(2, chat.info.participants.participants.get(0).user_id);
        assertEquals(1, chat.info.participants_count);
    }

    @Test
    public void profileAndMediaShowTheMember() {
        open(false, true, "a", "b", "", "d", "e");
        for (int i = 2; i < 5; i++) {
            // Indices 2 to 4 carry media; of these, 2 and 4 are from user 1, row 0's sender.
            chat.messages.get(i).messageOwner.media = new TLRPC$MessageMedia();
        }
        memberMenu(0, 0);
        // The profile dialog must show user 1's username with an @ prefix.
        find(dialog(), "@alice");
        memberMenu(0, 3);
        assertArrayEquals(new CharSequence[]{"Media", "e"}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    EditText openSearch() {
        String[] texts = new String[30];
        Arrays.fill(texts, "msg");
        // Matches sit at indices 1 and 4, so their ids are 2 and 5.
        texts[1] = "Lunch at 1";
        texts[4] = "Lunch at 4";
        open(false, false, texts);
        click(chatMenu(), "Search");
        return chat.searchItem.getSearchField();
    }

    String search(EditText field, String text) {
        field.setText(text);
        // Submits the query as the keyboard action would.
        field.onEditorAction(0);
        return chat.searchCountText.getText().toString();
    }

    @Test
    public void searchHighlightsTheNewestFindAndCloseRestoresTheChat() {
        EditText field = openSearch();
        assertEquals(View.GONE, chat.pinnedMessageView.getVisibility());
        assertEquals("No results", search(field, "pizza"));
        // Matching ignores case; of the two hits, the newest (id 5, position 4) is highlighted
        // first and then scrolled to the top.
        assertEquals("1 of 2", search(field, "LUNCH"));
        assertEquals(5, chat.highlightMessageId);
        idle();
        assertEquals(4, chat.chatListView.getFirstVisiblePosition());
        // Closing restores the header and the pinned bar and scrolls back to the last message, at
        // position 29.
        click(chat.searchItem, "\u2190");
        assertEquals(View.VISIBLE, chat.headerItem.getVisibility());
        assertEquals(View.VISIBLE, chat.pinnedMessageView.getVisibility());
        assertEquals(29, chat.chatListView.getLastVisiblePosition());
    }

    @Test
    public void pickingASenderSearchesOnlyTheirMessagesUntilTheCaptionIsCleared() {
        EditText field = openSearch();
        // The From: caption lists both senders; the following b narrows the list to one.
        field.setText("From:");
        assertEquals(2, chat.mentionsAdapter.getCount());
        field.setText("b");
        assertEquals(1, chat.mentionsAdapter.getCount());
        // Restricts the search to that sender, who wrote only one of the two lunch messages.
        chat.mentionLayoutManager.performItemClick(null, 0, 0);
        assertEquals("1 of 1", search(field, "lunch"));
        click(chat.searchItem, "\u2715");
        // Both presses of the clear button are needed before the search covers all senders again.
        click(chat.searchItem, "\u2715");
        assertEquals("1 of 2", search(field, "lunch"));
    }

    @Test
    public void theChatMenuStoresVoiceSettingsStartsTheStickerMakerAndCloses() {
        preferences.edit().putBoolean("confirm_before_send_voice", true).commit();
        // The setting is written and the application's onCreate is rerun before opening, so the
        // checkbox must start checked.
        RuntimeEnvironment.getApplication().onCreate();
        open(false, false, "a");
        View menu = chatMenu();
        // Choosing mode 3 and then mode 0 stores each under voicechanger and selects its button;
        // choosing 0 clears button 3.
        for (int mode : new int[]{3, 0}) {
            click(menu, mode == 0 ? "Off" : "3");
            assertEquals(mode, preferences.getInt("voicechanger", -1));
            assertTrue(chat.voiceChangerButtons[mode].isSelected());
        }
        assertFalse(chat.voiceChangerButtons[3].isSelected());
        CheckBox check = (CheckBox) find(menu, "Confirm before sending voice");
        // Each row click flips both the stored value and the checkbox, starting from true.
        for (boolean expected : new boolean[]{true, false, true}) {
            assertEquals(expected, preferences.getBoolean("confirm_before_send_voice", !expected));
            assertEquals(expected, check.isChecked());
            ((View) check.getParent()).performClick();
        }
        click(menu, "Sticker maker");
        assertEquals("com.tools.stickerMaker.Start_Up", shadowOf(launch.get()).getNextStartedActivity().getComponent().getClassName());
        click(menu, "Close");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportSpamBarComesInAndItsCloseHidesItEvenWhileComing() {
        open(false, false, "a");
        for (int i = 0; i < 2; i++) {
            // Pass 0 sees the bar fully shown; pass 1 sees it still at alpha 0 on a chat that was
            // just opened.
            assertEquals(1f - i, chat.reportSpamView.getAlpha(), 0.01);
            click(chat.reportSpamView, "\u2715");
            assertEquals(View.GONE, chat.reportSpamView.getVisibility());
            assertNull(chat.reportSpamViewAnimator);
            // Opening the same chat from the quick bar list pushes a second ChatActivity onto the
            // stack.
            find(chat.chatDialogsView.list, "Team").performClick();
            chat = (ChatActivity) launch.get().fragmentsStack.get(1);
        }
    }

    int toggleQuickBar() {
        chat.chatDialogsView.button.performClick();
        idle();
        // The resource id the button's icon was created from after one toggle.
        return shadowOf(chat.chatDialogsView.button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void quickBarButtonSwapsItsIconAndPadsTheListAboveTheInput() {
        open(false, false, "a");
        assertEquals(R.drawable.fab_menu_gone, toggleQuickBar());
        // Once open, the panel is padded from contentView's top down to one pixel below the input
        // view's top.
        assertEquals(chat.contentView.getTop(), chat.chatDialogsView.getPaddingTop());
        assertEquals(chat.chatActivityEnterView.getTop() + 1, chat.chatDialogsView.getHeight() - chat.chatDialogsView.getPaddingBottom());
        assertEquals(R.drawable.fab_menu_show, toggleQuickBar());
        assertEquals(View.GONE, chat.chatDialogsView.list.getVisibility());
        // The static flag switches the toggles to the icons suffixed 1, and it is reset afterward.
        Theme.plusVerticalQuickBar = true;
        assertEquals(R.drawable.fab_menu_gone1, toggleQuickBar());
        assertEquals(R.drawable.fab_menu_show1, toggleQuickBar());
        Theme.plusVerticalQuickBar = false;
    }

    @Test
    public void turningToLandscapeRefitsTheHeader() {
        open(false, false, "a");
        assertEquals(20f, chat.avatarContainer.getTextSize(), 0);
        RuntimeEnvironment.setQualifiers("+land");
        // LaunchActivity forwards the change to the top fragment, which must shrink the header
        // text from 20 to 16.
        launch.configurationChange();
        idle();
        assertEquals(16f, chat.avatarContainer.getTextSize(), 0);
    }
}
