/*
 * Declares the abstract data binding for the property_details_section layout, holding references
 * to its details RecyclerView, collapse button, header container and title. The static inflate
 * method builds a concrete instance through ViewDataBinding.inflateInternal with the default
 * component.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PropertyDetailsSectionBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final RecyclerView RVDetails;
    public final ImageView btnCollapse;
    public final ConstraintLayout consHeader;
    public final TextView tvTtitle;

    /**
     * Passes 0 observed local fields to the superclass and stores the four views as given, in
     * parameter order.
     */
    public PropertyDetailsSectionBinding(Object obj, View view, RecyclerView recyclerView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.RVDetails = recyclerView;
        this.btnCollapse = imageView;
        this.consHeader = constraintLayout;
        this.tvTtitle = textView;
    }

    /**
     * Inflates the layout and returns its binding. The root parent supplies layout parameters and,
     * when attachToRoot is true, receives the inflated view as a child.
     */
    @NonNull
    public static PropertyDetailsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.property_details_section, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
