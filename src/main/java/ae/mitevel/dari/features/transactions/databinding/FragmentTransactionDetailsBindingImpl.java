/*
 * Fills the transaction details layout from its two variables using dirty bit flags. Setters
 * record which variable changed and request a rebind, and executeBindings later copies and clears
 * the flags under a lock, then updates only the views tied to those bits. The transaction drives
 * the id label text. The view model is never read during binding; it is read only when the toolbar
 * back button is clicked through mCallback1, which posts a dismiss event.
 */
package ae.mitevel.dari.features.transactions.databinding;

import ae.mitevel.dari.features.transactions.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTransactionDetailsBindingImpl extends FragmentTransactionDetailsBinding implements ae.mitevel.dari.features.transactions.generated.callback.OnClickListener.Listener {

    /**
     * fieldsLL has no bound expression, so it is found by view id and stored at index 3 of the
     * binding array, beside the ConstraintLayout, toolbar and id label at 0, 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fieldsLL, 3);
    }
    @Nullable
    public final ae.mitevel.dari.features.transactions.generated.callback.OnClickListener mCallback1;

    public FragmentTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.transactionIdTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ae.mitevel.dari.features.transactions.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit, so the first pass installs the back click listener and, since mask 0x6
        // covers that bit, also fills the id label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (42 == variableId) {
            setTransaction((ae.mitevel.dari.core.local.entity.transaction.Transaction) variable);
        }
        else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable ae.mitevel.dari.core.local.entity.transaction.Transaction Transaction) {
        // Only bit 0x2 is set, so the next pass refreshes the label text but leaves the click
        // listener installed earlier as it is.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings, so changing the view model alone
            // updates no views; the new value is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionIdText = null;
        ae.mitevel.dari.core.local.entity.transaction.Transaction transaction = mTransaction;

        // Example: setTransaction alone leaves flags at 0x2; 0x2 & 0x6 is nonzero, so the label is
        // recomputed, while 0x2 & 0x4 is zero and the listener step below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null transaction the id stays null, and null is passed as the format
            // argument.
            if (transaction != null) {
                // read transaction.transactionId
                transactionIdText = transaction.getTransactionId();
            }

            // insert the transaction id into the label text
            transactionIdText = java.lang.String.format(transactionIdTV.getResources().getString(R.string.property_transaction_id), transactionIdText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionIdTV, transactionIdText);
        }
    }

    /**
     * sourceId is not checked because mCallback1, with id 1, is the only callback; a null view
     * model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.get_event().setValue(ae.mitevel.dari.features.transactions.details.TransactionDetailsEvent.Dismiss.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): transaction
        flag 2 (0x4L): null
    flag mapping end*/
}
