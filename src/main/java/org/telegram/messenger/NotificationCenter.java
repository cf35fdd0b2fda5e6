/*
 * Per-account event bus: observers register under an event id and receive posted arguments
 * synchronously on the posting thread.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationCenter {
    public static final int messagesDeleted = 1;
    public static final int chatSearchResultsAvailable = 2;

    private static final HashMap<Integer, NotificationCenter> Instance = new HashMap<>();
    private final HashMap<Integer, ArrayList<NotificationCenterDelegate>> observers = new HashMap<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

    public static synchronized NotificationCenter getInstance(int num) {
        return Instance.computeIfAbsent(num, k -> new NotificationCenter());
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        observers.computeIfAbsent(id, k -> new ArrayList<>()).add(observer);
    }

    /**
     * The id must already have a list, since get returns null for an id never registered.
     */
    public void removeObserver(NotificationCenterDelegate observer, int id) {
        observers.get(id).remove(observer);
    }

    public void postNotificationName(int id, Object... args) {
        // Iterates a copy, so an observer may add or remove observers while being notified; an id
        // with no observers does nothing.
        for (NotificationCenterDelegate observer : new ArrayList<>(observers.getOrDefault(id, new ArrayList<>()))) {
            observer.didReceivedNotification(id, args);
        }
    }
}
