/*
 * Wraps a layout whose root is itself a TextView; getRoot returns that TextView, and no other
 * views are held.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleChoiceTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public SingleChoiceTextBinding(TextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }
}
