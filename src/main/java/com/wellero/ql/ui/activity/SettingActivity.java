package com.wellero.ql.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.EventType;
import com.wellero.ql.bi.track.model.PageBrowseEventModel;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;

import common.core.analytics.event.EventReporter;
import common.core.analytics.event.PageEventBuilder;
import common.core.app.StringDecoder;
import app.scan.BaseActivity;
import app.clean.AppTags;

public class SettingActivity extends BaseActivity {
  @BindView
  public RelativeLayout updateLayout;

  @BindView
  public TextView version;

  @BindView
  public TextView privacy;

  @BindView
  public TextView agreement;

  @BindView
  public TextView rights;

  @BindView
  public TextView update;

  @Override
  public void initData() {
    showBackButton();
    showTitle(getString(R.string.me_setting));
    version.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    trackPageBrowse();
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_setting;
  }

  @OnClick
  public void onClick(View view) {
    String url;
    String title;
    switch (view.getId()) {
      case R.id.policy:
        url = AppTags.buildPrimaryTag(this);
        title = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;

      case R.id.agreement:
        url = AppTags.buildTertiaryTag(this);
        title = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;

      case R.id.rights:
        url = AppTags.buildSecondaryTag(this);
        title = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;

      case R.id.update_layout:
        trackUpdateClick();
        return;

      default:
        return;
    }
    WebViewActivity.start(this, url, title);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    trackPageBrowse();
  }

  public final void trackPageBrowse() {
    PageEventBuilder builder = new PageEventBuilder<>();
    PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
    pageBrowseEventModel.setPageBrowseName(SettingActivity.class.getName());
    builder.setEventName(EventType.PAGE_BROWSE.getEventName());
    builder.setEventData(pageBrowseEventModel);
    EventReporter.report(builder);
  }

  public final void trackUpdateClick() {
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
