/*
 * Binds a Property to a validation row by copying its unit number, unit registration number, plot
 * number and building registration number into four text views. setProperty marks bit 0x1 and
 * requests a rebind, and invalidateAll marks bit 0x2. executeBindings takes and clears the mask,
 * then writes the four texts whenever either bit is set. The other views, including the show-more
 * controls, are only looked up and are not written here.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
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

public final class PropertyValidationRowItemBindingImpl extends PropertyValidationRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views with their array slots 5 to 17; slots 1 to 4 hold the four bound text views
     * and slot 0 the card root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.TopContainer, 6);
        sViewsWithIds.put(R.id.IVProperty, 7);
        sViewsWithIds.put(R.id.IVWarning, 8);
        sViewsWithIds.put(R.id.TVTitle1, 9);
        sViewsWithIds.put(R.id.TVUnitRegNumHeader, 10);
        sViewsWithIds.put(R.id.TVBuildingRegNumHeader, 11);
        sViewsWithIds.put(R.id.TVPlotNumHeader, 12);
        sViewsWithIds.put(R.id.validationsTV, 13);
        sViewsWithIds.put(R.id.Divider, 14);
        sViewsWithIds.put(R.id.TVShowMore, 15);
        sViewsWithIds.put(R.id.IVShowMore, 16);
        sViewsWithIds.put(R.id.GRShowMore, 17);
    }

    public PropertyValidationRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root plus indexes 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PropertyValidationRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order; container comes from slot 5
        // and validationsTV from slot 13 even though neither is bound.
        super(bindingComponent, root
            , (Group) bindings[17]
            , (AppCompatImageView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[13]
            );
        // initialize components
        this.TVBuildingRegNum.setTag(null);
        // Only the four bound text views and the card root have their tags cleared.
        this.TVPlotNum.setTag(null);
        this.TVUnitNum.setTag(null);
        this.TVUnitRegNum.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        // The root keeps a reference to this binding under the dataBinding id, and then a full
        // bind is scheduled.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidation bit so the next pass rewrites all
                // four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 matches the id passed to notifyPropertyChanged in setProperty; any other id returns
        // false.
        if (29 == variableId) {
            setProperty((Property) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProperty(@Nullable Property Property) {
        // Repeated calls before the next pass set the same bit, so they collapse into one binding
        // pass that uses the latest property.
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock lets a setProperty call made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyUnitNumber = null;
        java.lang.String propertyPlotNumber = null;
        java.lang.String propertyBuildingRegNum = null;
        Property propertyVar = mProperty;
        java.lang.String propertyUnitRegNum = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null property leaves all four strings null, so the texts are set to null
                // rather than keeping a previous property's values.
                if (propertyVar != null) {
                    // read property.unitNumber
                    propertyUnitNumber = propertyVar.getUnitNumber();
                    // read property.unitRegNum
                    propertyUnitRegNum = propertyVar.getUnitRegNum();
                    // read property.plotNumber
                    propertyPlotNumber = propertyVar.getPlotNumber();
                    // read property.buildingRegNum
                    propertyBuildingRegNum = propertyVar.getBuildingRegNum();
                }
        }
        // Same condition as the read above; the texts are written only when something is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVBuildingRegNum, propertyBuildingRegNum);
            TextViewBindingAdapter.setText(this.TVPlotNum, propertyPlotNumber);
            TextViewBindingAdapter.setText(this.TVUnitNum, propertyUnitNumber);
            TextViewBindingAdapter.setText(this.TVUnitRegNum, propertyUnitRegNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
