/*
 * Binds a Property to a building card. setProperty stores the object, sets a dirty bit and
 * requests a rebind, and executeBindings later reads the building use and the owned-unit count to
 * fill the views. Bit 1 of mDirtyFlags means the property changed and bit 2 means everything is
 * invalid, and either one triggers a refresh of all four outputs. The usage label and the units
 * circle show only when a building use exists, while the count text is always set.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.commons.ui.model.Property;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyListPropertyCardBuildingBindingImpl extends PropertyListPropertyCardBuildingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only one view is mapped by id, to slot 4; the root and the three named views are found
        // by their binding tags.
        sparseIntArray.put(2131364455, 4);
    }

    public PropertyListPropertyCardBuildingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private PropertyListPropertyCardBuildingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], (ImageView) bindings[2], (AppCompatTextView) bindings[3]);
        // All bits start set, then invalidateAll just below replaces them with bit 2.
        this.mDirtyFlags = -1L;
        this.TVUsage.setTag(null);
        this.imgUnitsCircle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitCountTV.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String unitCountText;
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a setProperty arriving during this
        // pass sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean hasUsage = false;
        Property property = this.mProperty;
        String buildingUse = null;
        if ((dirtyFlags & 3) != 0) {
            int customerOwnedUnitsCount = 0;
            // A null property leaves buildingUse null and the count at zero, so the usage views
            // are hidden and the count text uses the plural text for zero.
            if (property != null) {
                buildingUse = property.getBuildingUse();
                customerOwnedUnitsCount = property.getCustomerOwnedUnitsCount();
            }
            if (buildingUse != null) {
                hasUsage = true;
            }
            AppCompatTextView unitCountView = this.unitCountTV;
            String formattedCount = DoubleExtensionsKt.formatCurrency(Double.valueOf(customerOwnedUnitsCount));
            // The count selects the plural form and its formatted copy fills the placeholder; for
            // example 3 owned units picks the form for 3 and passes formatCurrency(3.0) as the
            // argument.
            unitCountText = unitCountView.getResources().getQuantityString(R.plurals.pins_owned_units_count, customerOwnedUnitsCount, formattedCount);
        } else {
            unitCountText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The usage label and the units circle share hasUsage, so both appear or vanish
            // together.
            ViewBindingsKt.setVisible(this.TVUsage, hasUsage);
            TextViewBindingAdapter.setText(this.TVUsage, buildingUse);
            ViewBindingsKt.setVisible(this.imgUnitsCircle, hasUsage);
            TextViewBindingAdapter.setText(this.unitCountTV, unitCountText);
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

    @Override // ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardBuildingBinding
    public final void setProperty(Property property) {
        this.mProperty = property;
        synchronized (this) {
            // Bit 1 only records that the property changed; the views update when the library
            // later calls executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 29 is the same id that setProperty reports through notifyPropertyChanged;
        // any other id is declined with false.
        if (29 == variableId) {
            setProperty((Property) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
