/*
 * Abstract binding for the top-up failure screen, with one done button and a nullable view model
 * set through setViewModel in a subclass.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWalletTopUpFailureBinding extends ViewDataBinding {
	
	public WalletTopUpFailureViewModel mViewModel;
	public final AppCompatButton BtnDone;
	
	public FragmentWalletTopUpFailureBinding(Object bindingComponent,	View root, AppCompatButton BtnDone) {
		// Zero observed local fields, so nothing in this layout updates by itself when data
		// changes.
		super(bindingComponent, root,0);
		this.BtnDone = BtnDone;
	}
	
	 @Nullable
	 public WalletTopUpFailureViewModel getViewModel() {
	     return mViewModel;
	 }

	 public abstract void setViewModel(@Nullable WalletTopUpFailureViewModel viewModel); 


}
