/*
 * Wraps a layout whose root is one checkbox, so the binding's root and its only view are the same
 * object.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckboxBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox rootView;

    public FilterAdapterCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as View here; use rootView directly to reach checkbox methods.
        return rootView;
    }
}
