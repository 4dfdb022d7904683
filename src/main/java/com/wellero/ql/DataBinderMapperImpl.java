/*
 * Supplies this module's data binding mapper, which creates no bindings itself and lists two
 * dependency mappers for the rest of the lookup. Both getDataBinder methods return null. They
 * throw only when a layout is registered in viewTypes but its root view has no tag.
 */
package com.wellero.ql;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray viewTypes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.locker.app.security.applocker.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so layouts not registered here skip the tag
    // check and return null.
    int mappedLayoutId = viewTypes.get(layoutId);
    if(mappedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array ends the lookup before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int mappedLayoutId = viewTypes.get(layoutId);
    if(mappedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

}
