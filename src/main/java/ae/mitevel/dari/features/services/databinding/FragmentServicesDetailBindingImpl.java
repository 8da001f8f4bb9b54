/*
 * Binds the service detail layout. The static map places ten views in a bindings array. The
 * constructor passes five of them to the base class, wrapping the back-button view in its own
 * binding. No expressions are evaluated: invalidateAll sets one dirty bit and executeBindings only
 * clears it.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.databinding.BackButtonBinding;
import ae.mitevel.dari.features.services.details.ServicesDetailsViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentServicesDetailBindingImpl extends FragmentServicesDetailBinding {

    /**
     * Slots 2 to 9 are keyed by view ID. Slots 3 and 4 use numeric resource IDs directly and are
     * not kept in any field; slot 6, the toolbar, is also mapped but unused.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(2131362478, 3);
        sViewsWithIds.put(2131364609, 4);
        sViewsWithIds.put(R.id.IVImg, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.TVTitle, 7);
        sViewsWithIds.put(R.id.TVServiceName, 8);
        sViewsWithIds.put(R.id.TVDesc, 9);
    }

    public FragmentServicesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the CoordinatorLayout root at 0, an untagged-by-ID ConstraintLayout at 1,
        // then the eight ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentServicesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , bindings[2] != null ? BackButtonBinding.bind((View) bindings[2]) : null
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which here only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the sole flag, meaning a full rebind.
                mDirtyFlags = 0x2L;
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
    public final void setViewModel(ServicesDetailsViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is rejected, so nothing can be assigned through setVariable on this
        // layout.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state. The nested back-button binding is not executed from here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins fully set and is narrowed to 0x2 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
