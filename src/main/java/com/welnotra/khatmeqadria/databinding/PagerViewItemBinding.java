/*
 * Holds typed references to the pager_view_item views. The subclass constructor fills them once
 * from its mapped bindings array, so callers reach the label and root without findViewById.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Generated binding base for pager_view_item: one field per view with an id.
 */
public abstract class PagerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentPageView;

  /**
   * The root view itself: DataBindingTest checks that getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected PagerViewItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentPageView, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPageView = contentPageView;
    this.linearLayout = linearLayout;
  }
}
