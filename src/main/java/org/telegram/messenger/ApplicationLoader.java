/*
 * Sets up process-wide state when the app starts: the application context, a main-thread handler,
 * screen density and the stored voice setting.
 */
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.tools.VoiceSettings;

public class ApplicationLoader extends Application {
    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the handler, VoiceSettings.load and every later helper read it.
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(applicationContext.getMainLooper());
        AndroidUtilities.density = getResources().getDisplayMetrics().density;
        VoiceSettings.load();
    }
}
