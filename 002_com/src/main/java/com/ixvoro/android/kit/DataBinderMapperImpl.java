/*
 * Answers every lookup with null, 0 or an empty list, so no layout or binding id resolves through
 * this mapper.
 */
package com.ixvoro.android.kit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding mapper of the kit module. The kit has no data-binding layouts, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag with no known layout comes back as 0, and here that holds for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There are no dependency mappers to merge, so the list is empty and sized 0.
    return new ArrayList<DataBinderMapper>(0);
  }
}
