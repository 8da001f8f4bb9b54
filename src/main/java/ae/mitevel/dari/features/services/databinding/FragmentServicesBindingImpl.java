/*
 * Binds the main services screen. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears those bits, then updates only the views whose inputs
 * changed. Three click callbacks, each with its own source ID, all route to
 * _internalCallbackOnClick. That method reads the current view model at click time and either
 * starts search or posts a dismiss event.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.services.generated.callback.OnClickListener;
import ae.mitevel.dari.features.services.list.ServiceEvent;
import ae.mitevel.dari.features.services.list.main.ServicesViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentServicesBindingImpl extends FragmentServicesBinding 
    implements OnClickListener.Listener{

    /**
     * Only the search view is located by resource ID (slot 8); the other slots are found through
     * their binding tags, which the constructor then clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 8);
    }
    @NonNull
    public final View mboundView3;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback2;

    public FragmentServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: root at slot 0, tagged views at 1 to 7, search view at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (EmptyView) bindings[7]
            , (LoadingFullScreenView) bindings[6]
            , (ImageView) bindings[2]
            , (SearchView) bindings[8]
            , (Toolbar) bindings[1]
            );
        this.RVMainServices.setTag(null);
        this.TVTitle.setTag(null);
        this.emptyView.setTag(null);
        this.fullScreenLoadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.searchAreaClick.setTag(null);
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source ID passed back to _internalCallbackOnClick: 1 is the
        // toolbar back button, 2 is the search area image, 3 is the slot 3 view.
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Must come after the callbacks are created, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full initial bind. It makes the listener and title block in
                // executeBindings run. Without a rebind request, no listener would be attached.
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
    public final void setViewModel(@Nullable ServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is the view model. executeBindings tests no mask that includes it, so a new
            // model changes no view; clicks just read the latest mViewModel.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change to observers of this binding under the variable's numeric property
        // ID; the loading setter uses 35 and the empty setter 16.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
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
        // Copy and reset the flags under the lock so that a setter called during the bind marks a
        // fresh dirty bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean showLoadingGetValue = false;
        boolean isEmptyGetValue = false;
        boolean notIsEmptyGetValue = false;

        // 0x9 is bit 0 (showLoading) or bit 3 (initial bind). Example: setShowLoading(true) after
        // the first bind leaves flags 0x1. 0x1 & 0x9 is nonzero while 0x1 & 0xa is zero, so only
        // the loading overlay is updated.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null Boolean unboxes to false, so an unset loading flag hides the overlay.
                showLoadingGetValue = ViewDataBinding.safeUnbox(showLoading);
        }
        // 0xa is bit 1 (isEmpty) or bit 3. The list and the empty view always get opposite
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {
                isEmptyGetValue = ViewDataBinding.safeUnbox(isEmpty);
                notIsEmptyGetValue = !isEmptyGetValue;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisible(this.RVMainServices, notIsEmptyGetValue);
            ViewBindingsKt.setVisible(this.emptyView, isEmptyGetValue);
        }
        // Runs only on a full bind. This hides the title and attaches all three listeners, which
        // are never re-attached on partial updates.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingsKt.setVisible(this.TVTitle, false);
            this.mboundView3.setOnClickListener(mCallback4);
            this.searchAreaClick.setOnClickListener(mCallback3);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Read once into a local so every case sees the same model. A click before setViewModel is
        // ignored.
        ServicesViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.searchViewClick();
                }
                break;
            }
            // The slot 3 view and the search area image (source 2) both lead to searchViewClick.
            case 3: {
                if (viewModel != null) {
                    viewModel.searchViewClick();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    // The back button posts the shared Dismiss instance to the view model's event
                    // holder instead of navigating directly.
                    viewModel._event.setValue(ServiceEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    // bit 0: showLoading, bit 1: isEmpty, bit 2: viewModel, bit 3: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR variable ID to the typed setter. The cast throws if a value of the
        // wrong type is passed for a known ID.
        if (ae.mitevel.dari.features.services.BR.viewModel == variableId) {
            setViewModel((ServicesViewModel) variable);
        } else if (ae.mitevel.dari.features.services.BR.showLoading == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        } else if (ae.mitevel.dari.features.services.BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        } else {
            // An unknown ID returns false so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
