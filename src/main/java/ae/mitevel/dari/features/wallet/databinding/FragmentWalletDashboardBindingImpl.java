/*
 * Concrete binding for the wallet dashboard. The constructor maps a nine-slot view array and
 * validates the placeholder and balance-section includes. It creates two click callbacks keyed 1
 * and 2. The first executeBindings attaches these to the toolbar's back button and the filters
 * button. On a click, _internalCallbackOnClick reads the current view model and posts a Dismiss or
 * OpenFiltersScreen event; with no view model set, clicks do nothing.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.wallet.R;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardEvent;
import ae.mitevel.dari.features.wallet.dashboard.WalletDashboardViewModel;
import ae.mitevel.dari.features.wallet.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public class FragmentWalletDashboardBindingImpl extends FragmentWalletDashboardBinding implements OnClickListener.Listener {
	
	/**
	 * Slots 0 to 3 come from tagged views, and these ids fill slots 4 to 8.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.walletBalanceLayout,4);
		sViewsWithIds.put(R.id.noResultsPlaceholder,5);
		sViewsWithIds.put(2131364627,6);
		sViewsWithIds.put(R.id.transactionsRV,7);
		sViewsWithIds.put(2131363471,8);
		}
	/**
	 * Bit 1 marks a view-model change and bit 2 asks for listener setup; -1 marks everything dirty
	 * until invalidateAll runs.
	 */
	public long mDirtyFlags = -1L;
	public final OnClickListener mCallback5;
	public final OnClickListener mCallback4;

	public FragmentWalletDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,9,null,sViewsWithIds));
	}

	private FragmentWalletDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	// Slot order: 8 is the loading view, 5 the placeholder, 1 the toolbar, 3 the filter button, 7
	// the list and 4 the balance section; slots 5 and 4 are checked and wrapped by the helpers
	// below.
	super(bindingComponent,  root
				, (LoadingFullScreenView) bindings[8], bindNoResultsPlaceholder(bindings[5]), (Toolbar) bindings[1], (AppCompatImageView) bindings[3], (RecyclerView) bindings[7], bindWalletBalanceSection(bindings[4])
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[2]).setTag(null);
		this.toolbar.setTag(null);
		this.transactionFiltersBtn.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view later.
		root.setTag(R.id.dataBinding, this);
		// Ids 2 and 1 are the values _internalCallbackOnClick switches on; both callbacks exist
		// before invalidateAll, so the first executeBindings can attach them.
		mCallback5 = new OnClickListener(this, 2);
		mCallback4 = new OnClickListener(this, 1);
		invalidateAll();
	}
	
	    @Override
		public final void executeBindings() {
		// The flags are copied and cleared under the lock and then acted on outside it, so a
		// change that arrives during the pass marks a fresh one.
		long dirtyFlags = 0;
		synchronized(this){
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only bit 2 installs listeners, and setViewModel sets just bit 1; no rebind is needed
		// because the callbacks read mViewModel when clicked. Example: after construction the
		// flags are 2, so listeners attach; after setViewModel they are 1, so this block is
		// skipped.
		if((dirtyFlags & 0x2L) != 0){
			ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback4);
			this.transactionFiltersBtn.setOnClickListener(this.mCallback5);
		}
	}
	
	    @Override
		public final boolean hasPendingBindings(){
		synchronized(this){
			return mDirtyFlags != 0;
		}
	}
	
	    @Override
	    public final void invalidateAll(){
		synchronized(this){
			// Assigns rather than ORs, which replaces the initial -1 with just the listener bit.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}
	
	    @Override
		public final boolean onFieldChange(int localFieldId,	Object object, int fieldId){
		return false ;
	}
	
	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable) {
		// 45 is the binding id of the viewModel variable
		if (45 == variableId) {
			setViewModel((WalletDashboardViewModel) variable);
			return true;
		}
		return false;
	}

	  @Override
	  public final void setViewModel(@Nullable WalletDashboardViewModel viewModel){
		this.mViewModel = viewModel;
		synchronized(this){
			// Marked dirty before notifyPropertyChanged and requestRebind so that the scheduled
			// pass sees the change.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(45);
		requestRebind();
	}
	
	
	@Override
	public final void _internalCallbackOnClick(int id){
		// Read once so the chosen branch works with a single instance even if setViewModel runs
		// meanwhile.
		WalletDashboardViewModel viewModel = this.mViewModel;
		switch(id){
		case 2:
			if(viewModel==null)return;
			// The event carries the view model's filters as they are at click time.
			viewModel.get_event().setValue(new WalletDashboardEvent.OpenFiltersScreen(viewModel.getFilters()));
			break;
			
		case 1:
			if(viewModel==null)return;
			// The toolbar's back button posts the shared Dismiss instance.
			viewModel.get_event().setValue(WalletDashboardEvent.Dismiss.INSTANCE);
			break;
			
		}
	}
	
	
	/**
	 * A null view yields null; otherwise one required child must exist, and the ConstraintLayout
	 * is passed as both the root and the content of the placeholder binding. A missing child
	 * throws and names its id.
	 */
	private static ae.mitevel.dari.features.wallet.databinding.NoResultsPlaceholderBinding bindNoResultsPlaceholder(Object viewToBind1){
		View view = (View) viewToBind1;
		if(view!=null){
			int id = 2131364041;
			if(ViewBindings.findChildViewById(view, id)==null){
				String idName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(idName));
			}
			ConstraintLayout layout = (ConstraintLayout) view;
			return new ae.mitevel.dari.features.wallet.databinding.NoResultsPlaceholderBinding(layout, layout);
		}
		else{
			return null;
		}
	}
	
	private static ae.mitevel.dari.features.wallet.databinding.WalletBalanceSectionBinding bindWalletBalanceSection(Object viewToBind1){
		View view = (View) viewToBind1;
		if(view!=null){
			// Four children are checked in order and id is reassigned before each lookup, so when
			// one is missing the exception names it; only the first and third are kept in the
			// binding. Example: if the text exists but the second child is missing, id holds the
			// second child's id when the throw runs.
			int id = 2131362019;
			AppCompatTextView balanceText = ViewBindings.findChildViewById(view, id);
			if(balanceText!=null){
				id = 2131362020;
				if(ViewBindings.findChildViewById(view, id)!=null){
					id = 2131362637;
					MaterialButton button = ViewBindings.findChildViewById(view, id);
					if(button!=null){
						id = 2131364738;
						if(ViewBindings.findChildViewById(view, id)!=null){
							return new ae.mitevel.dari.features.wallet.databinding.WalletBalanceSectionBinding((ConstraintLayout) view, balanceText, button);
						}
					}
				}
			}
			String idName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(idName));
		}
		else{
			return null;
		}
	}


	
}
