/*
 * Shows one PropertyEntity's building registration number, unit number and unit registration
 * number in a row. setPropertyEntity stores the entity and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, and either bit makes it
 * read the three values from the entity and push them into the text views. A null entity writes
 * null to all three, and the dropdown is exposed only as a field, not bound here.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemOnwaniAddressBindingImpl extends ItemOnwaniAddressBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 10 hold views found by fixed numeric ids and are not passed to the base
        // class; slot 11 is the dropdown.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362652, 4);
        sViewsWithIds.put(2131364715, 5);
        sViewsWithIds.put(2131364692, 6);
        sViewsWithIds.put(2131363133, 7);
        sViewsWithIds.put(2131364687, 8);
        sViewsWithIds.put(2131364270, 9);
        sViewsWithIds.put(2131363015, 10);
        sViewsWithIds.put(R.id.onwaniAddressDropDownView, 11);
    }

    public long mDirtyFlags = -1;

    public ItemOnwaniAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemOnwaniAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the building number, 3 the unit number and 2 the unit registration number,
        // matching the base constructor's parameter order.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.buildingRegNoValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.unitNoValue.setTag(null);
        this.unitRegNumberValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the text views to be written even when no entity was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setPropertyEntity((ae.mitevel.dari.core.local.entity.property.PropertyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyEntity(@Nullable ae.mitevel.dari.core.local.entity.property.PropertyEntity PropertyEntity) {
        this.mPropertyEntity = PropertyEntity;
        synchronized(this) {
            // ORing keeps a pending full invalidation, so flags of 2 become 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null so that a null entity clears the text views instead of
        // keeping text from an earlier entity.
        java.lang.String propertyEntityUnitRegNum = null;
        // Reading the field once keeps all three values from the same entity even if
        // setPropertyEntity runs on another thread meanwhile.
        ae.mitevel.dari.core.local.entity.property.PropertyEntity propertyEntity = mPropertyEntity;
        java.lang.String propertyEntityBuildingRegNum = null;
        java.lang.String propertyEntityUnitNumber = null;

        // Mask 0x3 covers both a new entity and a full invalidation: flags of 1 from
        // setPropertyEntity or 2 from invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (propertyEntity != null) {
                    // read propertyEntity.unitRegNum
                    propertyEntityUnitRegNum = propertyEntity.getUnitRegNum();
                    // read propertyEntity.buildingRegNum
                    propertyEntityBuildingRegNum = propertyEntity.getBuildingRegNum();
                    // read propertyEntity.unitNumber
                    propertyEntityUnitNumber = propertyEntity.getUnitNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingRegNoValue, propertyEntityBuildingRegNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitNoValue, propertyEntityUnitNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitRegNumberValue, propertyEntityUnitRegNum);
        }
    }
}
