/*
 * Writes an AppointmentLocation's name into the address text view of a location row. setLocation
 * stores the value, sets dirty bit 0x1, notifies property observers and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object lock,
 * then rewrites the text if either bit was set. All flag reads and writes share that lock, so a
 * bit set after the clear waits for the next pass.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.features.appointment.BR;
import ae.mitevel.dari.features.appointment.R;
import ae.mitevel.dari.features.appointment.location.AppointmentLocation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class RowLocationViewBindingImpl extends RowLocationViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is listed by id; the card at index 0 and the address view at index 1
        // are mapped without an entry here, and the constructor clears both their tags.
        sViewsWithIds.put(R.id.image, 2);
    }

    public long mDirtyFlags = -1L;

    public RowLocationViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowLocationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.TVAddress.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.location == variableId) {
            setLocation((AppointmentLocation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocation(@Nullable AppointmentLocation location) {
        this.mLocation = location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setLocation racing with this pass
            // keeps its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentLocation location = mLocation;
        String locationLocationName = null;

        // The 0x3 mask covers both bits, so a new location or a full invalidation both rewrite the
        // text; after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null location leaves the name null, which is passed to setText so the view
                // shows no text.
                if (location != null) {
                    // read location.locationName
                    locationLocationName = location.getLocationName();
                }
                TextViewBindingAdapter.setText(this.TVAddress, locationLocationName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
        flag mapping end*/
}
