/*
 * Binds a Service to a row layout by writing its service name into the title text view, which is
 * the only view this binding updates. The constructor maps the inflated views into slots, tags the
 * root with this binding and marks a full rebind. After that, setItem or setVariable records a
 * change in mDirtyFlags and schedules a rebind, and executeBindings later consumes the flags and
 * pushes the text. mDirtyFlags is shared between those callers and the binding pass, and it is
 * read and written only under the instance lock.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowHorizontalServicesBindingImpl extends RowHorizontalServicesBinding {

    /**
     * Maps view ids to their slot in the array that mapBindings fills; slot 3 becomes the View
     * argument passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362793, 2);
        sViewsWithIds.put(2131362863, 3);
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;

    public RowHorizontalServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is the title, and 2 and 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RowHorizontalServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            );
        this.TVTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ae.mitevel.dari.commons.ui.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first binding pass fills the title even before any item
        // is set.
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
        // Taking a snapshot and clearing it under the lock means a setItem that lands during this
        // pass sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemServiceName = null;
        // With a null item the name stays null, and that null is what the title receives.
        Service item = mItem;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and after a later
        // setItem they are 0x1; either gives a non-zero result, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.serviceName
                    itemServiceName = item.getServiceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVTitle, itemServiceName);
        }
    }
}
