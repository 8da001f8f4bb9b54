/*
 * Concrete binding for property_service_item with no bound variables: it maps the layout's one
 * view, registers itself on the root, and its dirty flag only records whether a pass is pending.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PropertyServiceItemBindingImpl extends PropertyServiceItemBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    public PropertyServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot with no id table, and slot 0 holds the text view; the
        // setTag(null) below clears the marker the mapping matched on.
        super(bindingComponent, root, (AppCompatTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.textView.setTag(null);
        // Storing this under R.id.dataBinding lets data binding find the existing binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
