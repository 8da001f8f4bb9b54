/*
 * Shows a Service item's service name in the logged-in service row. setItem stores the item, sets
 * a dirty bit under the object lock and asks for a rebind. executeBindings later swaps the bits
 * for zero and, if the item bit or the full-invalidate bit was set, writes the name into a text
 * view held privately here. The image view is only located and passed to the base class.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Service;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RowHomeServiceLoggedInBindingImpl extends RowHomeServiceLoggedInBinding {
    /**
     * Gives mapBindings the image view's id so it lands in slot 2; slots 0 and 1 are the root
     * ConstraintLayout and the name text view, found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept here rather than in the base class, so only executeBindings writes to it.
     */
    private final AppCompatTextView serviceNameView;

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.IVImg, 2);
    }

    public RowHomeServiceLoggedInBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowHomeServiceLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.serviceNameView = appCompatTextView;
        appCompatTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidate bit, distinct from the item bit 1 that setItem adds.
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
        // Any variable id other than 23 is refused with false; 23 is also the id setItem passes to
        // notifyPropertyChanged.
        if (23 == variableId) {
            setItem((Service) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // ae.mitevel.dari.commons.views.databinding.RowHomeServiceLoggedInBinding
    public final void setItem(Service Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        String itemServiceName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Service Item = this.mItem;
        // Example: the first pass after construction sees 2, and a pass after setItem sees 3.
        // Either way j is nonzero, and a null item sets the text to null.
        long j = 3 & dirtyFlags;
        String itemServiceName2 = null;
        if (j != 0) {
            if (Item != null) {
                itemServiceName = Item.getServiceName();
            } else {
                itemServiceName = null;
            }
            itemServiceName2 = itemServiceName;
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.serviceNameView, itemServiceName2);
        }
    }
}
