/*
 * Returns the resource string for res; the key plays no part.
 */
package org.telegram.messenger;

public class LocaleController {
    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }
}
