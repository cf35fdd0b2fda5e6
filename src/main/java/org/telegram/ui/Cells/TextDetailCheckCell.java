/*
 * Vertical cell with a checkbox carrying the title above a value line.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.*;

public class TextDetailCheckCell extends LinearLayout {
    public final CheckBox checkBox;
    private final TextView valueTextView;

    public TextDetailCheckCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        checkBox = new CheckBox(context);
        // Not clickable itself, so taps reach the cell, whose owner decides the new state and
        // calls setChecked.
        checkBox.setClickable(false);
        valueTextView = new TextView(context);
        addView(checkBox);
        addView(valueTextView);
    }

    public void setTextAndValueAndCheck(String text, CharSequence value, boolean checked) {
        checkBox.setText(text);
        valueTextView.setText(value);
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
