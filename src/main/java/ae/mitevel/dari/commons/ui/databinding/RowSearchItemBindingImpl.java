/*
 * Binds a String item to the search row: setItem stores the text, sets bit 0x1 of mDirtyFlags and
 * requests a rebind, and executeBindings writes the stored text into TVSearchResult. Every method
 * that touches the flags does so under the object's lock. The constructor maps three views: the
 * root at slot 0, the text at slot 1 and the radio button at slot 2 from sViewsWithIds. It passes
 * the text and radio button to the base, tags the root with this binding and calls invalidateAll,
 * so the first pass writes the text.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowSearchItemBindingImpl extends RowSearchItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioButton, 2);
    }
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public RowSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RowSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]
            , (AppCompatRadioButton) bindings[2]
            );
        this.TVSearchResult.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
                // Replaces the flags instead of ORing them, since 0x2 alone already forces every
                // write in executeBindings.
                mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    public final void setItem(@Nullable String Item) {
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
            // Snapshot and clear under the lock, so bits set by a concurrent setItem survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemString = mItem;

        // For example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2, so the text is written
        // even when mItem is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVSearchResult, itemString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 23; any other id returns false without changing the item.
        if (23 == variableId) {
            setItem((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
