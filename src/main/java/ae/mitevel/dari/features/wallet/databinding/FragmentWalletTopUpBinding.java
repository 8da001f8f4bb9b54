/*
 * Abstract binding for the wallet top-up screen: it holds the top-up button, the amount input, the
 * loading overlay and the toolbar, plus a nullable view model set through the subclass's
 * setViewModel.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWalletTopUpBinding extends ViewDataBinding {
	
	public WalletTopUpViewModel mViewModel;
	public final AppCompatButton BtnTopUp;
	public final InputFieldWithStates ETTopUpAmount;
	public final WidgetWalletTopUpLoadingBinding loadingScreen;
	public final Toolbar toolbar;
	
	public FragmentWalletTopUpBinding(Object bindingComponent,	View root, AppCompatButton BtnTopUp, InputFieldWithStates ETTopUpAmount, WidgetWalletTopUpLoadingBinding loadingScreen, Toolbar toolbar) {
		// The 1 reserves one observed local field, so the concrete subclass can react when a
		// single observable value changes.
		super(bindingComponent, root,1);
		this.BtnTopUp = BtnTopUp;
		this.ETTopUpAmount = ETTopUpAmount;
		this.loadingScreen = loadingScreen;
		this.toolbar = toolbar;
	}
	
	 @Nullable
	 public WalletTopUpViewModel getViewModel() {
	     return mViewModel;
	 }

	 /**
	  * Implementations store the value in mViewModel and schedule a rebind.
	  */
	 public abstract void setViewModel(@Nullable WalletTopUpViewModel viewModel); 


}
