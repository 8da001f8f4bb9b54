/*
 * Copies a ContactItem's name, eid, nationality and enabled flag into a row's views. setItem and
 * setVariable store the item and set a dirty bit, requestRebind schedules a pass, and
 * executeBindings later takes and clears the bits under the object lock before reading the item.
 * The constructor marks the binding invalid, so the first pass fills the views even when no item
 * has been set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.selectprimarycontact.ContactItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterPrimaryContactSelectionItemBindingImpl extends AdapterPrimaryContactSelectionItemBinding {

    /**
     * Maps view ids to slots 5 through 11 of the bindings array; slots 0 to 4 are the views handed
     * to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362874, 5);
        sViewsWithIds.put(2131362512, 6);
        sViewsWithIds.put(2131361854, 7);
        sViewsWithIds.put(2131362806, 8);
        sViewsWithIds.put(2131362076, 9);
        sViewsWithIds.put(2131362807, 10);
        sViewsWithIds.put(2131362135, 11);
    }

    public AdapterPrimaryContactSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AdapterPrimaryContactSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears each bound view's tag once mapBindings has placed that view in its slot.
        this.TVNationality.setTag(null);
        this.card.setTag(null);
        this.nameTV.setTag(null);
        this.radio.setTag(null);
        this.tvEmiratesId.setTag(null);
        // tags the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Sets the 0x2 flag, so the first executeBindings passes the 0x3 mask even though mItem is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending item bit; 0x2 alone still
                // satisfies the 0x3 mask, so the rebind still refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set or invalidate until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (23 == variableId) {
            setItem((ContactItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ContactItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing the bit keeps any invalidate that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a setItem that arrives during the
            // pass marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ContactItem item = mItem;
        java.lang.String itemEid = null;
        java.lang.String itemNationality = null;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four values keep their defaults: the three texts become
                // null and the radio is disabled.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.isEnabled
                    itemEnabled = item.isEnabled;
                    // read item.eid
                    itemEid = item.eid;
                    // read item.nationality
                    itemNationality = item.nationality;
                }
        }
        // The same mask governs every view, so all four update together; for example, flags 0x2
        // with no item clear the texts and disable the radio.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVNationality, itemNationality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, itemName);
            this.radio.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmiratesId, itemEid);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
