/*
 * Static helpers for view visibility, resource dimensions in pixels, and dp-to-pixel conversion.
 */
package app.clean.core.helper.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * The float result is truncated, not rounded: 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    public static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
