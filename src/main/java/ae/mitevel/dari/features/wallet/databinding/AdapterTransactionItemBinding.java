package ae.mitevel.dari.features.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one included row binding per transaction field. A row is null when its view is absent from
 * the layout.
 */
public abstract class AdapterTransactionItemBinding extends ViewDataBinding {
	
	public final TransactionItemRowBinding amountRow;
	public final TransactionItemRowBinding applicationNoRow;
	public final TransactionItemRowBinding methodRow;
	public final TransactionItemRowBinding nameRow;
	public final TransactionItemRowBinding paymentDateRow;
	public final TransactionItemRowBinding transactionIdRow;
	
	public AdapterTransactionItemBinding(Object bindingComponent,	View root, TransactionItemRowBinding amountRow,	TransactionItemRowBinding applicationNoRow, TransactionItemRowBinding methodRow, TransactionItemRowBinding nameRow, TransactionItemRowBinding paymentDateRow, TransactionItemRowBinding transactionIdRow) {
		// Zero observed fields, so no model change triggers a rebind on its own.
		super(bindingComponent, root,0);
		this.amountRow = amountRow;
		this.applicationNoRow = applicationNoRow;
		this.methodRow = methodRow;
		this.nameRow = nameRow;
		this.paymentDateRow = paymentDateRow;
		this.transactionIdRow = transactionIdRow;
	}
	
	public static final int clinitFlag = 0;


}
