/*
 * Row tap callback that also gets the tap point relative to the row.
 */
package org.telegram.ui.Components;

import android.view.View;

public interface RecyclerListView$OnItemClickListenerExtended {
    void onItemClick(View view, int position, float x, float y);
}
