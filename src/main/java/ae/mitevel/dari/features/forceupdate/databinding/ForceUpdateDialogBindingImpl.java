/*
 * Binds the force-update dialog's two buttons to click callbacks that push an event into the view
 * model. mapBindings fills a five-slot array from the root view, the constructor hands those views
 * to the base class, and invalidateAll schedules the first executeBindings pass. Dirty bits in
 * mDirtyFlags decide what that pass redoes: bit 2 attaches the listeners and bit 1 marks a new
 * view model. The listeners read mViewModel only when a click happens, so replacing the view model
 * needs no rewiring.
 */
package ae.mitevel.dari.features.forceupdate.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogEvent;
import ae.mitevel.dari.features.forceupdate.ForceUpdateDialogViewModel;
import ae.mitevel.dari.features.forceupdate.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ForceUpdateDialogBindingImpl extends ForceUpdateDialogBinding implements ae.mitevel.dari.features.forceupdate.generated.callback.OnClickListener.Listener {

    /**
     * Gives the title and message views slots 3 and 4 in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.TVConfirmMessage, 4);
    }

    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    public long mDirtyFlags;

    public ForceUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    protected ForceUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 4 to the message, 3 to the title, 2 to the remind button, 1 to the
        // update button and 0 to the root layout, in the order of the base constructor's
        // parameters.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Clears the tags on the mapped buttons and the root layout.
        this.btnRemind.setTag(null);
        this.btnUpdateNow.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is routed to the update-now case and source id 2 to the remind-later case in
        // _internalCallbackOnClick.
        this.mCallback1 = new ae.mitevel.dari.features.forceupdate.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new ae.mitevel.dari.features.forceupdate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than OR-ing them, leaving only bit 2, so
            // the next pass reattaches both click listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return false
                    || this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the id of the viewModel variable
        if (45 == variableId) {
            setViewModel((ForceUpdateDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ForceUpdateDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 records the new view model; executeBindings has no step for it, because clicks
            // read mViewModel directly.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                ForceUpdateDialogViewModel viewModel = this.mViewModel;
                // When no view model is set, the click is dropped and no event is sent.
                if (viewModel != null) {
                    viewModel._event.setValue(ForceUpdateDialogEvent.UpdateNow.INSTANCE);
                }
                break;
            }
            case 2: {
                ForceUpdateDialogViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel._event.setValue(ForceUpdateDialogEvent.RemindMeLater.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a flag set during this pass is kept
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.btnRemind.setOnClickListener(this.mCallback2);
            this.btnUpdateNow.setOnClickListener(this.mCallback1);
        }
    }

}
