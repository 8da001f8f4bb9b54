/*
 * Declares the abstract data binding for the property_details_name_section layout. It holds
 * references to the container, the text views for offer type, name, number, reference, reference
 * title, status, type and off-plan, and a unit details view. It also holds the one bound variable,
 * a PropertyDetails.PropertyHeaderSection item. The subclass implements setItem to store the item
 * and schedule a rebind that copies its fields into these views.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.features.properties.details.models.PropertyDetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

public abstract class PropertyDetailsNameSectionBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final LinearLayout LLView;
    public final TextView TVOfferType;
    public final TextView TVPropertyName;
    public final TextView TVPropertyNumber;
    public final TextView TVPropertyRef;
    public final TextView TVPropertyRefTitle;
    public final TextView TVPropertyStatus;
    public final TextView TVPropertyType;
    /**
     * Holds the header section currently bound to this layout; it stays null until setItem is
     * called.
     */
    public PropertyDetails.PropertyHeaderSection mItem;
    public final TextView tvOffPlan;
    public final TextView unitDetailsView;

    /**
     * Passes 0 as the count of observed local fields and stores each view as given, in parameter
     * order.
     */
    public PropertyDetailsNameSectionBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, 0);
        this.LLView = linearLayout;
        this.TVOfferType = textView;
        this.TVPropertyName = textView2;
        this.TVPropertyNumber = textView3;
        this.TVPropertyRef = textView4;
        this.TVPropertyRefTitle = textView5;
        this.TVPropertyStatus = textView6;
        this.TVPropertyType = textView7;
        this.tvOffPlan = textView8;
        this.unitDetailsView = textView9;
    }

    /**
     * Returns the last item passed to setItem, which may be null.
     */
    @Nullable
    public PropertyDetails.PropertyHeaderSection getItem() {
        return mItem;
    }

    /**
     * The subclass implementation stores the item, marks it dirty and requests a rebind; the views
     * change on the next binding pass, not during this call.
     */
    public abstract void setItem(PropertyDetails.PropertyHeaderSection propertyHeaderSection);

    /**
     * Inflates the layout and returns its binding. The root parent supplies layout parameters and,
     * when attachToRoot is true, receives the inflated view as a child.
     */
    @NonNull
    public static PropertyDetailsNameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.property_details_name_section, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
