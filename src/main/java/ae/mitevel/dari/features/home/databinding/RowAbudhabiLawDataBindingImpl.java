/*
 * Fills the law row binding. The constructor maps three view slots, with the title text tagged at
 * slot 1 and the image id-only at slot 2, and requests a first rebind. setItem stores the item,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x4. executeBindings clears the flags
 * under the lock and, when either bit is set, copies the item's title into the title view. The
 * image view is not written here.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.AbuDhabiLawsData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowAbudhabiLawDataBindingImpl extends RowAbudhabiLawDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemIv, 2);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RowAbudhabiLawDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowAbudhabiLawDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, which the 0x5 mask in executeBindings covers.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(AbuDhabiLawsData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change, so the rebind that follows rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbuDhabiLawsData item = mItem;
        String itemTitle = null;

        // The 0x5 mask joins item change 0x1 and full rebind 0x4. For example, setting a null item
        // leaves itemTitle null, and setText then writes null text into the title view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false and stores nothing.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((AbuDhabiLawsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
