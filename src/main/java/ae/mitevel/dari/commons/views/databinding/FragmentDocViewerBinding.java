/*
 * Implements ViewBinding, but getRoot returns null, so no root view is exposed.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentDocViewerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
