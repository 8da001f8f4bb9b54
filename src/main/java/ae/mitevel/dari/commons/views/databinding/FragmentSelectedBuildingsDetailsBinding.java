/*
 * Declares the selected building details screen's views: a nested binding for the building header,
 * the toolbar and a units list. The static inflate method creates the layout through the data
 * binding runtime and returns the binding for it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.databinding.WidgetAddedBuildingsItemBinding;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelectedBuildingsDetailsBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a plain view; the header's own views are
     * reached through its fields.
     */
    @NonNull
    public final WidgetAddedBuildingsItemBinding buildingHeader;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView unitsRV;

    public FragmentSelectedBuildingsDetailsBinding(Object _bindingComponent, View _root
        , WidgetAddedBuildingsItemBinding buildingHeader, Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView unitsRV) {
        super(_bindingComponent, _root, 0);
        this.buildingHeader = buildingHeader;
        this.toolbar = toolbar;
        this.unitsRV = unitsRV;
    }

    /**
     * With attachToRoot false, the inflated view is not added to root, which then only supplies
     * layout parameters. Null is passed as the binding component.
     */
    @NonNull
    public static FragmentSelectedBuildingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectedBuildingsDetailsBinding>inflateInternal(inflater, R.layout.fragment_selected_buildings_details, root, attachToRoot, null);
    }
}
