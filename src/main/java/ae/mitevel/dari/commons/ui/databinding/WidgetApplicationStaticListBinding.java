/*
 * Keeps the root view, a title TextView and the RecyclerView for a static list, all assigned once
 * in the constructor and exposed as final fields. getRoot returns the root for the ViewBinding
 * contract.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationStaticListBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView staticListRV;
    @NonNull
    public final TextView titleTV;

    public WidgetApplicationStaticListBinding(@NonNull View rootView,
            @NonNull RecyclerView staticListRV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.staticListRV = staticListRV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
