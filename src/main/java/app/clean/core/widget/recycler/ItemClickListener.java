/*
 * Callback that receives the clicked view and its adapter position.
 */
package app.clean.core.widget.recycler;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
