/*
 * Implements ViewBinding with a getRoot that always returns null, so it exposes no view.
 */
package ae.mitevel.dari.features.properties.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PropertyTenantLayoutBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
