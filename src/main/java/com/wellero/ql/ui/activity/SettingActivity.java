/*
 * Settings screen that fills in the version text, reports a page-browse event on creation and
 * again whenever a new intent arrives, and routes clicks on its rows. onClick maps the policy,
 * agreement and rights rows to a URL from WebUrls plus a title and opens WebViewActivity. The
 * update row only reports a click event, and any other id does nothing. Click listeners are
 * attached by SettingActivity_ViewBinding, which forwards each bound row to onClick.
 */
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

import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;
import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import lib.cleaner.base.web.WebUrls;

public class SettingActivity extends BaseActivity {
  @BindView(R.id.update_layout)
  public RelativeLayout updateLayout;

  @BindView(R.id.version)
  public TextView version;

  @BindView(R.id.policy)
  public TextView privacy;

  @BindView(R.id.agreement)
  public TextView agreement;

  @BindView(R.id.rights)
  public TextView rights;

  @BindView(R.id.update)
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
    // Every case that breaks assigns both url and title; the cases that return skip the launch, so
    // update_layout and unknown ids open no web page.
    switch (view.getId()) {
      case R.id.policy:
        url = WebUrls.getPolicyUrl(this);
        title = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;

      case R.id.agreement:
        url = WebUrls.getUserUrl(this);
        title = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;

      case R.id.rights:
        url = WebUrls.getRightUrl(this);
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
    // A reused instance receives onNewIntent instead of going through initData again, so reporting
    // here counts each arrival as a browse.
    trackPageBrowse();
  }

  public final void trackPageBrowse() {
    PageEventBuilder builder = new PageEventBuilder<>();
    PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
    // The page is identified by the fully qualified class name.
    pageBrowseEventModel.setPageBrowseName(SettingActivity.class.getName());
    builder.setEventName(EventType.PAGE_BROWSE.getEventName());
    builder.setEventData(pageBrowseEventModel);
    EventReporter.report(builder);
  }

  public final void trackUpdateClick() {
    PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
