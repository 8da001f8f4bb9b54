/*
 * Declares the data-binding surface for a property validation row: final references to its text
 * views, show-more controls and container, plus one bindable Property variable. inflate builds the
 * concrete binding from the row layout. The subclass setter stores the property and schedules a
 * rebind, and getProperty returns the last value set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyValidationRowItemBinding extends ViewDataBinding {
    @NonNull
    public final Group GRShowMore;
    @NonNull
    public final AppCompatImageView IVShowMore;
    @NonNull
    public final TextView TVBuildingRegNum;
    @NonNull
    public final TextView TVPlotNum;
    @NonNull
    public final TextView TVShowMore;
    @NonNull
    public final TextView TVUnitNum;
    @NonNull
    public final TextView TVUnitRegNum;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView validationsTV;

    /**
     * Null until setProperty is called; the concrete binding fills the row's number fields from
     * it.
     */
    @Bindable
    protected Property mProperty;

    /**
     * The zero passed up means no observable fields are tracked, so only setProperty triggers a
     * rebind.
     */
    protected PropertyValidationRowItemBinding(Object _bindingComponent, View _root, Group GRShowMore, AppCompatImageView IVShowMore, TextView TVBuildingRegNum, TextView TVPlotNum, TextView TVShowMore, TextView TVUnitNum, TextView TVUnitRegNum, ConstraintLayout container, TextView validationsTV) {
        super(_bindingComponent, _root, 0);
        this.GRShowMore = GRShowMore;
        this.IVShowMore = IVShowMore;
        this.TVBuildingRegNum = TVBuildingRegNum;
        this.TVPlotNum = TVPlotNum;
        this.TVShowMore = TVShowMore;
        this.TVUnitNum = TVUnitNum;
        this.TVUnitRegNum = TVUnitRegNum;
        this.container = container;
        this.validationsTV = validationsTV;
    }

    public abstract void setProperty(@Nullable Property property);

    @NonNull
    public static PropertyValidationRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Because attach is false, the given parent supplies only layout params; the caller must
        // add the returned root itself.
        return (PropertyValidationRowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_validation_row_item, root, false, null);
    }

    @Nullable
    public Property getProperty() {
        // Returns null until setProperty has been called.
        return mProperty;
    }
}
