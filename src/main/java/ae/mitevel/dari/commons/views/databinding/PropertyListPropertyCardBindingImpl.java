/*
 * Binds one property list card: each binding pass reads the Property item and the
 * PropertySystemType and sets the visibility of five status labels (leased, mortgaged, vacant,
 * off-plan and blocked) through ViewBindingsKt.setVisible. Setters record which input changed as
 * bits in mDirtyFlags: 0x1 is the item, 0x2 is the system type and 0x4 is a full invalidate. Each
 * setter then requests a rebind. executeBindings later snapshots and clears those bits, adds
 * derived bits for the type branch and item state, and updates only the labels whose inputs
 * changed. Every flag read and write happens inside synchronized(this), so a setter and a binding
 * pass cannot lose each other's bits.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.commons.views.button.AddRemoveCheckBoxWithState;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public class PropertyListPropertyCardBindingImpl extends PropertyListPropertyCardBinding {

    /**
     * Maps view ids to slots in the 33-entry bindings array for views that have an id but no bound
     * expression. Slots 0 to 5 are not listed here; they hold the six views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(2131363496, 7);
        sViewsWithIds.put(2131363494, 8);
        sViewsWithIds.put(2131362794, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.addRemoveCheckBox, 11);
        sViewsWithIds.put(R.id.imgPropertyType, 12);
        sViewsWithIds.put(R.id.TVTitle, 13);
        sViewsWithIds.put(R.id.TVSubTitle, 14);
        sViewsWithIds.put(R.id.TVType, 15);
        sViewsWithIds.put(2131364455, 16);
        sViewsWithIds.put(R.id.tvConstructionStatus, 17);
        sViewsWithIds.put(R.id.TVLocation, 18);
        sViewsWithIds.put(2131361855, 19);
        sViewsWithIds.put(R.id.propertyDetailsStubView, 20);
        sViewsWithIds.put(2131361842, 21);
        sViewsWithIds.put(2131361854, 22);
        sViewsWithIds.put(2131361931, 23);
        sViewsWithIds.put(2131362165, 24);
        sViewsWithIds.put(2131361888, 25);
        sViewsWithIds.put(R.id.validationErrorView, 26);
        sViewsWithIds.put(2131362852, 27);
        sViewsWithIds.put(2131362853, 28);
        sViewsWithIds.put(2131362120, 29);
        sViewsWithIds.put(R.id.LoadingView, 30);
        sViewsWithIds.put(2131361937, 31);
        sViewsWithIds.put(2131362233, 32);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public PropertyListPropertyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 33 slots indexed as in sViewsWithIds.
        // The private constructor casts each slot by position, so slot indices and casts must stay
        // in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private PropertyListPropertyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[30]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[1]
            , (AddRemoveCheckBoxWithState) bindings[11]
            , (AppCompatCheckBox) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[12]
            , (MaterialCardView) bindings[0]
            , (FrameLayout) bindings[20]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[26]
            );
        // These tags served only to locate the views during mapBindings, so they are reset to
        // null.
        this.TVLeased.setTag(null);
        this.TVMortage.setTag(null);
        this.TVVacant.setTag(null);
        this.propertyCard.setTag(null);
        this.tvBlocked.setTag(null);
        this.tvOffPlan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full invalidate (mask 0x7 in
                // executeBindings) already covers any pending per-variable bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Variable id 23 selects the item and 31 the system type; any other id returns false and
        // changes nothing.
        if (23 == variableId) {
            setItem((Property) variable);
        }
        else if (31 == variableId) {
            setPropertySystemType((PropertySystemType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(Property Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bit; executeBindings uses it to recompute blocked (mask 0x5) and
            // the other four labels (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setPropertySystemType(PropertySystemType PropertySystemType) {
        this.mPropertySystemType = PropertySystemType;
        synchronized(this) {
            // The system type bit refreshes the leased, vacant, mortgage and off-plan labels but
            // not tvBlocked, whose mask 0x5 excludes 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Property item = mItem;
        PropertySystemType propertySystemType = mPropertySystemType;

        // blocked is read only when the item changed or everything was invalidated; a null item
        // counts as not blocked.
        boolean blocked = (dirtyFlags & 0x5L) != 0 && item != null ? item.isBlocked() : false;
        boolean isTawtheeq;
        boolean isElms;
        if ((dirtyFlags & 0x7L) != 0) {
            isTawtheeq = propertySystemType == PropertySystemType.TAWTHEEQ;
            isElms = propertySystemType == PropertySystemType.ELMS;
            // These derived bits record the type branch. TAWTHEEQ adds 0x10 and 0x1000, otherwise
            // 0x8 and 0x800 are added. ELMS adds 0x40 and 0x10000, otherwise 0x20 and 0x8000 are
            // added. A null or other type takes both "otherwise" branches.
            dirtyFlags |= isTawtheeq ? 0x1010L : 0x808L;
            dirtyFlags |= isElms ? 0x10040L : 0x8020L;
        } else {
            isTawtheeq = false;
            isElms = false;
        }

        boolean offPlan = false;
        boolean leased = false;
        boolean notLeased = false;
        boolean mortgaged = false;
        // 0x11050 is the union of the TAWTHEEQ and ELMS bits, so item flags are read only for the
        // type that shows them; with a null item each one reads false.
        if ((dirtyFlags & 0x11050L) != 0) {
            offPlan = (dirtyFlags & 0x10000L) != 0 && item != null ? item.isOffPlan() : false;
            if ((dirtyFlags & 0x1010L) != 0) {
                leased = item != null ? item.isLeased() : false;
                // Vacant is the negation of leased and exists only under TAWTHEEQ; with a null
                // item, leased is false, so notLeased becomes true.
                notLeased = (dirtyFlags & 0x1000L) != 0 ? !leased : false;
            }
            mortgaged = (dirtyFlags & 0x40L) != 0 && item != null ? item.isMortgaged() : false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Leased and vacant labels apply to TAWTHEEQ properties, mortgage and off-plan labels to ELMS ones
            leased = isTawtheeq && leased;
            notLeased = isTawtheeq && notLeased;
            mortgaged = isElms && mortgaged;
            offPlan = isElms && offPlan;
            // Result bits: 0x100 means leased, 0x400 means not leased and 0x2000 means not
            // mortgaged. These bits gate the notBuilding and mortgaged-type checks below.
            dirtyFlags |= leased ? 0x100L : 0x80L;
            dirtyFlags |= mortgaged ? 0x4000L : 0x2000L;
            dirtyFlags |= notLeased ? 0x400L : 0x200L;
        } else {
            offPlan = false;
            leased = false;
            notLeased = false;
            mortgaged = false;
        }

        // notBuilding is computed only when leased or vacant is true (0x500). It is
        // !item.isBuilding(), and it is true for a null item. Example: TAWTHEEQ with a leased item
        // that is not a building sets 0x100 and makes notBuilding true, so TVLeased is shown and
        // TVVacant is hidden.
        boolean notBuilding = (dirtyFlags & 0x500L) != 0 ? !(item != null ? item.isBuilding() : false) : false;
        // When the item is not flagged mortgaged (0x2000), the mortgage label still shows if the
        // type itself is MORTGAGED. Under that type isElms is false, so this is its only route.
        boolean mortgagedType = (dirtyFlags & 0x2000L) != 0 && propertySystemType == PropertySystemType.MORTGAGED;

        // These four labels depend on both inputs, so any of the bits 0x1, 0x2 or 0x4 refreshes
        // them.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisible(this.TVLeased, leased && notBuilding);
            ViewBindingsKt.setVisible(this.TVMortage, mortgaged || mortgagedType);
            ViewBindingsKt.setVisible(this.TVVacant, notLeased && notBuilding);
            ViewBindingsKt.setVisible(this.tvOffPlan, offPlan);
        }
        // tvBlocked depends on the item alone, so a system type change leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setVisible(this.tvBlocked, blocked);
        }
    }
}
