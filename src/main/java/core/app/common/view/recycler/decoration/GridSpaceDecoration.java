package core.app.common.view.recycler.decoration;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.core.ui.decoration.GridSpacingItemDecoration;

/**
 * Equal spacing between the cells of the grid the decoration is added to. {@code size} is the gap's
 * {width, height} in dp, as for the list dividers: a vertical grid uses the height, a horizontal one the width.
 */
public class GridSpaceDecoration extends GridSpacingItemDecoration {

    public GridSpaceDecoration(Context context, int orientation, int[] size) {
        super(1, Math.round((orientation == RecyclerView.VERTICAL ? size[1] : size[0])
                * context.getResources().getDisplayMetrics().density), false);
    }

    @Override
    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return super.getSpanCount(parent);
    }
}
