/*
 * Looks up the text view once per row view, so bind only sets the string when a row is reused.
 */
package app.clean.adapter.holder.conduct;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;

/** One step of the permission guide: its text. */
public class ConductHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public ConductHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.item_text);
    }

    public void bind(String text) {
        textView.setText(text);
    }
}
