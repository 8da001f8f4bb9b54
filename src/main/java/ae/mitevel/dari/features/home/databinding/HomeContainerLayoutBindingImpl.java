/*
 * Concrete container binding that looks up six views in the inflated tree by id and passes them to
 * the base class. Its dirty flags only report pending state, and executeBindings clears them
 * without updating any view. setVariable maps the item id to setItem, which stores the Carousel
 * without asking for a rebind.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HomeContainerLayoutBindingImpl extends HomeContainerLayoutBinding
{
    /**
     * Maps six view ids to array indexes 1 to 6; index 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.TVTitle, 1);
        HomeContainerLayoutBindingImpl.sViewsWithIds.put(2131364659, 2);
        HomeContainerLayoutBindingImpl.sViewsWithIds.put(R.id.TVViewAll, 3);
        HomeContainerLayoutBindingImpl.sViewsWithIds.put(2131361981, 4);
        HomeContainerLayoutBindingImpl.sViewsWithIds.put(2131361920, 5);
        HomeContainerLayoutBindingImpl.sViewsWithIds.put(2131361924, 6);
    }

    public HomeContainerLayoutBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Seven slots: the root plus the six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, HomeContainerLayoutBindingImpl.sViewsWithIds));
    }

    private HomeContainerLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Index 5 becomes IVNext, 6 IVPrevious, 4 the RecyclerView, 1 the title, 3 view-all and 2
        // the subtitle. Changing the id table without updating these indexes would put views in
        // the wrong fields or fail the casts.
        super(dataBindingComponent, view, (AppCompatImageView)array[5], (AppCompatImageView)array[6], (RecyclerView)array[4], (AppCompatTextView)array[1], (AppCompatTextView)array[3], (AppCompatTextView)array[2]);
        // All bits start set; invalidateAll replaces them with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Stores this binding on the root under the dataBinding key.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so clearing the flags ends the pending state.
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
            // 2 is the only flag value used.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so field changes are never reported.
        return false;
    }

    @Override
    public final void setItem(final Carousel item) {
        // Stored for getItem only; it sets no dirty bit and requests no rebind.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id returns true; a value of another type throws ClassCastException at the
        // cast.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
