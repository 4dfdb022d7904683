/*
 * Gives every card the same fixed offsets, converted from dp to pixels once when the decoration is
 * built.
 */
package core.app.common.view.list.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around the result cards: a side margin and a gap below each card.
 */
public class ResultItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SIDE_DP = 12;
    private static final int GAP_DP = 10;

    private final int side;
    private final int gap;

    public ResultItemDecoration(Context context) {
        // Rounded dp-to-pixel conversion: at density 2 the side becomes 24 px and the gap 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        side = Math.round(SIDE_DP * density);
        gap = Math.round(GAP_DP * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(side, 0, side, gap);
    }
}
