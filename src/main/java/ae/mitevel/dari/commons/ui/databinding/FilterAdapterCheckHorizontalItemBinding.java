/*
 * Wraps a single text view that is itself the layout root, and can inflate that layout directly.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckHorizontalItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public FilterAdapterCheckHorizontalItemBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterAdapterCheckHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // view itself; parent may be null.
        View root = inflater.inflate(R.layout.filter_adapter_check_horizontal_item, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
        return new FilterAdapterCheckHorizontalItemBinding((AppCompatTextView) root);
    }
}
