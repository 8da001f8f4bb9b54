/*
 * Binds a HomeDirectory item to a row's title and description text views. setItem stores the item,
 * sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings reads and
 * clears the flags under the lock and rewrites both texts when either bit was set.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;
import ae.mitevel.dari.commons.ui.model.HomeDirectory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowHomeDirectoryBindingImpl extends RowHomeDirectoryBinding {
    /**
     * Gives the two image views, which carry no binding tags, slots 3 and 4 in the 5-entry array
     * from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iVBG, 3);
        sparseIntArray.put(R.id.IV_img, 4);
    }

    public RowHomeDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the five-slot view array in one pass over root: tagged views take their tag slot
        // and listed ids take the slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private RowHomeDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout passed as parentView, slot 1 the title and slot 2 the
        // description; clearing their tags removes the markers mapBindings matched on.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.TVDesc.setTag((Object) null);
        this.TVTitle.setTag((Object) null);
        this.parentView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Example: after setItem the flags are 1, so 1 & 3 = 1 and both texts are set; after
     * invalidateAll they are 2, and 2 & 3 = 2 gives the same result. A null item sets both texts
     * to null.
     */
    @Override
    public final void executeBindings() {
        String desc;
        long mDirtyFlags2;
        String title;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeDirectory homeDirectory = this.mItem;
        long j = mDirtyFlags2 & 3;
        if (j != 0) {
            if (homeDirectory != null) {
                title = homeDirectory.getTitle();
                desc = homeDirectory.getDesc();
            } else {
                title = null;
                desc = null;
            }
            if (j != 0) {
                TextViewBindingAdapter.setText(this.TVDesc, desc);
                TextViewBindingAdapter.setText(this.TVTitle, title);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Bit 2 marks a full refresh, and the constructor relies on this call so the first pass binds
     * even before setItem.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Stores the item before raising bit 1 so the requested rebind reads it; 23 is the id that
     * setVariable maps to this setter.
     */
    @Override
    public final void setItem(HomeDirectory aItem) {
        this.mItem = aItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Accepts only id 23. A non-null value that is not a HomeDirectory makes the cast throw
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setItem((HomeDirectory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
