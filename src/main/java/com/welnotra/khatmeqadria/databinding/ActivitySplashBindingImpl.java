/*
 * Binds activity_splash through RootOnlyBindingImpl: the root is untagged, retagged with this
 * binding, and one empty rebind is requested.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Generated binding for activity_splash: only its root is bound, and the layout has no variables.
 */
public class ActivitySplashBindingImpl extends RootOnlyBindingImpl {
  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
