/*
 * Binds a card list item holding contract number, first party and second party text views, but
 * declares no variables or expressions, so nothing here writes to those texts. The constructor
 * maps nine slots, tags the root and requests one rebind, whose executeBindings only clears the
 * flags. Every variable id is refused and no field change marks anything dirty.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class SubPmaItemBindingImpl extends SubPmaItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root card; slots 1 to 8 are found by view id, and only 2, 5 and 6 reach
        // the base class.
        sViewsWithIds.put(2131361936, 1);
        sViewsWithIds.put(R.id.contractNumberTV, 2);
        sViewsWithIds.put(2131363132, 3);
        sViewsWithIds.put(2131364269, 4);
        sViewsWithIds.put(R.id.firstPartyTV, 5);
        sViewsWithIds.put(R.id.secondPartyTV, 6);
        sViewsWithIds.put(2131362715, 7);
        sViewsWithIds.put(2131362714, 8);
    }
    public long mDirtyFlags = -1L;

    public SubPmaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once to fill nine slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SubPmaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
