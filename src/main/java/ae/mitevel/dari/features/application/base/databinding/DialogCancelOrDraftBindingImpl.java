/*
 * Binds the cancel-or-draft dialog layout and turns its three clicks into view-model events. The
 * constructor maps the inflated views into a slot array and stores the binding on the root view.
 * It then creates one listener per button, each with its own source id, and calls invalidateAll so
 * that executeBindings attaches those listeners. A click comes back through
 * _internalCallbackOnClick, which switches on the id and posts a CancelOrDraftEvent to the view
 * model's _event. mViewModel is read only at click time, so a click that arrives before a view
 * model is set does nothing.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCancelOrDraftBindingImpl extends DialogCancelOrDraftBinding implements OnClickListener.Listener {
    /**
     * Maps layout view ids to slots 4, 5 and 6 of the bindings array, for views that are found by
     * id rather than by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.TVConfirmMessage, 5);
        sViewsWithIds.put(2131363497, 6);
    }

    public final OnClickListener mCallback21;
    public final OnClickListener mCallback22;
    public final OnClickListener mCallback20;
    /**
     * Bit 0x2 marks the click listeners as still to be attached; invalidateAll, run at the end of
     * the constructor, replaces the all-ones starting value with exactly that bit.
     */
    public long mDirtyFlags = -1L;

    public DialogCancelOrDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: indices 0 to 3 hold the root layout, the close icon, the update-now button
        // and the remind button, and indices 4 to 6 hold the views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DialogCancelOrDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        super(root_view, (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1], bindingComponent);
        final androidx.appcompat.widget.AppCompatTextView bindingContent = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        final androidx.appcompat.widget.AppCompatTextView bindingContent1 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        final androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) bindings[6];
        // The tags were needed only to locate these views during mapping, so they are cleared once
        // the fields hold the views.
        this.btnRemind.setTag((Object) null);
        this.btnUpdateNow.setTag((Object) null);
        this.closeBtn.setTag((Object) null);
        final androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view look
        // this binding up again.
        root_view.setTag(R.id.dataBinding, this);
        // Source ids 1, 2 and 3 are the values _internalCallbackOnClick switches on; the listeners
        // must exist before invalidateAll so that the first binding pass has something to attach.
        final OnClickListener callback21 = new OnClickListener(this, 2);
        this.mCallback21 = callback21;
        final OnClickListener callback22 = new OnClickListener(this, 3);
        this.mCallback22 = callback22;
        final OnClickListener callback20 = new OnClickListener(this, 1);
        this.mCallback20 = callback20;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bindingsFlags = 0;
        // The flags are read and reset under the lock, so an invalidation that arrives during this
        // pass is kept for the next pass instead of being lost.
        synchronized (this) {
            bindingsFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; the close icon gets id 1, the
        // update-now button id 2 and the remind button id 3.
        if ((bindingsFlags & 0x2L) != 0) {
            this.btnRemind.setOnClickListener(this.mCallback22);
            this.btnUpdateNow.setOnClickListener(this.mCallback21);
            this.closeBtn.setOnClickListener(this.mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Example: tapping btnUpdateNow delivers id 2 and posts SaveDraft; tapping btnRemind
        // delivers id 3 and posts CancelApplication; any other id passes through with no effect.
        switch (sourceId) {
            case 2:
                final ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel saveDraftViewModel;
                saveDraftViewModel = mViewModel;
                // If no view model has been set yet, the click is dropped silently.
                if (saveDraftViewModel != null) {
                    saveDraftViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftEvent.SaveDraft.INSTANCE);
                }
                return;
            case 1:
                final ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel dismissViewModel;
                dismissViewModel = mViewModel;
                if (dismissViewModel != null) {
                    dismissViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftEvent.Dismiss.INSTANCE);
                }
                return;
            case 3:
                final ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel cancelViewModel;
                cancelViewModel = mViewModel;
                if (cancelViewModel != null) {
                    cancelViewModel._event.setValue(ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftEvent.CancelApplication.INSTANCE);
                }
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 is the only bit this binding acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            // Only the field is updated and no rebind is requested; because the click handlers
            // read mViewModel when a click arrives, the new view model takes effect on the next
            // click. Any other id returns false, which tells the caller that the variable does not
            // belong to this layout.
            mViewModel = (ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel) variable;
        } else {
            return false;
        }
        return true;
    }
}
