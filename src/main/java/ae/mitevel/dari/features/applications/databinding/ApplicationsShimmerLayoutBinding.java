/*
 * Implements the view-binding contract without holding any views; getRoot returns null.
 */
package ae.mitevel.dari.features.applications.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ApplicationsShimmerLayoutBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
