/*
 * Holds typed references to the property card views, covering its tabs, details, insights and
 * services sections, and the Property item bound to them. Concrete subclasses implement setItem,
 * and getItem returns whatever mItem holds. inflate passes the property card layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete binding.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyCardBinding extends ViewDataBinding {

    public final LinearLayout LLDetails;

    public final LinearLayout LLInsights;

    public final LinearLayout LLServices;

    public final AppCompatTextView TVAddress;

    public final AppCompatTextView TVNoInsightsAvailable;

    public final AppCompatTextView TVNoServices;

    public final AppCompatTextView TVSeeMoreServices;

    public final Group insightsGroup;

    public final ConstraintLayout propertyCard;

    public final ConstraintLayout propertyDetailsLayout;

    public final AppCompatImageView propertyImage;

    public final ConstraintLayout propertyInsightsLayout;

    public final Group servicesFieldsGroup;

    public final ConstraintLayout servicesLayout;

    public final CustomTabLayout tabs;

    /**
     * Null until a subclass stores an item; read back through getItem.
     */
    public Property mItem;

    /**
     * Keeps the passed references without checks; the 0 given to super means no observable fields
     * are tracked for this layout.
     */
    public PropertyCardBinding(Object _bindingComponent, View _root,
        LinearLayout LLDetails, LinearLayout LLInsights, LinearLayout LLServices,
        AppCompatTextView TVAddress, AppCompatTextView TVNoInsightsAvailable,
        AppCompatTextView TVNoServices, AppCompatTextView TVSeeMoreServices, Group insightsGroup,
        ConstraintLayout propertyCard, ConstraintLayout propertyDetailsLayout,
        AppCompatImageView propertyImage, ConstraintLayout propertyInsightsLayout,
        Group servicesFieldsGroup, ConstraintLayout servicesLayout, CustomTabLayout tabs) {
        super(_bindingComponent, _root, 0);
        this.LLDetails = LLDetails;
        this.LLInsights = LLInsights;
        this.LLServices = LLServices;
        this.TVAddress = TVAddress;
        this.TVNoInsightsAvailable = TVNoInsightsAvailable;
        this.TVNoServices = TVNoServices;
        this.TVSeeMoreServices = TVSeeMoreServices;
        this.insightsGroup = insightsGroup;
        this.propertyCard = propertyCard;
        this.propertyDetailsLayout = propertyDetailsLayout;
        this.propertyImage = propertyImage;
        this.propertyInsightsLayout = propertyInsightsLayout;
        this.servicesFieldsGroup = servicesFieldsGroup;
        this.servicesLayout = servicesLayout;
        this.tabs = tabs;
    }

    /**
     * Implementations decide whether storing a new item also marks the binding dirty or requests a
     * rebind.
     */
    public abstract void setItem(@Nullable Property item);

    @Nullable
    public Property getItem() {
        return mItem;
    }

    @NonNull
    public static PropertyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes null for the DataBindingComponent, unlike the property list card's inflate, which
        // supplies DataBindingUtil's default one.
        return ViewDataBinding.<PropertyCardBinding>inflateInternal(inflater, R.layout.property_card, root, attachToRoot, null);
    }
}
