/*
 * Declares a ViewBinding for the properties shimmer layout, whose getRoot returns null.
 */
package ae.mitevel.dari.features.properties.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PropertiesShimmerLayoutBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
