/*
 * Wires the directory screen's toolbar to its view model. The constructor maps the views, creates
 * two click callbacks with source ids 1 and 2, and schedules a full rebind. executeBindings then
 * attaches them as the toolbar's back and first-action listeners. Every click comes back through
 * _internalCallbackOnClick, which reads the current view model at click time. setViewModel
 * therefore only stores the model and marks it dirty.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.DirectoryEvent;
import ae.mitevel.dari.features.directory.DirectoryViewModel;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDirectoryBindingImpl extends FragmentDirectoryBinding implements OnClickListener.Listener {
    /**
     * Slot 2 holds the tab layout, and slot 3 holds the nav_directory_inner view, which is located
     * but not kept. The constructor reads slots 0 and 1 as the root and the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: view model changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback15;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mainTabs, 2);
        sViewsWithIds.put(R.id.nav_directory_inner, 3);
    }

    public FragmentDirectoryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentDirectoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (CustomTabLayout) bindings[2], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 2 is wired to the first toolbar action and id 1 to the back button, matching
        // the branches in _internalCallbackOnClick. Both callbacks exist before invalidateAll, so
        // the full rebind it schedules attaches non-null listeners.
        this.mCallback16 = new OnClickListener(this, 2);
        this.mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 45 is handled, by casting the value to DirectoryViewModel and passing
        // it to setViewModel. Other ids return false.
        if (45 != variableId) {
            return false;
        }
        setViewModel((DirectoryViewModel) value);
        return true;
    }

    @Override // ae.mitevel.dari.features.directory.databinding.FragmentDirectoryBinding
    public final void setViewModel(@Nullable DirectoryViewModel directoryViewModel) {
        this.mViewModel = directoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches listeners. A later setViewModel sets bit 0 alone and
        // needs no reattachment, because the callbacks read mViewModel on each click.
        if ((dirtyFlags & 2) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback15);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, this.mCallback16);
        }
    }

    @Override // ae.mitevel.dari.features.directory.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId) {
        // A click with a null view model does nothing. Source 1 sets DirectoryEvent.Dismiss on the
        // holder returned by get_event, source 2 calls openMainFilter, and any other id is
        // ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DirectoryViewModel directoryViewModel = this.mViewModel;
                if (directoryViewModel != null) {
                    directoryViewModel.openMainFilter();
                }
            }
        } else {
            DirectoryViewModel directoryViewModel = this.mViewModel;
            if (directoryViewModel != null) {
                directoryViewModel.get_event().setValue(DirectoryEvent.Dismiss.INSTANCE);
            }
        }
    }
}
