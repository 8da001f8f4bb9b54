/*
 * Binds the notification inbox layout. It maps the root, the dismiss button and the list into
 * three slots, then builds one click callback. A dirty-flag word records which work is due. Bit
 * 0x2 comes from invalidateAll and attaches that callback to the button. Bit 0x1 comes from
 * setViewModel and only asks for a rebind. The callback reads mViewModel at click time, so
 * swapping the view model takes effect without rebinding the listener.
 */
package ae.mitevel.dari.features.notification.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.notification.NotificationEvent;
import ae.mitevel.dari.features.notification.NotificationViewModel;
import ae.mitevel.dari.features.notification.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The dismiss button posts NotificationEvent.Dismiss to the view model.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding implements OnClickListener.Listener {

    /**
     * Only the list is found by id, landing in slot 2. The root and the button fill slots 0 and 1
     * without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsRV, 2);
    }

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.dismissBtn.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this
        // layout has only one callback.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x1 is dropped. Bit 0x2 alone already covers
            // the listener work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId. Null passes through the OR, so setVariable(id, null) clears the
        // model and returns true.
        if (variable instanceof NotificationViewModel || variable == null) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only after invalidation is the listener set, so a setViewModel-only rebind (0x1) clears
        // the flags and touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dismissBtn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        NotificationViewModel viewModel = mViewModel;
        // With no model set, a tap does nothing instead of posting Dismiss.
        if (viewModel != null) {
            viewModel._event.setValue(NotificationEvent.Dismiss.INSTANCE);
        }
    }
}
