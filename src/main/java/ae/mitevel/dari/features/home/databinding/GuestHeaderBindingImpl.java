/*
 * Concrete guest header binding that maps the layout's views into an array but keeps only the
 * image and the login text as fields. It binds no variables. executeBindings only clears its dirty
 * flag, setVariable rejects every id and onFieldChange never reports a change. The constructor's
 * invalidateAll still sets a flag and requests a rebind, so hasPendingBindings is true until that
 * first pass.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuestHeaderBindingImpl extends GuestHeaderBinding
{
    /**
     * Maps four view ids to array indexes 1 to 4; index 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.TVTitle, 1);
        GuestHeaderBindingImpl.sViewsWithIds.put(2131362066, 2);
        GuestHeaderBindingImpl.sViewsWithIds.put(2131362122, 3);
        GuestHeaderBindingImpl.sViewsWithIds.put(2131363580, 4);
    }

    public GuestHeaderBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Five slots: the root plus the four mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, GuestHeaderBindingImpl.sViewsWithIds));
    }

    private GuestHeaderBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Index 4 becomes imgPerson and index 3 TVLogin; the views at indexes 1 and 2 are mapped
        // but not kept.
        super(view, (AppCompatImageView)array[4], (AppCompatTextView)array[3], dataBindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Stores this binding on the root under the dataBinding key, so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets flag 1 and schedules a rebind, and that rebind only clears the flag.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // A single bit is enough, since there are no variables to track.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id returns false.
        return false;
    }
}
