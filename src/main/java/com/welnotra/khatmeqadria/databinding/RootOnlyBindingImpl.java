/*
 * Holds the constructor and dirty-flag handling shared by every layout binding that has only a
 * root view. The root is mapped into a one-slot array, untagged, retagged with this binding, and a
 * rebind is requested. executeBindings only clears the flags, so no view is ever changed.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of a layout that binds only its root and has no variables; each such layout's binding
 * class extends it.
 */
abstract class RootOnlyBindingImpl extends ViewDataBinding {
  private long mDirtyFlags = 0xffffffffffffffffL;

  RootOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Zero local fields means no observable is watched, and so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
