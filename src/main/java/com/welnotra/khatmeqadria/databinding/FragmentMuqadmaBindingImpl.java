/*
 * Binds fragment_muqadma through RootOnlyBindingImpl, which maps the root, tags it and schedules
 * one rebind that changes nothing.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Generated binding for fragment_muqadma: only its root is bound, and the layout has no variables.
 */
public class FragmentMuqadmaBindingImpl extends RootOnlyBindingImpl {
  public FragmentMuqadmaBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
