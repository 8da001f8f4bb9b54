/*
 * Connects the cancel-application dialog layout to its view model. The constructor looks up the
 * views, creates one click callback per button, and sets the listener flag so the first
 * executeBindings attaches those callbacks. A click on close or No posts Dismiss to the view
 * model's event, and a click on Yes posts CancelApplication. Each click reads mViewModel at that
 * moment, so a view model set later still gets clicks, and while it is null clicks are dropped.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationDialogViewModel;
import ae.mitevel.dari.features.payment.dialog.cancelApplicationDialog.CancelApplicationEvent;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogCancelApplicationBindingImpl extends DialogCancelApplicationBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expression to slots 4 to 6 of the bindings array;
     * slots 1 to 3 hold the tagged clickable views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.TVConfirmMessage, 5);
        sViewsWithIds.put(2131363497, 6);
    }
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback6;

    public DialogCancelApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the three clickable views at 1 to 3, and the id-mapped views
        // at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogCancelApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[1]
            );
        // mapBindings finds these views by their binding tags; the tags are cleared once the views
        // have been found.
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.closeBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId later passed to
        // _internalCallbackOnClick: 1 is close, 2 is No and 3 is Yes, matching the views they are
        // attached to in executeBindings.
        mCallback7 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // Sets the listener flag so the first rebind attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so after a full invalidate only the listener flag
                // 0x2 is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending; after construction that is the listener
            // flag set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id this binding uses for the viewModel variable. Any other id is ignored and
        // reported as not set, and an object of the wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewModel((CancelApplicationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CancelApplicationDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings acts only on 0x2, so a new view model
            // changes where clicks post without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during binding stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the listener flag is set, that is after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNo.setOnClickListener(mCallback7);
            this.btnYes.setOnClickListener(mCallback8);
            this.closeBtn.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the number given to each callback in the constructor; an unknown value does
        // nothing.
        switch(sourceId) {
            // The No button posts the same Dismiss event as the close icon.
            case 2: {
                // localize variables for thread safety
                CancelApplicationDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.get_event().setValue(CancelApplicationEvent.Dismiss.INSTANCE);
                }
                break;
            }
            // The Yes button; this is the only click here that posts CancelApplication.
            case 3: {
                // localize variables for thread safety
                CancelApplicationDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.get_event().setValue(CancelApplicationEvent.CancelApplication.INSTANCE);
                }
                break;
            }
            // The close icon.
            case 1: {
                // localize variables for thread safety
                CancelApplicationDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.get_event().setValue(CancelApplicationEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
