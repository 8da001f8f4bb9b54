/*
 * Declares the binding for one transaction list item, holding one included row binding per
 * transaction detail and inflating the adapter_transaction_item layout; the concrete subclass
 * finds the rows in the inflated tree and fills these fields.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class AdapterTransactionItemBinding extends ViewDataBinding {
	
	public final TransactionItemRowBinding amountRow;
	public final TransactionItemRowBinding applicationNoRow;
	public final TransactionItemRowBinding methodRow;
	public final TransactionItemRowBinding nameRow;
	public final TransactionItemRowBinding paymentDateRow;
	public final TransactionItemRowBinding transactionIdRow;
	
	public AdapterTransactionItemBinding(Object bindingComponent,	View root, TransactionItemRowBinding amountRow,	TransactionItemRowBinding applicationNoRow, TransactionItemRowBinding methodRow, TransactionItemRowBinding nameRow, TransactionItemRowBinding paymentDateRow, TransactionItemRowBinding transactionIdRow) {
		// The 0 tells ViewDataBinding that this layout observes no local fields, which is why the
		// subclass's onFieldChange has nothing to handle.
		super(bindingComponent, root,0);
		this.amountRow = amountRow;
		this.applicationNoRow = applicationNoRow;
		this.methodRow = methodRow;
		this.nameRow = nameRow;
		this.paymentDateRow = paymentDateRow;
		this.transactionIdRow = transactionIdRow;
	}
	
	public static final int clinitFlag = 0;

    @NonNull
    public static AdapterTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default DataBindingComponent; when attachToRoot is false the caller must add the
      // returned root view to a parent itself.
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_transaction_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
