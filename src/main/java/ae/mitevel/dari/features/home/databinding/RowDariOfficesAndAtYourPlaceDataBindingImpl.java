/*
 * Fills the offices row binding. The constructor maps five slots, with the title, description and
 * button tagged at 1 to 3 and the image id-only at slot 4, and requests a first rebind. setItem
 * stores the item, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x4. executeBindings
 * clears the flags under the lock and, when either bit is set, copies the item's title,
 * description and button text into the three views. The image view is not written here.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.DariOfficesAndAtYourPlaceData;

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

import com.google.android.material.button.MaterialButton;

public class RowDariOfficesAndAtYourPlaceDataBindingImpl extends RowDariOfficesAndAtYourPlaceDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The background image is the one id-only view and is not touched after mapping.
        sViewsWithIds.put(R.id.bgIv, 4);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RowDariOfficesAndAtYourPlaceDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowDariOfficesAndAtYourPlaceDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as image 4, button 3, description 2 and title 1.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.btn.setTag(null);
        this.descTv.setTag(null);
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
    public final void setItem(DariOfficesAndAtYourPlaceData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change, so the rebind that follows rewrites all three
            // texts.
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
        DariOfficesAndAtYourPlaceData item = mItem;
        String itemButtonText = null;
        String itemDesc = null;
        String itemTitle = null;

        // The three getters are read together, so all three texts always come from the same item.
        // With a null item, all three stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemDesc = item.getDesc();
                    itemButtonText = item.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views are written under the same mask. A null item therefore clears the
            // button, description and title text at once.
            TextViewBindingAdapter.setText(this.btn, itemButtonText);
            TextViewBindingAdapter.setText(this.descTv, itemDesc);
            TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false and stores nothing.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((DariOfficesAndAtYourPlaceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
