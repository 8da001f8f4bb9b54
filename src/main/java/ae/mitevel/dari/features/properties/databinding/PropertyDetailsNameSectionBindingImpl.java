/*
 * Fills the name section views from a PropertyHeaderSection. setItem stores the item, sets dirty
 * bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings then takes the flags
 * under a lock, reads the item's fields and writes text and visibility into seven views. The
 * container, reference title and unit details views are only resolved by ID and are never written
 * here. All flag access is synchronized on this binding, while the item field itself is read
 * outside the lock.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.features.properties.details.models.PropertyDetails;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyDetailsNameSectionBindingImpl extends PropertyDetailsNameSectionBinding {
    /**
     * Lists only the three views found purely by ID, in slots 8 to 10. Slots 1 to 7 are views the
     * layout tags for binding, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set. The constructor's invalidateAll call then replaces this with 2
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362170, 8);
        sparseIntArray.put(2131364684, 9);
        sparseIntArray.put(2131361959, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean blocked;
        String propertyType;
        String title;
        String desc;
        boolean mortgaged;
        String propertyReference;
        boolean isOffPlan;
        // Copies the flags and clears them under the lock. A setItem arriving during the pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PropertyDetails.PropertyHeaderSection propertyHeaderSection = this.mItem;
        // Masks bit 1 (item set) and bit 2 (invalidateAll). For example, flags 2 after
        // construction give 2 & 3 = 2, so the views are written even though setItem was never
        // called.
        long itemDirty = dirtyFlags & 3;
        // When nothing is dirty, or the item is null, every local falls back to null or false. A
        // dirty pass with a null item therefore clears all four texts and hides the offer-type,
        // status and off-plan views.
        if (itemDirty == 0 || propertyHeaderSection == null) {
            blocked = false;
            propertyType = null;
            title = null;
            desc = null;
            mortgaged = false;
            propertyReference = null;
            isOffPlan = false;
        } else {
            blocked = propertyHeaderSection.getBlocked();
            propertyType = propertyHeaderSection.getPropertyType();
            mortgaged = propertyHeaderSection.getMortgaged();
            title = propertyHeaderSection.getTitle();
            desc = propertyHeaderSection.getDesc();
            propertyReference = propertyHeaderSection.getPropertyReference();
            isOffPlan = propertyHeaderSection.isOffPlan();
        }
        // Skips all view writes when neither tracked bit is set, so a rebind with no item change
        // leaves the views untouched.
        if (itemDirty != 0) {
            // Shows the offer-type view only for a mortgaged item. The status view follows
            // blocked, and the off-plan view follows isOffPlan.
            ViewBindingsKt.setVisible(this.TVOfferType, mortgaged);
            // The name view shows the item's desc, and the number view shows its title.
            TextViewBindingAdapter.setText(this.TVPropertyName, desc);
            TextViewBindingAdapter.setText(this.TVPropertyNumber, title);
            TextViewBindingAdapter.setText(this.TVPropertyRef, propertyReference);
            ViewBindingsKt.setVisible(this.TVPropertyStatus, blocked);
            TextViewBindingAdapter.setText(this.TVPropertyType, propertyType);
            ViewBindingsKt.setVisible(this.tvOffPlan, isOffPlan);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone, which the mask of 3 in executeBindings still
            // treats as a reason to rebind every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PropertyDetailsNameSectionBindingImpl(@Nullable DataBindingComponent obj, @NonNull View view) {
        // Asks for 11 slots: the root, 7 tagged views and 3 ID-only views.
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 11, null, sViewsWithIds));
    }

    private PropertyDetailsNameSectionBindingImpl(DataBindingComponent obj, View view, Object[] objArr) {
        // Slot 10 is the container, slot 8 the reference title and slot 9 the unit details view;
        // slots 1 to 7 map to the bound text views. For example, slot 3 is the offer type and slot
        // 1 the off-plan view.
        super(obj, view, (LinearLayout) objArr[10], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[1], (TextView) objArr[9]);
        // Clears the tags that let mapBindings find each bound view, including the root.
        this.TVOfferType.setTag((Object) null);
        this.TVPropertyName.setTag((Object) null);
        this.TVPropertyNumber.setTag((Object) null);
        this.TVPropertyRef.setTag((Object) null);
        this.TVPropertyStatus.setTag((Object) null);
        this.TVPropertyType.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.tvOffPlan.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding ID.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(PropertyDetails.PropertyHeaderSection propertyHeaderSection) {
        // Assigns the item before setting the dirty bit, so the pass triggered below reads the new
        // value.
        this.mItem = propertyHeaderSection;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change listeners with ID 23, then schedules the rebind.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.item and reports every other ID as unhandled. A value of the wrong type
        // for BR.item fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((PropertyDetails.PropertyHeaderSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
