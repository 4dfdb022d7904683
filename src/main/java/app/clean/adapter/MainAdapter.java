/*
 * Drives the main screen's list from MainAdapterEntity.initDatas and picks one of three layouts
 * for each entry from the entity's type: 1 is an ad slot, 0 is a card with icon, title, subtitle,
 * bubble and button, and any other value is a horizontal row with two tappable areas. Taps do no
 * work here; they pass the hosting fragment's activity to callbacks stored on the entity, so the
 * entity decides what each tap does. The entries are loaded once in the constructor.
 */
package app.clean.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.MainAdapterEntity;
import com.wellero.ql.ui.fragment.MainFragment;
import com.wellero.ql.views.linear.GradientTextView;

import app.clean.core.StringDecoder;
import app.device.ManifestUtils;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled once in the constructor; getItemViewType reads each entity's type from this list.
     */
    public List<MainAdapterEntity> entities = new ArrayList<>();
    public final MainFragment fragment;
    public final Context      context;

    public MainAdapter(MainFragment fragment, Context context) {
        this.context = context;
        this.fragment = fragment;
        entities.addAll(MainAdapterEntity.initDatas());
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Ids equal positions, so an entry's id changes if it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The entity's type selects the layout in onCreateViewHolder: 1 is an ad, 0 is a card,
     * anything else is horizontal.
     */
    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        //region 内容信息的view设置
        if (viewHolder instanceof ItemViewHolder) {
            MainAdapterEntity entity = entities.get(position);
            ItemViewHolder item = (ItemViewHolder) viewHolder;
            item.title.setText(entity.getTitle());
            item.button.setText(entity.getBtnText());
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the
            // entity's color strings must take a form such as "#FF8800".
            item.button.setTextColor(Color.parseColor(entity.getBtnTxtColor()));
            item.button.setStrokeColor(Color.parseColor(entity.getBtnStrokeColor()));
            item.button.setStrokeWidth(0);
            item.icon.setImageResource(entity.getIcon());
            // The entity's value goes straight to setVisibility, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            item.bubble.setVisibility(entity.getBubleVisible());
            item.subtitle.setText(entity.getSubTitle());
            // Each lambda captures the entity bound at this position; rebinding replaces both
            // listeners, so a recycled holder always calls the entity it was last bound to.
            viewHolder.itemView.setOnClickListener(view -> onItemClick(entity, view));
            item.button.setOnClickListener(view -> onBtnClick(entity, view));
            int lastPosition = getItemCount() - 1;
            // The cast to RecyclerView.LayoutParams holds only when container is the inflated root
            // added to the RecyclerView. The margin of 30 is in pixels, not dp.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) item.container.getLayoutParams();
            layoutParams.bottomMargin = 30;
            item.container.setLayoutParams(layoutParams);
            //endregion
        } else if (viewHolder instanceof HorizontalViewHolder) {
            //region 水平栏目的view设置
            MainAdapterEntity item = entities.get(position);
            HorizontalViewHolder itemHori = (HorizontalViewHolder) viewHolder;
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemHori.container.getLayoutParams();
            params.bottomMargin = 30;
            itemHori.container.setLayoutParams(params);
            // The virus area uses the entity's main item callback and the temperature area its
            // secondary callback.
            itemHori.virusLayout.setOnClickListener(view -> onItemClick(item, view));
            itemHori.temperatureLayout.setOnClickListener(view -> onItemAltClick(
                    item,
                    view
            ));
            //endregion
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder item = (AdViewHolder) viewHolder;
            RelativeLayout ll_ads = item.adsLayout;
            // The decoded constant is compared with a manifest meta-data value read through
            // ManifestUtils; when the check below is false nothing is written, so the layout keeps
            // any tag it had before.
            String adId1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String adid2 = ManifestUtils.getMetaData(context,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // 元数据与预期值不一致，或已过截止时间时，给广告位打上位置标记
            if (!adId1.equals(adid2) || System.currentTimeMillis() >= 1635602400000L) {
                setPositionTag(position, ll_ads);
            }
        }
    }

    /**
     * Stores the adapter position as the ad layout's view tag, boxed as an Integer.
     */
    public final void setPositionTag(
            int position,
            RelativeLayout ll_ads
    ) {
        ll_ads.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int type
    ) {
        // Type 1 builds an ad holder, type 0 a card holder, and any other value falls to the
        // horizontal layout.
        if (type == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_ads,
                                                                            viewGroup,
                                                                            false
            );
            return new AdViewHolder(view);
        } else if (type == 0) {
            // 返回一个Item布局的ViewHolder
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item,
                                                                            viewGroup,
                                                                            false
            );
            return new ItemViewHolder(view);
        } else {
            // 返回一个水平布局
            View view = LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.adapter_horizontal_item,
                                               viewGroup,
                                               false
                                      );
            return new HorizontalViewHolder(view);
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so these
     * handlers need the fragment to be attached when a tap arrives.
     */
    private void onItemClick(
            MainAdapterEntity item,
            View view
    ) {
        item.getItemViewClick().invoke(fragment.requireActivity());
    }

    private void onBtnClick(
            MainAdapterEntity item,
            View view
    ) {
        item.getBtnClick().invoke(fragment.requireActivity());
    }

    private void onItemAltClick(
            MainAdapterEntity item,
            View view
    ) {
        item.getItemViewClick2().invoke(fragment.requireActivity());
    }

    /**
     * Holds the card's views. Binding casts container's layout params, so item_container must be
     * the root of adapter_item.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView        icon;
        public TextView         title;
        public TextView         subtitle;
        public GradientTextView button;
        public TextView         bubble;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = (ConstraintLayout) itemView.findViewById(R.id.item_container);
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            title = (TextView) itemView.findViewById(R.id.item_title);
            subtitle = (TextView) itemView.findViewById(R.id.item_text);
            button = (GradientTextView) itemView.findViewById(R.id.item_button);
            bubble = (TextView) itemView.findViewById(R.id.item_bubble);
        }
    }

    /**
     * The two tappable areas of the horizontal row, plus the container whose bottom margin is set
     * on bind.
     */
    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout temperatureLayout;
        public RelativeLayout virusLayout;
        public LinearLayout   container;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            temperatureLayout = (RelativeLayout) itemView.findViewById(R.id.temperatureLay);
            virusLayout = (RelativeLayout) itemView.findViewById(R.id.virusLay);
            container = (LinearLayout) itemView.findViewById(R.id.item_container);
        }

    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adsLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            adsLayout = (RelativeLayout) itemView.findViewById(R.id.ll_ads);
        }
    }

}
