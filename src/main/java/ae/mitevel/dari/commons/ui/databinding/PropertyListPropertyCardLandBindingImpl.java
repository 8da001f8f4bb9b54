/*
 * Binds a Property to a land card. setProperty stores the object and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings turns either bit into new text for the area and ownership
 * labels. During that pass it adds local-only bits, 4 or 8 for whether an area exists and 16 or 32
 * for whether the ownership percentage is positive, and uses them to pick which strings to build.
 * The area shows a formatted square-metre text or a dash, and the ownership label is visible only
 * with a positive percentage and a known type.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.commons.ui.model.Property;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyListPropertyCardLandBindingImpl extends PropertyListPropertyCardLandBinding {
    public long mDirtyFlags;

    public PropertyListPropertyCardLandBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // No id map is passed, so all three slots, the root included, are filled from binding
        // tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private PropertyListPropertyCardLandBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.TVOwnership.setTag(null);
        this.subInfoView2.setTag(null);
        this.tvArea.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String ownershipType;
        Double area;
        boolean hasArea;
        boolean hasPercentage;
        String ownershipText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Property property = this.mProperty;
        // A null property yields percentage 0, a null type and a null area, which ends in a dash
        // for the area and a hidden ownership label.
        if ((3 & dirtyFlags) != 0) {
            double ownerShipPercentage;
            if (property != null) {
                ownershipType = property.getOwnershipType();
                area = property.getArea();
                ownerShipPercentage = property.getOwnerShipPercentage();
            } else {
                ownerShipPercentage = 0.0d;
                ownershipType = null;
                area = null;
            }
            hasArea = area != null;
            String formattedPercentage = DoubleExtensionsKt.formatCurrency(ownerShipPercentage);
            hasPercentage = ownerShipPercentage > 0.0d;
            if ((dirtyFlags & 3) != 0) {
                // Bit 8 means an area exists and bit 4 that it does not; only the local dirtyFlags
                // receives these, never the field.
                dirtyFlags |= hasArea ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasPercentage ? 32L : 16L;
            }
            // This text is built on every refresh, even when the label will be hidden.
            ownershipText = this.TVOwnership.getResources().getString(R.string.pins_land_ownership_format, formattedPercentage, ownershipType);
        } else {
            hasArea = false;
            ownershipText = null;
            hasPercentage = false;
            ownershipType = null;
            area = null;
        }
        // For example, percentage 50.0 with a type set gives bit 32 and a visible label, while
        // percentage 0 gives bit 16 and keeps the label hidden even with a type.
        boolean showOwnership = (32 & dirtyFlags) != 0 && ownershipType != null;
        // The square-metre string is formatted only when bit 8 shows a non-null area; for example
        // area 120.0 is passed to sq_m, and with no area the text falls back to a dash below.
        String areaText = (8 & dirtyFlags) != 0 ? this.tvArea.getResources().getString(R.string.sq_m, area) : null;
        String areaValue;
        if ((3 & dirtyFlags) != 0) {
            areaValue = hasArea ? areaText : "-";
            if (!hasPercentage) {
                showOwnership = false;
            }
        } else {
            areaValue = null;
            showOwnership = false;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.setVisible(this.TVOwnership, showOwnership);
            // The ownership text is written even when the label is hidden, so it is already
            // current when the label appears.
            TextViewBindingAdapter.setText(this.TVOwnership, ownershipText);
            TextViewBindingAdapter.setText(this.tvArea, areaValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardLandBinding
    public final void setProperty(Property property) {
        this.mProperty = property;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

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
