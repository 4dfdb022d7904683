package core.app.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.VirusUiModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.pair.TaggedPair;
import app.security.entry.holder.SecurityEntryItemViewHolder;

/**
 * One card per virus-scan risk (privacy, network, security). The card's action posts event 2001, 2002 or 2003 (by
 * risk type) with Pair(step, risk type), where step is the card's number counted from 1; {@link #setStep(int)} marks
 * the card at that index as handled. The cards are the security entry cards; their action is set here.
 */
public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<VirusUiModel> items;
    public final Set<Integer> handledSteps = new HashSet<>();

    public ResultAdapter(List<VirusUiModel> items) {
        this.items = items;
    }

    public void setStep(int step) {
        handledSteps.add(step);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecurityEntryItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clean_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SecurityEntryItemViewHolder resultHolder = (SecurityEntryItemViewHolder) holder; // same card layout
        int virusType = items.get(position).getVirusType();
        boolean handled = handledSteps.contains(position);
        resultHolder.image.setImageResource(R.mipmap.virus_cache);
        resultHolder.title.setText(titleOf(virusType));
        resultHolder.content.setVisibility(View.GONE);
        resultHolder.tag.setVisibility(View.GONE);
        resultHolder.divider.setVisibility(View.GONE);
        resultHolder.action.setText(handled ? R.string.virus_result_done : R.string.immediately_action_text);
        resultHolder.action.setEnabled(!handled);
        resultHolder.action.setOnClickListener(view -> EventBus.getDefault().post(
                new TaggedPair<>(2001 + virusType, new Pair<>(position + 1, virusType))));
    }

    private static int titleOf(int virusType) {
        switch (virusType) {
            case VirusUiModel.VirusType.PRIVACY:
                return R.string.virus_result_privacy;
            case VirusUiModel.VirusType.NETWORK:
                return R.string.virus_result_network;
            default:
                return R.string.virus_result_security;
        }
    }
}
