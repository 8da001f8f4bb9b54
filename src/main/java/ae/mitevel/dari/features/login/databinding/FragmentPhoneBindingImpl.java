/*
 * Binds the phone-entry layout. The public constructor maps the inflated view tree into a
 * five-slot array and hands the next button, phone input and toolbar to the parent binding. The
 * layout has no variables and no observed fields, so the only binding work is one pass that sets
 * the phone input's hint and title from string resources. invalidateAll marks that pass dirty and
 * schedules it. executeBindings takes and clears the flags under the lock before applying them,
 * and hasPendingBindings reports whether the pass is still due.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding  {

    /**
     * Maps layout ids to slots in the bindings array. The root is in slot 0 and the phone input,
     * found through its binding tag, is in slot 1, so this map lists only slots 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.BtnNext, 4);
    }
    // Represents, by index, the active fields as being dirty/changed.
    // Each index represents a single candidate change.
    public long mDirtyFlags = -1;
    @SuppressWarnings("PMD.NPathComplexity")
    public FragmentPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
            , null, sViewsWithIds));
    }
    private FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (InputFieldWithStates) bindings[1]
            , (Toolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneInput.setTag(null);
        // Registers this object on the root view so the root can be traced back to its binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void executeBindings() {

        // The flags are copied and reset under the lock, so a rebind requested while the setters
        // run sets fresh bits for a later pass. After construction the copy is 0x1, so the hint
        // and title are set once; later passes that see 0 skip them.
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.phoneInput.setHint(this.phoneInput.getResources().getString(R.string.login_phone_hint));
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.phoneInput.setTitle(this.phoneInput.getResources().getString(R.string.login_phone_title));
        }
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses, and executeBindings tests only this
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
