/*
 * Gson payload for page and element events that maps four string fields to the JSON keys
 * elementDetail, elementName, elementSource and pagename. Fields a caller leaves unset stay null;
 * for example, a page event sets only the source and page name.
 */
package com.wellero.ql.bi.track.page;

import com.google.gson.annotations.SerializedName;

public class PageBrowseEventModel {

  @SerializedName("elementDetail")
  private String mElementDetail;

  @SerializedName("elementName")
  private String mElementName;

  @SerializedName("elementSource")
  private String mElementSource;

  /**
   * The key pagename is all lowercase, unlike the camel-case keys of the other fields.
   */
  @SerializedName("pagename")
  private String pageName;

  public String getElementDetail() {
    return mElementDetail;
  }

  public String getElementName() {
    return mElementName;
  }

  public String getElementSource() {
    return mElementSource;
  }

  public String getPageName() {
    return pageName;
  }

  public void setElementDetail(String mElementDetail) {
    this.mElementDetail = mElementDetail;
  }

  public void setElementName(String mElementName) {
    this.mElementName = mElementName;
  }

  public void setElementSource(String mElementSource) {
    this.mElementSource = mElementSource;
  }

  public void setPageName(String pageName) {
    this.pageName = pageName;
  }
}
