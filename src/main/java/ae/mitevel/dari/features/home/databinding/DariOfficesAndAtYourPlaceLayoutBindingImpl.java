/*
 * Concrete binding for a layout whose root view is itself the RecyclerView, so mapBindings needs
 * only one slot and no id table. Its dirty flags only drive hasPendingBindings, and
 * executeBindings clears them without updating any view. setVariable accepts the item id and calls
 * setItem, whose body is empty, so the value is not stored.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DariOfficesAndAtYourPlaceLayoutBindingImpl extends DariOfficesAndAtYourPlaceLayoutBinding
{
    public long mDirtyFlags;

    public DariOfficesAndAtYourPlaceLayoutBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // One slot and no id map: index 0 holds the root, which is the RecyclerView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private DariOfficesAndAtYourPlaceLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The root at index 0 becomes RVItem.
        super(dataBindingComponent, view, (RecyclerView)array[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag on the RecyclerView that mapBindings used to find it, leaving the view's
        // tag free for other code.
        this.RVItem.setTag((Object)null);
        // Stores this binding on the root under the dataBinding key, so the binding can be found
        // from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets the flags to 2 and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No LiveData or observable is registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final void setItem(final Carousel item) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id returns true; every other id returns false.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
