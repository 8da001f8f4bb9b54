/*
 * Implements ViewBinding with no fields and a getRoot that returns null.
 */
package ae.mitevel.dari.features.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HomeShimmerLayoutBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
