/*
 * A rounded image view whose height is measured with its width constraint, making it square.
 */
package com.wellero.ql.views.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class SquareImageView extends RoundedImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onMeasure(int w, int h) {
        // Passing the width spec in place of the height spec makes the height measure like the
        // width.
        super.onMeasure(w, w);
    }
}
