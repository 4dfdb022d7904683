/*
 * Shows the virus scan status in a list row and keeps it current. The constructor fills in the
 * title and button text once. While the row is attached, an event bus subscription re-renders them
 * on selected event codes. Registration happens in onAttached and is undone in onDetached, so
 * updates arrive only between the two.
 */
package com.wellero.ql.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pair.TaggedPair;
import app.scan.BaseActivity;
import core.app.common.util.security.virus.VirusScanState;

public class VirusKillingViewHolder extends BaseViewHolder {

  public TextView titleView;

  public Button actionButton;

  @Override
  public void onAttached(){
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDetached(){
    EventBus.getDefault().unregister(this);
    super.onDetached();
  }

  public final void refreshText(){
    String tempTitle = itemView.getContext().getString(R.string.virus_text_normal);
    String tempBtn = itemView.getContext().getString(R.string.virus_btn);

    if (VirusScanState.hasRisk(itemView.getContext().getApplicationContext())){
      // A risk count of exactly 5 swaps in the suggestion title but keeps the default button text.
      // Any other count, say 3, is formatted into the risk title and switches the button to the
      // action text.
      if (VirusScanState.getRiskCount(itemView.getContext()) == 5){
        tempTitle = itemView.getContext().getString(R.string.virus_text_suggest);
      } else {
        tempTitle = itemView.getContext().getString(R.string.virus_text_risk, String.valueOf(VirusScanState.getRiskCount(itemView.getContext())));
        tempBtn = itemView.getContext().getString(R.string.immediately_action_text);
      }
    }

    titleView.setText(tempTitle);
    actionButton.setText(tempBtn);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Keep
  public void renderUiChanged(TaggedPair event) {
    if (event.getCode() == 1002 || event.getCode() == 1004
        || event.getCode() == 1005 || event.getCode() == 1006) {
      refreshText();
    }
  }

  public VirusKillingViewHolder(BaseActivity activity, View itemView) {
    super(activity, itemView);
    titleView = itemView.findViewById(R.id.virus_state_title);
    actionButton = itemView.findViewById(R.id.virus_state_btn);
    refreshText();
  }

}
