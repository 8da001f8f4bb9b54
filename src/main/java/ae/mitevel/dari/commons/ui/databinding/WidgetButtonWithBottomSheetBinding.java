/*
 * Holds a layout's root view and its single TextView button, both set once by the constructor.
 * getRoot returns that root for the ViewBinding contract.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetButtonWithBottomSheetBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView btn;

    public WidgetButtonWithBottomSheetBinding(@NonNull View rootView, @NonNull TextView btn) {
        this.rootView = rootView;
        this.btn = btn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
