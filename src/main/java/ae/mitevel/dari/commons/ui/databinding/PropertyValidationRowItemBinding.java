/*
 * Abstract data binding for a property validation row that holds the row's views and the bound
 * Property in mProperty. setProperty is left to the subclass, which stores the value, marks it
 * dirty and schedules a rebind that fills the number text views.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Property;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyValidationRowItemBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final Group GRShowMore;
    public final AppCompatImageView IVShowMore;
    public final TextView TVBuildingRegNum;
    public final TextView TVPlotNum;
    public final TextView TVShowMore;
    public final TextView TVUnitNum;
    public final TextView TVUnitRegNum;
    public final ConstraintLayout container;
    /**
     * Written only through setProperty; executeBindings reads it to fill the four number text
     * views, and it may be null.
     */
    public Property mProperty;
    public final TextView validationsTV;

    public abstract void setProperty(Property property);

    static {
        classInitFlag = 0;
    }

    /**
     * Arguments go straight into fields in parameter order, so callers must pass the views in
     * exactly this order; 0 local fields means nothing observable is tracked.
     */
    public PropertyValidationRowItemBinding(Object _bindingComponent, View _root, Group group, AppCompatImageView appCompatImageView, TextView buildingRegNum, TextView plotNum, TextView tVShowMore, TextView tVUnitNum, TextView tVUnitRegNum, ConstraintLayout constraintLayout, TextView tvs) {
        super(_bindingComponent, _root, 0);
        this.GRShowMore = group;
        this.IVShowMore = appCompatImageView;
        this.TVBuildingRegNum = buildingRegNum;
        this.TVPlotNum = plotNum;
        this.TVShowMore = tVShowMore;
        this.TVUnitNum = tVUnitNum;
        this.TVUnitRegNum = tVUnitRegNum;
        this.container = constraintLayout;
        this.validationsTV = tvs;
    }
}
