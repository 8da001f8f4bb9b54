/*
 * Binds the sub-services screen. Each setter stores a value, sets its dirty bit and requests a
 * rebind; executeBindings then updates only views tied to the changed bits. A single click
 * callback on the toolbar back button posts a dismiss event to whichever view model is current
 * when it fires. setVariable routes data binding variable IDs to the three setters.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.services.generated.callback.OnClickListener;
import ae.mitevel.dari.features.services.list.ServiceEvent;
import ae.mitevel.dari.features.services.list.sub.SubServicesViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSubServicesBindingImpl extends FragmentSubServicesBinding 
    implements OnClickListener.Listener{

    /**
     * Only one callback exists, attached to the toolbar back button during the initial bind.
     */
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentSubServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID map is passed, so all six slots are found through binding tags: root at 0, toolbar
        // 1, the two lists 2 and 3, loading overlay 4, empty view 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private FragmentSubServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (EmptyView) bindings[5]
            , (LoadingFullScreenView) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.RVMainServices.setTag(null);
        this.RVSubServices.setTag(null);
        this.emptyView.setTag(null);
        this.fullScreenLoadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the scheduled full bind has a listener to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 selects the full bind that attaches the back-button listener.
                mDirtyFlags = 0x8L;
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
    public final void setViewModel(@Nullable SubServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 matches no mask in executeBindings, so swapping the model updates no view; the
            // click handler simply reads the new one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0 drives only the loading overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 1 drives both lists and the empty view together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // Taking and clearing under the lock lets a setter running during the bind queue
            // another pass rather than lose its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean showLoadingGetValue = false;
        boolean isEmptyGetValue = false;
        boolean notIsEmptyGetValue = false;

        // 0x9 covers bit 0 and bit 3. Example: after setIsEmpty(true) the flags are 0x2; 0x2 & 0x9
        // is zero, so showLoadingGetValue stays false and the overlay is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
                showLoadingGetValue = ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // A null isEmpty unboxes to false, which shows both lists and hides the empty
                // view.
                isEmptyGetValue = ViewDataBinding.safeUnbox(isEmpty);
                notIsEmptyGetValue = !isEmptyGetValue;
        }
        // Both lists share one visibility, always the opposite of the empty view.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisible(this.RVMainServices, notIsEmptyGetValue);
            ViewBindingsKt.setVisible(this.RVSubServices, notIsEmptyGetValue);
            ViewBindingsKt.setVisible(this.emptyView, isEmptyGetValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingGetValue);
        }
        // Runs only on a full bind, so the back listener is attached once per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // With one callback the source ID is not checked; any click posts Dismiss if a view model
        // is set and is ignored otherwise.
        SubServicesViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.setValue(ServiceEvent.Dismiss.INSTANCE);
        }
    }
    // bit 0: showLoading, bit 1: isEmpty, bit 2: viewModel, bit 3: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The casts throw if a wrong-typed value comes in for a known ID.
        if (ae.mitevel.dari.features.services.BR.viewModel == variableId) {
            setViewModel((SubServicesViewModel) variable);
        } else if (ae.mitevel.dari.features.services.BR.showLoading == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        } else if (ae.mitevel.dari.features.services.BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        } else {
            // Returns false for IDs this layout does not declare.
            variableSet = false;
        }
        return variableSet;
    }
}
