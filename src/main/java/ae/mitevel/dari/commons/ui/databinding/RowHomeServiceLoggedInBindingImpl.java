/*
 * Binds a Service item to a row layout: setItem stores the item, marks it dirty and requests a
 * rebind, and executeBindings later copies the item's service name into tvTitle. mDirtyFlags is
 * shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and each of them
 * reads or writes it under the object's lock. The constructor maps the layout into three slots and
 * hands the image and title to the base class. It then calls invalidateAll, so the first binding
 * pass always writes the title.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Service;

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

public class RowHomeServiceLoggedInBindingImpl extends RowHomeServiceLoggedInBinding {

    /**
     * Maps the image view's id to slot 2 of the array that mapBindings fills; slot 0 is the root
     * and slot 1 the title.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.IVImg, 2);
    }
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public RowHomeServiceLoggedInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RowHomeServiceLoggedInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched back
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    public final void setItem(@Nullable Service Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setItem that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String itemServiceName = mItem != null ? mItem.getServiceName() : null;

        // 0x3 covers both flags: after setItem on a clean binding the flags are 0x1, and 0x1 & 0x3
        // = 1, so the title is written; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemServiceName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23, the id setItem notifies, is accepted; any other id returns false
        // and leaves the item untouched.
        if (23 == variableId) {
            setItem((Service) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
