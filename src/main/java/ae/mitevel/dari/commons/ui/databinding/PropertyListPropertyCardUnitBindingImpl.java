/*
 * Binds a Property to a unit card. setProperty stores the object, sets bit 1 and requests a
 * rebind, and executeBindings then writes the area and unit-use text. invalidateAll sets bit 4,
 * and the refresh runs when either bit 1 or bit 4 is set, tested with mask 5. Only tvArea and
 * tvUnitUse receive values here, and the area shows a square-metre string or a dash.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyListPropertyCardUnitBindingImpl extends PropertyListPropertyCardUnitBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Eight of the eleven slots are filled by id lookup; only the root, tvArea and tvUnitUse
        // come from binding tags.
        sparseIntArray.put(R.id.pins_id_property_card_unit_3, 3);
        sparseIntArray.put(R.id.residentialDetailsBedroomsGroup, 4);
        sparseIntArray.put(R.id.residentialDetailsBathroomGroup, 5);
        sparseIntArray.put(R.id.tvBedRooms, 6);
        sparseIntArray.put(R.id.imgBathRoomsCircle, 7);
        sparseIntArray.put(R.id.tvBathRooms, 8);
        sparseIntArray.put(R.id.pins_id_property_card_unit_9, 9);
        sparseIntArray.put(R.id.commercialDetailsGroup, 10);
    }

    public PropertyListPropertyCardUnitBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private PropertyListPropertyCardUnitBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots map to arguments out of numeric order to match the base constructor's parameters;
        // for example slot 10 goes to commercialDetailsGroup and slot 1 goes to tvArea.
        super(dataBindingComponent, view, (Group) bindings[10], (ImageView) bindings[7], (Group) bindings[5], (Group) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        // All bits start set, and invalidateAll below replaces them with bit 4.
        this.mDirtyFlags = -1L;
        this.subInfoView2.setTag(null);
        this.tvArea.setTag(null);
        this.tvUnitUse.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String unitUse;
        Double area;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Property property = this.mProperty;
        boolean hasArea = false;
        // A null property leaves both values null, so the area shows a dash and the unit-use text
        // is cleared.
        if ((dirtyFlags & 5) != 0) {
            if (property != null) {
                unitUse = property.getUnitUse();
                area = property.getArea();
            } else {
                unitUse = null;
                area = null;
            }
            if (area != null) {
                hasArea = true;
            }
            if ((dirtyFlags & 5) != 0) {
                // Bit 16 records that an area exists and bit 8 that it does not; they live only in
                // this local copy.
                dirtyFlags |= hasArea ? 16L : 8L;
            }
        } else {
            unitUse = null;
            area = null;
        }
        // For example, area 85.0 sets bit 16 and is passed to the sq_m string, while a null area
        // skips formatting and leads to a dash below.
        String areaText = (16 & dirtyFlags) != 0 ? this.tvArea.getResources().getString(R.string.sq_m, area) : null;
        String areaValue = null;
        if ((5 & dirtyFlags) != 0) {
            areaValue = hasArea ? areaText : "-";
        }
        if ((dirtyFlags & 5) != 0) {
            // Both texts are written together whenever a refresh runs, even if only one input
            // changed.
            TextViewBindingAdapter.setText(this.tvArea, areaValue);
            TextViewBindingAdapter.setText(this.tvUnitUse, unitUse);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardUnitBinding
    public final void setProperty(Property property) {
        this.mProperty = property;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 29 that setVariable routes to this method.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override // ae.mitevel.dari.commons.ui.databinding.PropertyListPropertyCardUnitBinding
    public final void setPropertySystemType(PropertySystemType propertySystemType) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 goes to setProperty and 31 to setPropertySystemType; any other id returns false so
        // the caller knows it was not handled.
        if (29 == variableId) {
            setProperty((Property) variable);
        } else if (31 == variableId) {
            setPropertySystemType((PropertySystemType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
