/*
 * Holds the root view plus a count text, an image and a usage type text for one breakdown item. It
 * is filled only through its constructor, so whoever creates it must supply all four views.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProjectBreakdownItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView breakdownCountTV;

    @NonNull
    public final ImageView breakdownItemIV;

    @NonNull
    public final TextView breakdownUsageTypeTV;

    public ProjectBreakdownItemBinding(@NonNull View rootView,
        @NonNull TextView breakdownCountTV, @NonNull ImageView breakdownItemIV,
        @NonNull TextView breakdownUsageTypeTV) {
        this.rootView = rootView;
        this.breakdownCountTV = breakdownCountTV;
        this.breakdownItemIV = breakdownItemIV;
        this.breakdownUsageTypeTV = breakdownUsageTypeTV;
    }

    /**
     * Returns the view given to the constructor, typed as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
