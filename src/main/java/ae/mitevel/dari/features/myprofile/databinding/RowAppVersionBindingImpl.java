/*
 * Binds a single text view to a version string. setVersionName stores the string, sets bit 0x1,
 * notifies property 44 and requests a rebind. executeBindings then copies the string into
 * TVVersion whenever that bit or the full-refresh bit 0x2 is set.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RowAppVersionBindingImpl extends RowAppVersionBinding {

    /** The m dirty flags. */
    public long mDirtyFlags = -1L;

/**
 * Instantiates a new Row app version binding.
 *
 * @param bindingComponent the binding component
 * @param root the root
 */
    public RowAppVersionBindingImpl(@Nullable final DataBindingComponent bindingComponent,
        @NonNull final View root) {
        // One slot: the text view is the root itself, in slot 0, with no includes and no id
        // lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RowAppVersionBindingImpl(final DataBindingComponent bindingComponent,
        final View root, final Object[] bindings) {
        super(bindingComponent, root
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        this.TVVersion.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L is the full-refresh bit, so the first pass writes the text even if no version
            // name was set, in which case it writes null.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is handled; any other id returns false.
        if (44 == variableId) {
            setVersionName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

/**
 * Sets version name.
 *
 * @param VersionName the version name
 */
    @Override
    public final void setVersionName(@Nullable final String VersionName) {
        this.mVersionName = VersionName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        // Reading and clearing the mask together under the lock keeps a concurrent setter's bit
        // from being wiped after it was read.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String versionName = this.mVersionName;

        // 0x3 covers both bits, so a mask of 0x1 or of 0x2 each gives a nonzero result and the
        // text is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVVersion, versionName);
        }
    }
}
