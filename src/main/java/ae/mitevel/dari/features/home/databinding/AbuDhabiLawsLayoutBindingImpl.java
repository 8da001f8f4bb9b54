/*
 * Concrete binding that maps the inflated view tree into an array and passes two of its entries to
 * the base class as the RecyclerView and the view-all TextView. Its dirty flags only drive
 * hasPendingBindings: executeBindings clears them without touching any view. setItem stores the
 * Carousel without marking anything dirty or asking for a rebind. setVariable routes the item
 * variable id to setItem.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AbuDhabiLawsLayoutBindingImpl extends AbuDhabiLawsLayoutBinding
{
    /**
     * Maps five layout view ids to indexes 1 to 5 in the array that mapBindings returns; index 0
     * holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362538, 1);
        AbuDhabiLawsLayoutBindingImpl.sViewsWithIds.put(R.id.TVTitle, 2);
        AbuDhabiLawsLayoutBindingImpl.sViewsWithIds.put(R.id.TVViewAll, 3);
        AbuDhabiLawsLayoutBindingImpl.sViewsWithIds.put(2131364465, 4);
        AbuDhabiLawsLayoutBindingImpl.sViewsWithIds.put(2131361981, 5);
    }

    public AbuDhabiLawsLayoutBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 6 is the array size: the root at index 0 plus the five indexes from the table above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, AbuDhabiLawsLayoutBindingImpl.sViewsWithIds));
    }

    private AbuDhabiLawsLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Index 5 becomes RVItem and index 3 TVViewAll; the views at indexes 1, 2 and 4 are mapped
        // but not kept as fields.
        super(dataBindingComponent, view, (RecyclerView)array[5], (TextView)array[3]);
        // All bits start set; invalidateAll, two lines below, replaces them with 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Stores this binding on the root under the dataBinding key, so the binding can be looked
        // up from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets the flags to 2 and schedules a rebind, so hasPendingBindings returns true until the
        // first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only clears the pending state.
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
            // 2 is the only flag value this class uses; any non-zero value counts as pending.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void setItem(final Carousel item) {
        // Only stores the value for getItem; it sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the item id; any other id leaves the binding unchanged and returns
        // false. A value of another type throws ClassCastException at the cast.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
