/*
 * Holds one breakdown row's root view, a type image, a type text and a nested RecyclerView. It is
 * filled only through the constructor, which stores the four views as given.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProjectBreakdownRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A nested list inside the row; this binding only holds it and sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView breakdownRV;

    @NonNull
    public final ImageView breakdownTypeIV;

    @NonNull
    public final TextView breakdownTypeTV;

    public ProjectBreakdownRowBinding(@NonNull View rootView,
        @NonNull RecyclerView breakdownRV, @NonNull ImageView breakdownTypeIV,
        @NonNull TextView breakdownTypeTV) {
        this.rootView = rootView;
        this.breakdownRV = breakdownRV;
        this.breakdownTypeIV = breakdownTypeIV;
        this.breakdownTypeTV = breakdownTypeTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
