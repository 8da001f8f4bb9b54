/*
 * Concrete binding that drives the buildings list screen from two variables through a bit mask of
 * pending changes. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the mask under the lock and updates only the
 * views whose bits are set. Bit 1 is showLoading, bit 2 is viewModel, and bit 4 is the full
 * invalidation, which also wires the toolbar's back button. A back press reaches
 * _internalCallbackOnClick through mCallback1 and becomes a Dismiss event on the current view
 * model.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.databinding;

import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyEvent;
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationPropertyViewModel;
import ae.mitevel.dari.features.applications.applicationbuilding.R;
import ae.mitevel.dari.features.applications.applicationbuilding.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentApplicationBuildingsBindingImpl extends FragmentApplicationBuildingsBinding implements OnClickListener.Listener {
    /**
     * Maps the list's view id to slot 3 of the array that mapBindings returns, so the list gets a
     * field even though no binding expression uses it.
     */
    public static final SparseIntArray sViewsWithIds;

    public final OnClickListener mCallback1;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean z;
        long j;
        synchronized (this) {
            // Copying and clearing the mask in one locked step keeps it consistent: a setter
            // called during binding sets a fresh bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.mShowLoading;
        // Mask 5 means showLoading changed or a full invalidation happened. For example, after
        // setShowLoading(true) the mask is 1, and 1 & 5 is 1, so the overlay is updated; 4 & 1 is
        // 0, so the toolbar is left alone.
        if ((j & 5) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showLoading hides the
            // overlay.
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((j & 5) != 0) {
            ViewBindingsKt.setVisible(this.loadingView, z);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((4 & j) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.propertyVR, 3);
    }

    public FragmentApplicationBuildingsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks mapBindings for 4 slots, unpacked by the private constructor as root 0, toolbar 1,
        // loading view 2 and list 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentApplicationBuildingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (LoadingFullScreenView) mapBindings[2], (RecyclerView) mapBindings[3], (Toolbar) mapBindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows the mask to 4.
        this.mDirtyFlags = -1L;
        // Setting the bound views' tags to null removes the markers the layout used to locate
        // them.
        this.loadingView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to _internalCallbackOnClick; the callback is created before
        // invalidateAll so the first pass can attach it to the toolbar.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 35 is the binding id of showLoading, 45 of viewModel
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        } else if (45 == variableId) {
            setViewModel((ApplicationPropertyViewModel) variable);
        } else {
            // Unknown ids are reported as not handled.
            return false;
        }
        return true;
    }

    @Override // ae.mitevel.dari.features.applications.applicationbuilding.databinding.FragmentApplicationBuildingsBinding
    public final void setShowLoading(Boolean bool) {
        this.mShowLoading = bool;
        synchronized (this) {
            // Bit 1 marks showLoading as changed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override // ae.mitevel.dari.features.applications.applicationbuilding.databinding.FragmentApplicationBuildingsBinding
    public final void setViewModel(ApplicationPropertyViewModel applicationPropertyViewModel) {
        this.mViewModel = applicationPropertyViewModel;
        synchronized (this) {
            // No view reads viewModel during binding; the click callback reads the current value
            // when the button is pressed, so this bit only causes a rebind pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // ae.mitevel.dari.features.applications.applicationbuilding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i) {
        // The click id is not checked because this binding creates one callback. Reading the field
        // once keeps the null check and the call on the same instance; with no view model the
        // click does nothing.
        ApplicationPropertyViewModel applicationPropertyViewModel = this.mViewModel;
        if (applicationPropertyViewModel != null) {
            applicationPropertyViewModel._event.setValue(ApplicationPropertyEvent.Dismiss.INSTANCE);
        }
    }
}
