/*
 * Implements the view-binding contract without holding any views; getRoot returns null.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DirectoryShimmerLayoutBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
