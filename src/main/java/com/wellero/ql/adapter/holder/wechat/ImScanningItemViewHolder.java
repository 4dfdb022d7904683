/*
 * Renders one category row with a type, icon and size, and reports taps on its clean button.
 * bindModel picks the icon and size text from a DeepCleanUiModel. A throttled click posts the
 * row's position and title on the event bus. A subscription lowers the shown size when matching
 * deletions are reported. The holder registers in its constructor and unregisters in
 * onLifecycleDestroy, and the deletion handler reads model, so bindModel must run before the first
 * such event.
 */
package com.wellero.ql.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseViewHolder;
import com.wellero.ql.model.DeepCleanUiModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;
import app.scan.BaseActivity;
import app.device.check.ActionThrottle;

public class ImScanningItemViewHolder extends BaseViewHolder {

  public final ImageView imageView;
  public final TextView titleView;
  public final TextView sizeView;
  public final View dividerView;
  /**
   * Built with 500L and checked by onGotoCleanClick before posting; when isWithinInterval reports
   * true, the tap is dropped.
   */
  public final ActionThrottle clickThrottle = new ActionThrottle(500L);
  public DeepCleanUiModel model;


  public ImScanningItemViewHolder(final BaseActivity activity, final View itemView) {
    super(activity, itemView);
    EventBus.getDefault().register(this);

    imageView = itemView.findViewById(R.id.reassured_image);
    titleView = itemView.findViewById(R.id.reassured_title);
    sizeView = itemView.findViewById(R.id.reassured_text);
    final Button gotoCleanBtn = itemView.findViewById(R.id.goto_clean);
    dividerView = itemView.findViewById(R.id.dividing);
    gotoCleanBtn.setOnClickListener(v -> onGotoCleanClick(v));
  }

  @Override
  public void onLifecycleDestroy() {
    EventBus.getDefault().unregister(this);
    super.onLifecycleDestroy();
  }

  public void bindModel(DeepCleanUiModel model, boolean showDivider) {
    this.model = model;

    final String title = model.getType();

    RequestBuilder<Drawable> requestBuilder = null;

    // The type string selects one of five fixed branches. The first two load the model's image
    // path, or a bundled drawable when the path is empty. The other three always load a fixed
    // drawable.
    if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      requestBuilder =
          Glide.with(itemView.getContext()).load(TextUtils.isEmpty(model.getImagePath()) ? R.drawable.ic_pic_image : model.getImagePath());
      requestBuilder = requestBuilder.placeholder(
          new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)));
    } else if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      requestBuilder =
          Glide.with(itemView.getContext()).load(TextUtils.isEmpty(model.getImagePath()) ? R.drawable.ic_video_image : model.getImagePath());
      requestBuilder = requestBuilder.placeholder(
          new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)));
    } else if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      requestBuilder = Glide.with(itemView.getContext())
          .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_image));
      requestBuilder = requestBuilder.placeholder(
          new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)));
    } else if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      requestBuilder = Glide.with(itemView.getContext())
          .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_voice));
      requestBuilder = requestBuilder.placeholder(
          new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)));
    } else if (title.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      requestBuilder = Glide.with(itemView.getContext())
          .load(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_emoj));
      requestBuilder = requestBuilder.placeholder(
          new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)));
    } else {
      // Any type outside the five branches is rejected here, so a new category needs its own
      // branch before it can be bound.
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})+ title);
    }

    // Every branch sets the same placeholder colour; the error drawable is added here once for all
    // of them, before loading into the icon.
    requestBuilder.error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
        .into(imageView);

    titleView.setText(title);
    // One substring of the formatted size is replaced by a space, and onItemDeleted applies the
    // same replacement so both texts match.
    sizeView.setText(SizeFormatter.formatSize(model.getSize()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
    dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
  }

  public final void onGotoCleanClick(View v) {
    // Ignore clicks that come too quickly after the previous one.
    if (clickThrottle.isWithinInterval()) {
      return;
    }
    // Code 3001 carries the adapter position and the title text, which bindModel set to the model
    // type.
    EventBus.getDefault().post(new TaggedPair<>(3001, new Pair<>(getAdapterPosition(), titleView.getText().toString())));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Keep
  public void onItemDeleted(TaggedPair<String, Long> event) {
    // Only codes 4009 and 4010 with a String first element are handled; every other TaggedPair
    // event falls through.
    if ((event.getCode() == 4009 || event.getCode() == 4010) && event.getPair().first instanceof String) {
      Pair<String, Long> pair = event.getPair();
      String title = pair.first;
      Long sizeDiff = pair.second;

      if (TextUtils.isEmpty(title)) {
        return;
      }

      // The match ignores case, so a deletion reported for the type in different letter case still
      // updates this row.
      if (!model.getType().equalsIgnoreCase(title)) {
        return;
      }

      // Subtracts from the model's stored size, which this handler leaves unchanged; for example,
      // a size of 10,000 bytes and a diff of 2,500 shows the formatted text for 7,500.
      long size = model.getSize() - sizeDiff;

      sizeView.setText(SizeFormatter.formatSize(size).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
    }
  }
}
