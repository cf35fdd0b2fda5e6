/*
 * A ListView that records the last touch point so extended click listeners receive coordinates
 * relative to the tapped row. Reverse layout is mapped to stacking from the bottom.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

public class RecyclerListView extends ListView {
    private float touchX;
    private float touchY;

    public RecyclerListView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before dispatch, so the item click that follows sees the point of the touch
        // that caused it.
        touchX = event.getX();
        touchY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    public void setOnItemClickListener(RecyclerListView$OnItemClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> {
            // Example: a touch at y 300 on a row whose top is 250 reaches an extended listener as
            // y 50.
            if (listener instanceof RecyclerListView$OnItemClickListenerExtended) {
                ((RecyclerListView$OnItemClickListenerExtended) listener).onItemClick(view, position, touchX - view.getLeft(), touchY - view.getTop());
            } else {
                listener.onItemClick(view, position);
            }
        });
    }

    public void setReverseLayout(boolean reverseLayout) {
        setStackFromBottom(reverseLayout);
    }
}
