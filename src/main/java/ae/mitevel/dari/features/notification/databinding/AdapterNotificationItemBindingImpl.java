/*
 * Binds one inbox row by writing the item's description into tvDescription. Dirty flags record
 * what changed: 0x1 for a new item and 0x4 for a full invalidate. executeBindings writes the text
 * when either bit is set, then clears all flags.
 */
package ae.mitevel.dari.features.notification.databinding;

import ae.mitevel.dari.core.local.entity.Notification;
import ae.mitevel.dari.features.notification.NotificationViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterNotificationItemBindingImpl extends AdapterNotificationItemBinding {

    private long mDirtyFlags = -1L;

    public AdapterNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs over two views: index 0 is the root and index 1 is the description
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdapterNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Dispatch goes by the value's type, not by variableId, and any other type is refused with
        // false.
        if (variable instanceof Notification) {
            setItem((Notification) variable);
            return true;
        }
        if (variable instanceof NotificationViewModel) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable Notification item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        // The view model is stored without a dirty flag or a rebind, and executeBindings does not
        // read it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification item = mItem;
        // 0x5 covers both bits. After setItem the flags are 0x1 and the text updates. After
        // invalidateAll they are 0x4 and the text is set again from the current item, with a null
        // item passing null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, item != null ? item.getDescription() : null);
        }
    }
}
