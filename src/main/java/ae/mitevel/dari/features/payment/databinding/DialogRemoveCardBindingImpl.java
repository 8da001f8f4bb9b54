/*
 * Connects the remove-card dialog layout to its view model. The constructor resolves twelve view
 * slots, creates two click callbacks and sets the listener flag, so the first executeBindings
 * attaches them. Tapping BtnPay posts RemoveCard and tapping close posts Dismiss; each click reads
 * the current view model at that moment and does nothing while it is null. Setting a view model
 * only raises a flag that executeBindings ignores, so a rebind sets nothing beyond those two
 * listeners.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.payment.PaymentCardView;
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardEvent;
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardViewModel;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRemoveCardBindingImpl extends DialogRemoveCardBinding implements OnClickListener.Listener {

    /**
     * Ids of views with no binding expression, mapped to slots 3 to 11; slot 7 holds the card view
     * that the constructor passes up as selectedCardView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363506, 3);
        sViewsWithIds.put(2131362726, 4);
        sViewsWithIds.put(R.id.TVTitle, 5);
        sViewsWithIds.put(2131362984, 6);
        sViewsWithIds.put(2131364291, 7);
        sViewsWithIds.put(2131362980, 8);
        sViewsWithIds.put(2131364180, 9);
        sViewsWithIds.put(2131364179, 10);
        sViewsWithIds.put(2131363610, 11);
    }
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback9;

    public DialogRemoveCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the tagged close view at 1 and button at 2, and the
        // id-mapped views at 3 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogRemoveCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (View) bindings[1]
            , (PaymentCardView) bindings[7]
            );
        // Tags are cleared only on views that were found by tag; the card view in slot 7 was found
        // by id.
        this.BtnPay.setTag(null);
        this.closeBtn.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // sourceId 2 goes to the button and 1 to the close view, matching the switch in
        // _internalCallbackOnClick.
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the listener flag stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is due; after construction that is the listener flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the viewModel variable id. Other ids are rejected with false, and an object of the
        // wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewModel((RemoveCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RemoveCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never checks 0x1, so the rebind this triggers changes no view.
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
            // The flags are taken and cleared under the lock, so a flag set at the same moment
            // from elsewhere is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are attached together whenever the listener flag is set.
            this.BtnPay.setOnClickListener(mCallback10);
            this.closeBtn.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // The button requests removal of the card.
            case 2: {
                // localize variables for thread safety
                RemoveCardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.get_event().setValue(RemoveCardEvent.RemoveCard.INSTANCE);
                }
                break;
            }
            // The close view dismisses without removing anything.
            case 1: {
                // localize variables for thread safety
                RemoveCardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.get_event().setValue(RemoveCardEvent.Dismiss.INSTANCE);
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
