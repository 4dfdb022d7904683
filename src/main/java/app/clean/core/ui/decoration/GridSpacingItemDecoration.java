/*
 * Gives each grid cell left, right, top and bottom offsets from its column so gaps come out even;
 * subclasses can override getSpanCount to use a live column count.
 */
package app.clean.core.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a grid; with {@code includeEdge} the outer edges get the same spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    protected int getSpanCount(RecyclerView parent) {
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = Math.max(1, getSpanCount(parent));
        // The column is derived as if every item took exactly one span.
        int column = position % spans;
        if (includeEdge) {
            // Spacing 30 with 3 columns: column 0 gets left 30, right 10; column 1 gets 20 and 20;
            // column 2 gets 10 and 30, so each inner gap is 30.
            outRect.left = spacing - column * spacing / spans;
            outRect.right = (column + 1) * spacing / spans;
            if (position < spans) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same numbers without edges: column 0 gets 0 and 20, column 1 gets 10 and 10, column
            // 2 gets 20 and 0.
            outRect.left = column * spacing / spans;
            outRect.right = spacing - (column + 1) * spacing / spans;
            // Only rows after the first get a top gap here.
            if (position >= spans) {
                outRect.top = spacing;
            }
        }
    }
}
