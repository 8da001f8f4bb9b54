/*
 * Renders a HomeDirectory item into the directory row by copying its title and description into
 * two text views. setItem and invalidateAll record a dirty bit under the object lock and request a
 * rebind. executeBindings, run later by the data binding framework, takes and clears those bits in
 * one locked step and updates the views only if one of them is set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.HomeDirectory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RowHomeDirectoryBindingImpl extends RowHomeDirectoryBinding {
    /**
     * Supplies the image view ids so that mapBindings puts them in slots 3 and 4; slots 0 to 2 are
     * filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a new item and value 2 a full invalidation; executeBindings tests both
     * with the mask 3.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.IVBG, 3);
        sparseIntArray.put(R.id.IVImg, 4);
    }

    public RowHomeDirectoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowHomeDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.TVDesc.setTag(null);
        this.TVTitle.setTag(null);
        this.parentView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the texts are set even if setItem is never called; with a
        // null item both are set to null.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id setItem reports through
        // notifyPropertyChanged; any other id returns false.
        if (23 == variableId) {
            setItem((HomeDirectory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // ae.mitevel.dari.commons.views.databinding.RowHomeDirectoryBinding
    public final void setItem(HomeDirectory Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        String itemTitle;
        String itemDesc;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeDirectory Item = this.mItem;
        long j = 3;
        String str = null;
        // Example: after construction the flags are 2, and a setItem makes them 3. Both are
        // nonzero under the mask, so the texts refresh, while a later pass with flags 0 changes
        // nothing.
        if ((j & dirtyFlags) != 0) {
            if (Item != null) {
                itemTitle = Item.getTitle();
                itemDesc = Item.getDesc();
            } else {
                itemTitle = null;
                itemDesc = null;
            }
            str = itemTitle;
        } else {
            itemDesc = null;
        }
        if ((j & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.TVDesc, itemDesc);
            TextViewBindingAdapter.setText(this.TVTitle, str);
        }
    }
}
