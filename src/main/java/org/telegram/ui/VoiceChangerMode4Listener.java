/*
 * Click listener that selects voice changer mode 4. It stores 4 under "voicechanger" in the
 * "SitoTg_sh" preferences, then refreshes the chat's voice changer controls.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import org.telegram.messenger.ApplicationLoader;

class VoiceChangerMode4Listener implements View.OnClickListener {

    final ChatActivity chatActivity;

    VoiceChangerMode4Listener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sp = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // The sibling listeners write 0 to 3 and 5 to the same key, so the last click wins.
        edit.putInt("voicechanger", 4);
        // commit() writes synchronously, so the value is stored before updateVoiceChangerInterface
        // runs.
        edit.commit();
        chatActivity.updateVoiceChangerInterface();
    }
}
