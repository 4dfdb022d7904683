/*
 * Payload with a single field, whose page name Gson writes under the key page_browse_name;
 * toString appends the name and closing characters to a decoded prefix.
 */
package com.wellero.ql.bi.track.model;

import com.google.gson.annotations.SerializedName;

import app.clean.core.StringDecoder;

public class PageBrowseEventModel {
  @SerializedName("page_browse_name")
  private String pageBrowseName;

  public String getPageBrowseName() {
    return pageBrowseName;
  }

  public void setPageBrowseName(String pageBrowseName) {
    this.pageBrowseName = pageBrowseName;
  }

  @Override
  public String toString() {
    return StringDecoder.decode(new byte[]{}, new byte[]{}) +
        pageBrowseName + '\'' +
        '}';
  }
}
