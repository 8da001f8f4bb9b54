/*
 * Binds the redirect error layout, which declares no variables and no binding expressions. The
 * constructor maps the views into a five-slot array, passes the button, message and toolbar to the
 * base class and registers the binding on the root view. The dirty-flag steps still run, but
 * executeBindings only clears the flags, so a rebind updates nothing.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentRedirectErrorBindingImpl extends FragmentRedirectErrorBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by view id. Slot 0 is the root, whose layout tag the constructor
        // clears. Slot 2 is located but not passed to the base class.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363737, 2);
        sViewsWithIds.put(R.id.TVMessage, 3);
        sViewsWithIds.put(R.id.BtnSubmit, 4);
    }

    public FragmentRedirectErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentRedirectErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * A full rebind sets only bit 0x1, which keeps hasPendingBindings true until executeBindings
     * runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind is just clearing the dirty bits under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
