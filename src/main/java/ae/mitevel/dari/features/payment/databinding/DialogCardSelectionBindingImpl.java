/*
 * Wires the card-selection dialog layout to its view model. The constructor finds the views,
 * creates one click callback and sets the listener flag, so the first executeBindings attaches
 * that callback to the close view. Tapping close posts a Dismiss event that carries the view
 * model's selected card id, read at the moment of the click. The card list is only looked up here;
 * nothing in this binding fills it.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionEvent;
import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionViewModel;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DialogCardSelectionBindingImpl extends DialogCardSelectionBinding implements OnClickListener.Listener {

    /**
     * Ids of views with no binding expression, mapped to slots 2 to 6; the card list lands in slot
     * 6, which is where the constructor reads it from.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363506, 2);
        sViewsWithIds.put(2131362726, 3);
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(2131362984, 5);
        sViewsWithIds.put(R.id.RVCards, 6);
    }
    public final OnClickListener mCallback15;

    public DialogCardSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged close view at 1 and the id-mapped views at 2 to
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogCardSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[6]
            , (View) bindings[1]
            );
        // Only the close view and the root were found by tag; the card list was found by id and
        // has no binding tag to clear.
        this.closeBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // A single callback with sourceId 1; _internalCallbackOnClick ignores the id because this
        // is the only callback.
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the listener flag alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // 45 selects the viewModel variable; any other id returns false and leaves the binding
        // unchanged.
        if (45 == variableId) {
            setViewModel((PaymentCardSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PaymentCardSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Recorded, but executeBindings reacts only to 0x2, so this rebind changes no view.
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
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeBtn.setOnClickListener(mCallback15);
        }
    }

    /**
     * Handles the close click whatever the sourceId is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        PaymentCardSelectionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The selected id is read at click time, so the event carries the view model's latest
            // selection.
            PaymentCardSelectionEvent.Dismiss viewModelEventValueDismiss =
                    new PaymentCardSelectionEvent.Dismiss(viewModel.getSelectedCardId());

            viewModel.get_event().setValue(viewModelEventValueDismiss);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
