/*
 * Per-account user config, created on the first request for an account number; clientUserId starts
 * at 0 until assigned.
 */
package org.telegram.messenger;

import java.util.HashMap;

/**
 * Sign-in is not part of this code: clientUserId is what the app's saved config holds.
 */
public class UserConfig {
    private static final HashMap<Integer, UserConfig> Instance = new HashMap<>();
    public int clientUserId;

    public static synchronized UserConfig getInstance(int num) {
        return Instance.computeIfAbsent(num, k -> new UserConfig());
    }

    public int getClientUserId() {
        return clientUserId;
    }
}
