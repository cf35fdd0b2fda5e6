/*
 * A plain EditText subclass that adds nothing beyond the context constructor.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EditTextCaption extends EditText {
    public EditTextCaption(Context context) {
        super(context);
    }
}
