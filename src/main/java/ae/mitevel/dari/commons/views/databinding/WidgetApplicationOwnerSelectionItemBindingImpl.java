/*
 * Implements the owner-selection item binding by mapping the layout's tagged views into an array
 * and handing them to the abstract base class. sViewsWithIds gives each view ID a slot index,
 * mapBindings fills a six-slot array with slot 0 as the root, and the private constructor casts
 * each slot to its field type. mDirtyFlags tracks pending work under this object's lock:
 * invalidateAll sets a bit and asks for a rebind, hasPendingBindings reports any set bit, and
 * executeBindings clears them. Because the layout declares no variables, binding does nothing
 * beyond clearing the flags.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class WidgetApplicationOwnerSelectionItemBindingImpl extends WidgetApplicationOwnerSelectionItemBinding {

    /**
     * Maps each view ID to its slot in the bindings array; for example R.id.nameTV goes to slot 4,
     * which the constructor casts to AppCompatTextView for nameTV.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.avatarIMG, 2);
        sViewsWithIds.put(R.id.ownerIndexTV, 3);
        sViewsWithIds.put(R.id.nameTV, 4);
        sViewsWithIds.put(R.id.extraInfoRV, 5);
    }

    public WidgetApplicationOwnerSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: slot 0 for the root and slots 1 to 5 for the IDs listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WidgetApplicationOwnerSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatCheckBox) bindings[1]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from the root, so the view no longer carries it
        // once it is bound.
        this.root.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Instance field initializers run after super returns, so mDirtyFlags first holds
                // all ones and is set to 1 here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound here, so all this needs to do is clear the flags, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Guarded by synchronized(this) in every method that reads or writes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
