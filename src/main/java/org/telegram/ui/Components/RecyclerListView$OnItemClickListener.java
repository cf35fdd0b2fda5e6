/*
 * Callback for a tapped list row, given only its view and position.
 */
package org.telegram.ui.Components;

import android.view.View;

public interface RecyclerListView$OnItemClickListener {
    void onItemClick(View view, int position);
}
