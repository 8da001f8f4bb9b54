/*
 * Holds no views at all; the ViewBinding getRoot method here returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetMicroInteractionBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
