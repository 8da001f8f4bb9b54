/*
 * Abstract binding for the wallet dashboard fragment: it exposes the screen's views and included
 * sections and holds the view model that the concrete subclass's click callbacks read at click
 * time.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWalletDashboardBinding extends ViewDataBinding {
	
	/**
	 * Assigned only through setViewModel in the subclass; it may be null, and then clicks are
	 * ignored.
	 */
	public WalletDashboardViewModel mViewModel;
	public final LoadingFullScreenView fullScreenLoadingView;
	public final NoResultsPlaceholderBinding noResultsPlaceholder;
	public final Toolbar toolbar;
	public final AppCompatImageView transactionFiltersBtn;
	public final RecyclerView transactionsRV;
	public final WalletBalanceSectionBinding walletBalanceLayout;
	
	public FragmentWalletDashboardBinding(Object bindingComponent,	View root, LoadingFullScreenView fullScreenLoadingView, NoResultsPlaceholderBinding noResultsPlaceholder, Toolbar toolbar, AppCompatImageView transactionFiltersBtn, RecyclerView transactionsRV, WalletBalanceSectionBinding walletBalanceLayout) {
		// The layout has no observed local fields, so changes to the view model reach the UI only
		// through explicit rebinds.
		super(bindingComponent, root,0);
		this.fullScreenLoadingView = fullScreenLoadingView;
		this.noResultsPlaceholder = noResultsPlaceholder;
		this.toolbar = toolbar;
		this.transactionFiltersBtn = transactionFiltersBtn;
		this.transactionsRV = transactionsRV;
		this.walletBalanceLayout = walletBalanceLayout;
	}
	
	 @Nullable
	 public WalletDashboardViewModel getViewModel() {
	     return mViewModel;
	 }

	 /**
	  * Implementations store the value in mViewModel, mark it dirty and schedule a rebind.
	  */
	 public abstract void setViewModel(@Nullable WalletDashboardViewModel viewModel); 


}
