/*
 * Holds one global flag that picks the chat quick-bar button image.
 */
package org.telegram.ui.ActionBar;

public class Theme {
    public static boolean plusVerticalQuickBar;
}
