/*
 * Searches a chat's messages already held in memory, one instance per account, and reports results
 * through NotificationCenter instead of returning them.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC$User;

public class DataQuery {
    private static final HashMap<Integer, DataQuery> Instance = new HashMap<>();
    private final int currentAccount;

    private DataQuery(int num) {
        currentAccount = num;
    }

    public static synchronized DataQuery getInstance(int num) {
        return Instance.computeIfAbsent(num, DataQuery::new);
    }

    /**
     * Matching is a case-insensitive substring test, so an empty query matches every message; a
     * non-null user limits hits to that sender, and both dialog ids are scanned.
     */
    public void searchMessagesInChat(String query, long dialog_id, long mergeDialogId, int guid, int direction, TLRPC$User user) {
        ArrayList<MessageObject> found = new ArrayList<>();
        for (long did : new long[]{dialog_id, mergeDialogId}) {
            for (MessageObject message : MessagesController.getInstance(currentAccount).dialogMessage.getOrDefault(did, new ArrayList<>())) {
                if (message.messageOwner.message.toLowerCase().contains(query.toLowerCase()) && (user == null || message.messageOwner.from_id == user.id)) {
                    found.add(message);
                }
            }
        }
        // Newest first by id, so found.get(0) holds the highest id.
        found.sort((a, b) -> b.messageOwner.id - a.messageOwner.id);
        // Listeners check guid to claim their own search, then read the top id (0 when nothing
        // matched), a 0, and the hit count.
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.chatSearchResultsAvailable, guid, found.isEmpty() ? 0 : found.get(0).messageOwner.id, 0, found.size());
    }
}
