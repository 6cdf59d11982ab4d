/*
 * Binds fragment_home through RootOnlyBindingImpl: the root is untagged, retagged with this
 * binding, and one empty rebind is requested.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Generated binding for fragment_home: only its root is bound, and the layout has no variables.
 */
public class FragmentHomeBindingImpl extends RootOnlyBindingImpl {
  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
