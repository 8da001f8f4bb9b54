/*
 * Concrete binding for a transaction item. The constructor maps the inflated tree into a nine-slot
 * array and checks the children of one included layout. It then binds each row slot as a
 * TransactionItemRowBinding and tags the root with itself. The layout has no variables or observed
 * fields, so running the bindings only clears the dirty flag.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public class AdapterTransactionItemBindingImpl extends AdapterTransactionItemBinding {
	
	/**
	 * Starts with every bit set, so a binding is pending from construction; invalidateAll narrows
	 * it to 1 and executeBindings clears it to 0.
	 */
	public long mDirtyFlags = -1L;
	public static final SparseIntArray sViewsWithIds;
	
	static {
		
		// Maps view ids to slot indices in the array returned by mapBindings; slots 0 and 1 come
		// from tagged views, and slots 2 to 8 come from these ids.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362470,2);
		sViewsWithIds.put(2131362491,3);
		sViewsWithIds.put(2131364017,4);
		sViewsWithIds.put(2131363864,5);
		sViewsWithIds.put(2131364625,6);
		sViewsWithIds.put(2131363785,7);
		sViewsWithIds.put(2131363798,8);
		
	}
	
	      public AdapterTransactionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
		// The views are mapped before the superclass constructor runs because the row bindings
		// must be passed into it.
		this(bindingComponent, root, ViewDataBindingViews(bindingComponent,root));
		}
	
	      private AdapterTransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views){
		// Slots go to fields out of order: slot 7 becomes methodRow, slot 4 paymentDateRow and
		// slot 6 transactionIdRow, while nameRow is bound from slot 5 once slot 8 passes
		// checkNameLayout. A slot that mapping leaves null yields a null row field.
		super(bindingComponent, root, bindRow(views[2]), bindRow(views[3]), bindRow(views[7]), bindRow(checkNameLayout(views[8], views[5])), bindRow(views[4]), bindRow(views[6]));
		((MaterialCardView) views[0]).setTag(null);
		((LinearLayout) views[1]).setTag(null);
		// Stores this binding on the root view so ViewDataBinding can find it again from that
		// view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
		}
	
		@Override
		public final void executeBindings() {
		// Locks the same monitor as invalidateAll and hasPendingBindings so that flag reads and
		// writes never interleave.
		synchronized(this){
			mDirtyFlags = 0;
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
			mDirtyFlags = 1L;
		}
		// requestRebind schedules executeBindings for a later frame instead of running it at once.
		requestRebind();
	}
	
	    @Override
	    public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables.
		return false;
	}

	    @Override
		public final boolean onFieldChange(int localFieldId,	Object object, int fieldId){
		// Always false because the superclass was constructed with no observed fields.
		return false ;
	}
	
	
	private static Object [] ViewDataBindingViews(	DataBindingComponent bindingComponent, View root){
		// Nine slots and no include info, so the included rows are located only through the ids in
		// sViewsWithIds.
		return ViewDataBinding.mapBindings(  bindingComponent, root,9,null,sViewsWithIds);
	}
	
	/**
	 * A null view, meaning the slot is absent from the inflated layout, yields a null row binding
	 * instead of throwing.
	 */
	private static ae.mitevel.dari.features.wallet.databinding.TransactionItemRowBinding bindRow(Object viewToBind1){
		View view = (View) viewToBind1;
		if(view !=null){
			return ae.mitevel.dari.features.wallet.databinding.TransactionItemRowBinding.bind(view);
		}
		return null;
	}
	
	// Verifies the required children of the included layout, then hands back the next view to bind
	private static Object checkNameLayout(Object viewToBind1, Object nextView) {
		// A null view skips every check; otherwise Divider, two more children and nextImg must
		// exist, checked in that order, and the first one missing throws a NullPointerException.
		View view = (View) viewToBind1;
		if(view!=null){
			View binding_1;
			{
				int id = R.id.Divider;
					binding_1 = ViewBindings.findChildViewById(view,id);
			}
			if(binding_1!=null){
				View view_1;
				{
					int id = 2131362249;
					view_1 = ViewBindings.findChildViewById(view,id);
				}
				if(view_1==null){
					int id = 2131362249;
					// getResourceName turns the numeric id into its resource name, so the message
					// names the missing view.
					String idName = view.getResources().getResourceName(id);
					throw new NullPointerException("Missing required view with ID: ".concat(idName));
				}
				View view_2;
				{
					int id = 2131363640;
					view_2 = ViewBindings.findChildViewById(view,id);
				}
				if(view_2==null){
					int id = 2131363640;
					String idName = view.getResources().getResourceName(id);
					throw new NullPointerException("Missing required view with ID: ".concat(idName));
				}
				View view_3;
				{
					int id = R.id.nextImg;
					view_3 = ViewBindings.findChildViewById(view,id);
				}
				if(view_3==null){
					int id = R.id.nextImg;
					String idName = view.getResources().getResourceName(id);
					throw new NullPointerException("Missing required view with ID: ".concat(idName));
				}
				else{
					// The cast requires the checked view to be a ConstraintLayout; any other type
					// throws ClassCastException before nextView is returned.
					ConstraintLayout construct = (ConstraintLayout) view;
					{
						return nextView;
					}
				}
			}
			else{
				int id = R.id.Divider;
				String idName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(idName));
			}
		}
		else{
			return nextView;
		}
	}


	
}
