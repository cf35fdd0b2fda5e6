/*
 * Toggles the confirm-before-sending-voice setting when clicked. It stores the inverse of
 * VoiceSettings.confirmBeforeSendVoice under "confirm_before_send_voice" in the "SitoTg_sh"
 * preferences, reloads VoiceSettings, and shows the new value on the clicked cell's checkbox.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.tools.VoiceSettings;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.Cells.TextDetailCheckCell;

class ConfirmBeforeSendVoiceClickListener implements View.OnClickListener {

    final ChatActivity chatActivity;

    ConfirmBeforeSendVoiceClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        // The current value comes from VoiceSettings, and the inverse is stored.
        boolean enabled = VoiceSettings.confirmBeforeSendVoice;
        SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("confirm_before_send_voice", !enabled);
        // commit() writes synchronously, so the stored value is already on disk when load() runs.
        edit.commit();
        // VoiceSettings.load() runs only after the commit.
        VoiceSettings.load();
        // Only a TextDetailCheckCell gets its checkbox updated. Any other view still toggles the
        // setting.
        if (view instanceof TextDetailCheckCell) {
            ((TextDetailCheckCell) view).setChecked(!enabled);
        }
    }
}
