/*
 * Declares a view binding that has no fields and whose getRoot returns null.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProjectsShimmerLayoutBinding implements ViewBinding {
    public ProjectsShimmerLayoutBinding() {
    }

    @Override
    public View getRoot() {
        return null;
    }
}
