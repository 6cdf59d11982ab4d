/*
 * Binds fragment_detail_services through RootOnlyBindingImpl, which maps the root, tags it with
 * this binding and schedules one rebind that changes nothing.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Generated binding for fragment_detail_services: only its root is bound, and the layout has no variables.
 */
public class FragmentDetailServicesBindingImpl extends RootOnlyBindingImpl {
  public FragmentDetailServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
