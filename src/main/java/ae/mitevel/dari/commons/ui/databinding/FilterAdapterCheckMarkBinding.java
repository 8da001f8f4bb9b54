/*
 * Wraps a layout whose root is a single text view, which getRoot returns unchanged.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckMarkBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    /**
     * The root is both the binding's only view and the value getRoot returns.
     */
    public FilterAdapterCheckMarkBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
