/*
 * Builds the pager_view_item binding by mapping the inflated tree into a two-slot array and
 * passing slot 1 as the label and slot 0 as the root to the base class. The constructor then tags
 * the root and calls invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings
 * only clears the flags, and hasPendingBindings reads them under the same lock.
 */
package com.welnotra.khatmeqadria.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnotra.khatmeqadria.R;

/**
 * Generated binding for pager_view_item. The root LinearLayout is bindings[0] and the TextView
 * bindings[1]; the layout has no variables, so there is nothing to execute.
 */
public class PagerViewItemBindingImpl extends PagerViewItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the TextView in slot 1 of the bindings array; slot 0 holds the root, which the private
    // constructor casts to LinearLayout.
    sViewsWithIds.put(R.id.contentPageView, 1);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll narrows the flags to 0x1; any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PagerViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's tree into an array of size 2, and the private constructor
    // unpacks it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PagerViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
    // Clears the root's layout tag before setRootTag stores this binding on the view.
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit under the lock that hasPendingBindings also takes, then
      // schedules executeBindings.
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
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flags is the whole rebind, and
      // hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
}
