/*
 * Implements ViewBinding with no fields, and its getRoot returns null.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProjectServiceChargeHeaderBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
