package com.tools;

import android.app.Activity;

import org.telegram.messenger.ApplicationLoader;

public class bt {
    public static boolean aX;

    public static void a() {
        aX = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE).getBoolean("confirm_before_send_voice", false);
    }
}
