/*
 * Search row made of a back arrow, an optional caption, a single-line search field and a clear
 * button, passing every user action to one listener.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

public class ActionBarMenuItem extends LinearLayout {
    private final TextView searchFieldCaption;
    private final EditText searchField;
    /**
     * Must be set before the user taps back or clear or presses the keyboard search key; only text
     * changes cope with it being null.
     */
    private ActionBarMenuItemSearchListener listener;

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs.
     */
    public static class ActionBarMenuItemSearchListener {
        public void onSearchExpand() {
        }

        public void onSearchCollapse() {
        }

        public void onCaptionCleared() {
        }

        public void onTextChanged(EditText editText) {
        }

        public void onSearchPressed(EditText editText) {
        }
    }

    public ActionBarMenuItem(Context context) {
        super(context);
        TextView close = new TextView(context);
        close.setText("\u2190");
        close.setOnClickListener(v -> listener.onSearchCollapse());
        addView(close);
        searchFieldCaption = new TextView(context);
        searchFieldCaption.setVisibility(GONE);
        addView(searchFieldCaption);
        searchField = new EditText(context) {
            @Override
            protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Skips text changes that happen before a listener is set.
                if (listener != null) {
                    listener.onTextChanged(this);
                }
            }
        };
        searchField.setSingleLine();
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning true marks the keyboard action as handled.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            listener.onSearchPressed(searchField);
            return true;
        });
        addView(searchField, new LayoutParams(0, -2, 1));
        TextView clear = new TextView(context);
        clear.setText("\u2715");
        // Works in two steps: while there is text, a tap clears it; once the field is empty and a
        // caption is showing, the next tap hides the caption and tells the listener.
        clear.setOnClickListener(v -> {
            if (searchField.length() == 0 && searchFieldCaption.getVisibility() == VISIBLE) {
                searchFieldCaption.setVisibility(GONE);
                listener.onCaptionCleared();
            } else {
                searchField.setText("");
            }
        });
        addView(clear);
    }

    public void setSearchFieldCaption(CharSequence caption) {
        searchFieldCaption.setText(caption);
        // Null hides the caption; any other text, even empty, shows it.
        searchFieldCaption.setVisibility(caption == null ? GONE : VISIBLE);
    }

    public EditText getSearchField() {
        return searchField;
    }

    public void setActionBarMenuItemSearchListener(ActionBarMenuItemSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the listener; showing the row is left to the caller.
     */
    public void openSearch() {
        listener.onSearchExpand();
    }
}
