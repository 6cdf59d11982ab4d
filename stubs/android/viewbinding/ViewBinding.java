/*
 * Stand-in for the view-binding interface of the Android build tools, which no registry serves
 * here. ViewDataBinding implements it; it has the one method that the library uses.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
