/*
 * Binds the remove-data confirmation dialog and forwards its three clicks to
 * RemoveDataConfirmationDialogViewModel as events. The constructor maps the inflated views into a
 * seven-slot array and registers the binding on the root view. It then builds one listener per
 * clickable view, each with a source id, and calls invalidateAll so that executeBindings attaches
 * them. Clicks return through _internalCallbackOnClick, which maps the id to Dismiss, Discard or
 * Remove and posts that event to _event. setViewModel and setVariable both store the view model
 * and schedule a rebind, but only the listener bit changes any view.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRemoveFieldDataBindingImpl extends DialogRemoveFieldDataBinding implements OnClickListener.Listener {
    /**
     * Slots 4 to 6 are filled by looking these ids up in the layout, while slots 0 to 3 are
     * located by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.TVConfirmMessage, 5);
        sViewsWithIds.put(2131363497, 6);
    }

    public final OnClickListener mCallback17;
    public final OnClickListener mCallback18;
    public final OnClickListener mCallback19;
    /**
     * Bit 0x1 records a changed view model; bit 0x2 records a full invalidation that needs the
     * listeners attached.
     */
    public long mDirtyFlags = -1L;

    public DialogRemoveFieldDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DialogRemoveFieldDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The argument order follows the superclass: the message text is at slot 5, the title at
        // 4, the remind button at 3, the update-now button at 2 and the close icon at 1.
        super(bindingComponent, root_view, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.ImageView) bindings[1]);
        final androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) bindings[6];
        // The tags were needed only to locate these views during mapping, so they are cleared once
        // the fields hold the views.
        this.btnRemind.setTag((Object) null);
        this.btnUpdateNow.setTag((Object) null);
        this.closeBtn.setTag((Object) null);
        final androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        root_view.setTag(R.id.dataBinding, this);
        // Ids 1, 2 and 3 must match the cases in _internalCallbackOnClick.
        final OnClickListener callback17 = new OnClickListener(this, 1);
        this.mCallback17 = callback17;
        final OnClickListener callback18 = new OnClickListener(this, 2);
        this.mCallback18 = callback18;
        final OnClickListener callback19 = new OnClickListener(this, 3);
        this.mCallback19 = callback19;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bindingsFlags = 0;
        // Reading and resetting the flags under the lock keeps any invalidation raised during this
        // pass for the next pass.
        synchronized (this) {
            bindingsFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners: the close icon gets id 1 (Dismiss), the update-now
        // button id 2 (Discard) and the remind button id 3 (Remove). A pass triggered only by
        // setViewModel has flags 0x1 and changes no view, since the handlers read mViewModel when
        // a click arrives.
        if ((bindingsFlags & 0x2L) != 0) {
            this.btnRemind.setOnClickListener(this.mCallback19);
            this.btnUpdateNow.setOnClickListener(this.mCallback18);
            this.closeBtn.setOnClickListener(this.mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Example: tapping btnRemind arrives as id 3 and posts Remove; if mViewModel is still
        // null, the tap has no effect.
        switch (sourceId) {
            case 2:
                final ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel discardViewModel;
                discardViewModel = mViewModel;
                if (discardViewModel != null) {
                    discardViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationEvent.Discard.INSTANCE);
                }
                return;
            case 1:
                final ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel dismissViewModel;
                dismissViewModel = mViewModel;
                if (dismissViewModel != null) {
                    dismissViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationEvent.Dismiss.INSTANCE);
                }
                return;
            case 3:
                final ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel removeViewModel;
                removeViewModel = mViewModel;
                if (removeViewModel != null) {
                    removeViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationEvent.Remove.INSTANCE);
                }
                return;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // This also overwrites any pending 0x1 bit, which loses nothing because a 0x2 pass
            // does everything a 0x1 pass would do.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel ViewModel) {
        // Writes the superclass field so that getViewModel sees the new value, then marks bit 0x1,
        // notifies observers of property id 45 and requests a rebind.
        super.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            // Routing through setViewModel, rather than assigning the field, keeps the dirty bit
            // and the property notification the same as for a direct call; any other id returns
            // false.
            setViewModel((ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
