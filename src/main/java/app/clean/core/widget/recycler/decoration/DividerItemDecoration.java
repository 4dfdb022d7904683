/*
 * getItemOffsets reserves a strip after every item except the last. onDraw paints a translucent
 * rectangle into that strip: below the item in a vertical list, to its right in a horizontal one.
 * Both use isLast, so the space and the drawing always match.
 */
package app.clean.core.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin divider between the items of a list. {@code size} is the divider's {width, height} in dp:
 * a vertical list uses the height, a horizontal list the width.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * ARGB black with alpha 0x1F, roughly 12 percent opacity.
     */
    private static final int DIVIDER_COLOR = 0x1F000000;

    private final int orientation;
    private final int thickness;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int[] size) {
        this.orientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // size must hold at least two entries; only the one for the orientation is read.
        int dp = orientation == RecyclerView.VERTICAL ? size[1] : size[0];
        // Example: 1 dp at density 2.75 rounds to 3 px; a 0 dp size still gives 1 px, so the
        // divider never disappears.
        this.thickness = Math.max(1, Math.round(dp * density));
        paint.setColor(DIVIDER_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Adding translationY keeps the divider with its item while the item animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + thickness, paint);
            } else {
                // Same rule for horizontal lists, using the right edge, rightMargin and
                // translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop(), left + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares with the adapter's item count from state, so the last item gets no divider; a
        // removed view (NO_POSITION) never counts as last.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
