/*
 * Fills the main services row from a Service by writing only its service name into the title; the
 * image, count and description views are mapped and exposed but not written here. Construction
 * maps seven view slots, tags the root with this binding and marks a full rebind. setItem records
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock before
 * pushing the title text, so a change made between passes is not lost.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowServicesMainBindingImpl extends RowServicesMainBinding {

    /**
     * Keys are view ids and values are slots in the bindings array; slots 3, 4 and 6 become IVImg,
     * TVCount and TVDesc.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362798, 2);
        sViewsWithIds.put(ae.mitevel.dari.features.services.R.id.IVImg, 3);
        sViewsWithIds.put(ae.mitevel.dari.features.services.R.id.TVCount, 4);
        sViewsWithIds.put(2131362974, 5);
        sViewsWithIds.put(ae.mitevel.dari.features.services.R.id.TVDesc, 6);
    }
    // bit 0 (0x1L): item changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;

    public RowServicesMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: 0 is the root, 1 is the title, and the rest come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RowServicesMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            );
        this.TVTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so code that holds only the
        // root view can retrieve it.
        root.setTag(ae.mitevel.dari.commons.ui.R.id.dataBinding, this);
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
        // Notifies listeners of property 23, the item, before the rebind is requested.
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
        // The snapshot is taken and cleared under the same lock that setItem uses, so a bit set
        // during this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemServiceName = null;
        Service item = mItem;

        // Example: a setItem after a finished pass leaves the flags at 0x1, and 0x1 & 0x3 = 0x1,
        // so the name is read. With a null item the name stays null, and null is handed to the
        // adapter.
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
