/*
 * Binds a Service to the sub-services row by writing its description and name into the description
 * and title views. The constructor maps nine view slots, tags the root with this binding and marks
 * a full rebind. setItem sets bit 0x1 and schedules a rebind. executeBindings takes and clears
 * mDirtyFlags under the lock, then, when any bit is set, reads both strings from the item and
 * applies them together.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Service;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowServicesSubBindingImpl extends RowServicesSubBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are their slots 3 to 8 in the bindings array; slots 1 and 2
        // are the title and the description.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363650, 3);
        sViewsWithIds.put(2131364668, 4);
        sViewsWithIds.put(2131363649, 5);
        sViewsWithIds.put(2131364670, 6);
        sViewsWithIds.put(R.id.TVType, 7);
        sViewsWithIds.put(2131362104, 8);
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;

    public RowServicesSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RowServicesSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.TVDesc.setTag(null);
        this.TVTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ae.mitevel.dari.commons.ui.R.id.dataBinding, this);
        // Starts the flags at 0x2 so the first pass writes both texts even before an item arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 23: id of the "item" variable
            if (23 == variableId) {
                setItem((Service) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable Service Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setItem racing with this pass raises a new bit that a
        // later pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemServiceDesc = null;
        String itemServiceName = null;
        Service item = mItem;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so both views are written; with
        // no item yet, both strings are null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.serviceDescription
                    itemServiceDesc = item.getServiceDescription();
                    // read item.serviceName
                    itemServiceName = item.getServiceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set in the same pass from the single local copy of mItem, so the
            // description and the title always describe the same item.
            TextViewBindingAdapter.setText(this.TVDesc, itemServiceDesc);
            TextViewBindingAdapter.setText(this.TVTitle, itemServiceName);
        }
    }
}
