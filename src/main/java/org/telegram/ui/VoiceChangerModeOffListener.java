/*
 * Click listener that turns the voice changer off. It stores 0 under "voicechanger" in the
 * "SitoTg_sh" preferences, then refreshes the chat's voice changer controls.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import org.telegram.messenger.ApplicationLoader;

class VoiceChangerModeOffListener implements View.OnClickListener {

    final ChatActivity chatActivity;

    VoiceChangerModeOffListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // 0 is the off value. The sibling listeners write modes 1 to 5 to the same key.
        edit.putInt("voicechanger", 0);
        // commit() writes synchronously, so the value is stored before updateVoiceChangerInterface
        // runs.
        edit.commit();
        chatActivity.updateVoiceChangerInterface();
    }
}
