/*
 * Binds activity_setting2 through RootOnlyBindingImpl, which maps the root, tags it with this
 * binding and schedules one rebind that changes nothing.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Generated binding for activity_setting2: only its root is bound, and the layout has no variables.
 */
public class ActivitySetting2BindingImpl extends RootOnlyBindingImpl {
  public ActivitySetting2BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
