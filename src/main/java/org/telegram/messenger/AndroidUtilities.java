/*
 * Static helpers for pixel sizing, posting work to the main thread, showing the soft keyboard and
 * copying text, all relying on state ApplicationLoader sets at startup.
 */
package org.telegram.messenger;

import android.content.*;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtilities {
    /**
     * Stays 1 until ApplicationLoader.onCreate stores the real display density.
     */
    public static float density = 1;

    public static int dp(float value) {
        // Rounds up: 9 dp at density 1.5 is 13.5, returned as 14 pixels.
        return (int) Math.ceil(density * value);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        ApplicationLoader.applicationHandler.postDelayed(runnable, delay);
    }

    public static void showKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void addToClipboard(CharSequence str) {
        ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", str));
    }
}
