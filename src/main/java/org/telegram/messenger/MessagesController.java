/*
 * Per-account store of users, chats, full chat info and each dialog's messages, with in-memory
 * deletion reported through NotificationCenter.
 */
package org.telegram.messenger;

import java.util.*;

import org.telegram.tgnet.*;

/**
 * What the server delivered; there is no server in this code: whoever supplies the data fills it.
 */
public class MessagesController {
    private static final HashMap<Integer, MessagesController> Instance = new HashMap<>();
    public final HashMap<Integer, TLRPC$User> users = new HashMap<>();
    public final HashMap<Integer, TLRPC$Chat> chats = new HashMap<>();
    public final HashMap<Integer, TLRPC$ChatFull> fullChats = new HashMap<>();
    /**
     * Keyed by dialog id; a chat's dialog is its negated chat id, so chat 5 is stored under -5.
     */
    public final HashMap<Long, ArrayList<MessageObject>> dialogMessage = new HashMap<>();
    private final int currentAccount;

    private MessagesController(int num) {
        currentAccount = num;
    }

    public static synchronized MessagesController getInstance(int num) {
        return Instance.computeIfAbsent(num, MessagesController::new);
    }

    /**
     * With channelId set, only that channel's dialog is pruned (channelId 5 touches dialog -5);
     * with 0, every dialog whose chat is unknown or not a megagroup is pruned. channelId is posted
     * so each chat screen can tell whether the deletion applies to it.
     */
    public void deleteMessages(ArrayList<Integer> messages, ArrayList<Long> randoms, TLRPC$EncryptedChat encryptedChat, int channelId, boolean forAll) {
        for (Map.Entry<Long, ArrayList<MessageObject>> entry : dialogMessage.entrySet()) {
            TLRPC$Chat chat = chats.get((int) -entry.getKey());
            if (channelId != 0 ? entry.getKey() == -channelId : chat == null || !chat.megagroup) {
                entry.getValue().removeIf(message -> messages.contains(message.messageOwner.id));
            }
        }
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.messagesDeleted, messages, channelId);
    }

    public void deleteUserFromChat(int chat_id, TLRPC$User user, TLRPC$ChatFull info) {
        // Only the count drops; the participants list stays as it is.
        info.participants_count--;
    }
}
