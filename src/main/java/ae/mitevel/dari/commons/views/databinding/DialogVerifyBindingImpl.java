/*
 * Binds the verify dialog's description text. setDesc stores the string, marks bit 0x1 and
 * requests a rebind. executeBindings writes the string into descTV whenever that bit or the
 * full-rebind bit 0x4 is pending. The constructor maps three view slots and calls invalidateAll,
 * so the first pass always sets the text, even when it is null.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogVerifyBindingImpl extends DialogVerifyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is found by this id. Slot 0 is the root and slot 1 is descTV; the constructor
        // clears the tags of both.
        sViewsWithIds.put(2131361918, 2);
    }

    // flag 0 (0x1L): desc, flag 2 (0x4L): full rebind
    public long mDirtyFlags = -1;

    public DialogVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, descTV and the view looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            );
        // The mapped views have their tags cleared once they are assigned.
        this.descTV.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first pass, so descTV is bound even if setDesc is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, which is harmless because 0x4 alone also passes
                // the 0x5 test in executeBindings.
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
    public final void setViewModel() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the desc variable id, the same one setDesc passes to notifyPropertyChanged. Any
        // other id returns false. A value that is not a String fails the cast.
        if (10 == variableId) {
            setDesc((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setDesc(@Nullable String Desc) {
        // The field is written before the bit is set, so the next pass reads the new text.
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Snapshotting and clearing under the lock keeps bits set by later setDesc calls for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String desc = mDesc;
        // Mask 0x5 covers the desc bit and the full-rebind bit. After only setDesc the flags are
        // 0x1, and 0x1 & 0x5 is nonzero, so the text is written. After invalidateAll the flags are
        // 0x4, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descTV, desc);
        }
    }
}
