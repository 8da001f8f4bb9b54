/*
 * Binds a Property to the row's four number text views. setProperty stores the value, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings, run later by the
 * data binding library, takes and clears the flags under the lock. If either bit was set, it
 * copies the unit number, unit registration number, plot number and building registration number
 * into their text views. The constructor maps the views once through the layout's binding tags and
 * sViewsWithIds, then invalidates so the first pass binds everything.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;
import ae.mitevel.dari.commons.ui.model.Property;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class PropertyValidationRowItemBindingImpl extends PropertyValidationRowItemBinding {
    /**
     * Maps view ids to slots in the 18-entry array built by mapBindings; slots 0 to 4 are filled
     * from the layout's binding tags, so the id entries start at 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction and are replaced by invalidateAll's value of 2 in the
     * constructor.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider4, 5);
        sparseIntArray.put(R.id.fileNameTV, 6);
        sparseIntArray.put(R.id.ivEndComment, 7);
        sparseIntArray.put(R.id.ivStartComment, 8);
        sparseIntArray.put(R.id.TVShowMore, 9);
        sparseIntArray.put(R.id.TVUnitRegNum, 10);
        sparseIntArray.put(R.id.TVUnitNum, 11);
        sparseIntArray.put(R.id.TVPlotNum, 12);
        sparseIntArray.put(R.id.TVBuildingRegNum, 13);
        sparseIntArray.put(R.id.GR_ShowMore, 14);
        sparseIntArray.put(R.id.IV_ShowMore, 15);
        sparseIntArray.put(R.id.previewMoreTV, 16);
        sparseIntArray.put(R.id.moreBGV, 17);
    }

    public PropertyValidationRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, placing tagged views at their tag index and views listed in
        // sViewsWithIds at the index given there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private PropertyValidationRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds a MaterialCardView, and slots 1 to 4 become TVUnitNum, TVUnitRegNum,
        // TVBuildingRegNum and TVPlotNum. The group, icon, show-more text, container and
        // validations text come from id slots 14, 15, 9, 17 and 16.
        super(bindingComponent, root, (Group) bindings[14], (AppCompatImageView) bindings[15], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[17], (TextView) bindings[16]);
        // Clearing these tags removes the binding markers mapBindings matched on, leaving the
        // views' plain tags free.
        this.TVBuildingRegNum.setTag((Object) null);
        this.TVPlotNum.setTag((Object) null);
        this.TVUnitNum.setTag((Object) null);
        this.TVUnitRegNum.setTag((Object) null);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Copies the flags and zeroes them inside the lock, so a setProperty racing with this call
     * sets bit 1 again and triggers another pass instead of being lost. Example: after setProperty
     * the flags are 1, and 1 & 3 = 1 runs the update; after invalidateAll they are 2, and 2 & 3 =
     * 2 also runs it; with 0 nothing changes.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Property property = this.mProperty;
        long j = mDirtyFlags2 & 3;
        String unitNumber = null;
        String unitRegNum = null;
        String plotNumber = null;
        String buildingRegNum = null;
        // A null property leaves all four strings null, so the views are still written, with null,
        // whenever a bit is set.
        if (j != 0 && property != null) {
            unitNumber = property.getUnitNumber();
            unitRegNum = property.getUnitRegNum();
            plotNumber = property.getPlotNumber();
            buildingRegNum = property.getBuildingRegNum();
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.TVBuildingRegNum, buildingRegNum);
            TextViewBindingAdapter.setText(this.TVPlotNum, plotNumber);
            TextViewBindingAdapter.setText(this.TVUnitNum, unitNumber);
            TextViewBindingAdapter.setText(this.TVUnitRegNum, unitRegNum);
        }
    }

    /**
     * Reports true while any dirty bit is set, so a pending setProperty or invalidateAll shows as
     * work still to do.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Uses bit 2 so a full refresh is kept apart from bit 1 for the property; executeBindings
     * treats both the same.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever causes a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Stores the reference before raising bit 1 so the rebind it requests reads the new value;
     * notifyPropertyChanged(29) tells this binding's listeners that the variable with id 29
     * changed.
     */
    @Override
    public final void setProperty(Property aProperty) {
        this.mProperty = aProperty;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * Only id 29 is accepted and routed to setProperty. A non-null value of another type makes the
     * cast throw ClassCastException, and any other id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setProperty((Property) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
