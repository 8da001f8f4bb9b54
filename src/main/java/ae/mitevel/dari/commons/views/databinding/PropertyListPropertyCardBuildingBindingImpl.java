/*
 * Fills the building property card from a Property: the address text, a usage label and a
 * pluralised unit count. setProperty and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under a lock, reads the property once,
 * and pushes text and visibility to the views. Bit 1 means the property changed and bit 2 means
 * invalidate all; the higher bits only record which side of the building use check was taken in
 * one pass.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.commons.ui.model.Property;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

public final class PropertyListPropertyCardBuildingBindingImpl extends PropertyListPropertyCardBuildingBinding {
    /**
     * Maps view ids to slots 4 to 9 of the array that mapBindings fills; slots 0 to 3 are the root
     * and the bound text views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.subInfoView, 4);
        viewsWithIds.put(R.id.TVAddressHeader, 5);
        viewsWithIds.put(R.id.ConsUnitCount, 6);
        viewsWithIds.put(R.id.Div, 7);
        viewsWithIds.put(R.id.IVShow, 8);
        viewsWithIds.put(R.id.TVViewUnits, 9);
    }

    public PropertyListPropertyCardBuildingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 through 9, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PropertyListPropertyCardBuildingBindingImpl(DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // Argument order follows the base constructor, so slot 6 becomes ConsUnitCount, 3
        // TVAddress, 1 TVUsage, 9 TVViewUnits and 2 unitCountTV.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        View Div = (View) bindings[7];
        AppCompatImageView IVShow = (AppCompatImageView) bindings[8];
        AppCompatTextView TVAddressHeader = (AppCompatTextView) bindings[5];
        ConstraintLayout subInfoView = (ConstraintLayout) bindings[4];

        this.TVAddress.setTag(null);
        this.TVUsage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitCountTV.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before a
        // property is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted and routed to setProperty; any other id returns false
        // and leaves the binding unchanged.
        if (29 == variableId) {
            setProperty((Property) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        synchronized (this) {
            // Bit 1 marks the property as changed; it is ORed in so that a pending invalidate bit
            // is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setProperty arriving during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyBuildingUse = null;
        Property property = mProperty;
        int propertyUnitCount = 0;
        java.lang.String propertyLandUseName = null;
        java.lang.String propertyFullAddress = null;
        java.lang.String unitCountTVQuantityString = null;
        boolean propertyBuildingUseNotNull = false;
        boolean propertyLandUseNameNotNull = false;
        boolean TVUsageVisible = false;
        java.lang.String TVUsageText = null;

        if ((dirtyFlags & 3L) != 0) {
            // A null property leaves building use and address null and the unit count at 0, so the
            // usage label ends up hidden.
            if (property != null) {
                // read property.buildingUse
                propertyBuildingUse = property.getBuildingUse();
                // read property.unitCount
                propertyUnitCount = property.getUnitCount();
                // read property.fullAddress
                propertyFullAddress = property.getFullAddress();
            }

            // read property.buildingUse != null
            propertyBuildingUseNotNull = (propertyBuildingUse) != null;
            // Example: a non-null building use sets bits 8 and 32, so the mask 20 (bits 4 and 16)
            // below is zero and land use is never read; a null building use sets 4 and 16 instead.
            if ((dirtyFlags & 3L) != 0) {
                if (propertyBuildingUseNotNull) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            // plural "units" text with the unit count formatted as currency
            unitCountTVQuantityString = unitCountTV.getResources().getQuantityString(R.plurals.units, propertyUnitCount,
                    DoubleExtensionsKt.formatCurrency((double) propertyUnitCount));
        }

        // the land use name is only needed when there is no building use
        if ((dirtyFlags & 20L) != 0) {
            if (property != null) {
                // read property.landUseName
                propertyLandUseName = property.getLandUseName();
            }
            // Bit 4 is set only when building use was null, so this is true only in that case and
            // only with a non-null land use name.
            propertyLandUseNameNotNull = (dirtyFlags & 4L) != 0 && (propertyLandUseName) != null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TVUsageText = propertyBuildingUseNotNull ? propertyBuildingUse : propertyLandUseName;
            // Usage shows the building use whenever it is non-null; otherwise it shows the land
            // use name, and only if that name is non-null.
            TVUsageVisible = propertyBuildingUseNotNull ? true : propertyLandUseNameNotNull;
        }

        // Views are written only when bit 1 or 2 was set; a pass with neither leaves them
        // unchanged.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(TVAddress, propertyFullAddress);
            ViewBindingsKt.setVisible(TVUsage, TVUsageVisible);
            TextViewBindingAdapter.setText(TVUsage, TVUsageText);
            TextViewBindingAdapter.setText(unitCountTV, unitCountTVQuantityString);
        }
    }
}
