/*
 * Loads one boolean preference into a static field at startup, defaulting to false; ChatActivity's
 * menu shows it as a checkbox.
 */
package com.tools;

import android.app.Activity;

import org.telegram.messenger.ApplicationLoader;

public class VoiceSettings {
    public static boolean confirmBeforeSendVoice;

    public static void load() {
        confirmBeforeSendVoice = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getBoolean("confirm_before_send_voice", false);
    }
}
