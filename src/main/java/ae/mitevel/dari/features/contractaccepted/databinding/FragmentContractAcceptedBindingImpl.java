/*
 * Binds the contract-accepted layout to a ContractAcceptedViewModel. The constructor collects the
 * views through mapBindings, clears their tags, creates two click forwarders and schedules a first
 * full bind. mDirtyFlags records pending work: the value 4 means bind everything and the bit 2
 * means the view model changed. executeBindings clears the flags under a lock, attaches the
 * forwarders to the book-appointment button and the toolbar back button, and hides the loading
 * view. Clicks return through _internalCallbackOnClick, with source id 1 for the back button and 2
 * for the booking button, and post events to the view model's _event.
 */
package ae.mitevel.dari.features.contractaccepted.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.application.SellAndPurchaceConfirmView;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedEvent;
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedViewModel;
import ae.mitevel.dari.features.contractaccepted.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContractAcceptedBindingImpl extends FragmentContractAcceptedBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;

    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are not in this table; they
        // are cast in the constructor to the root layout, toolbar, loading view and button.
        sViewsWithIds.put(2131362197, 4);
        sViewsWithIds.put(2131361913, 5);
        sViewsWithIds.put(R.id.TVTitle, 6);
        sViewsWithIds.put(2131362071, 7);
        sViewsWithIds.put(2131364272, 8);
        sViewsWithIds.put(R.id.sellPurchace, 9);
        sViewsWithIds.put(2131364622, 10);
        sViewsWithIds.put(2131362221, 11);
        sViewsWithIds.put(R.id.TVTransationFeeValue, 12);
        sViewsWithIds.put(R.id.TVTransactionFeePercentage, 13);
        sViewsWithIds.put(2131362216, 14);
        sViewsWithIds.put(2131362150, 15);
        sViewsWithIds.put(R.id.TVPaidByValue, 16);
        sViewsWithIds.put(2131362549, 17);
    }

    public FragmentContractAcceptedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, covering slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentContractAcceptedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatButton) bindings[3], (LoadingFullScreenView) bindings[2], (SellAndPurchaceConfirmView) bindings[9], (Toolbar) bindings[1]);
        // Clears the tags that were used to find these views during mapping; setRootTag then links
        // the root view back to this binding.
        this.btnBookAppointment.setTag((Object) null);
        this.fullScreenLoadingView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        // These ids, 1 and 2, are the source ids that _internalCallbackOnClick switches on.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Sets the flags to a full rebind and requests a pass, so the click listeners are attached
        // the first time executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with 4, the value executeBindings treats as a
            // full rebind.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ContractAcceptedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps any bits already pending. The click handlers read mViewModel at click time,
            // so a new view model takes effect without rebinding any view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean showLoading;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared together under the lock, so a change that arrives during
            // this pass sets new bits and triggers its own pass.
            this.mDirtyFlags = 0;
        }
        // Mask 5 tests bits 1 and 4. For example, with flags 4, 4 & 5 = 4, so the mask matches;
        // safeUnbox of null gives false, and the loading view is hidden.
        if ((dirtyFlags & 5) != 0) {
            showLoading = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            showLoading = false;
        }
        if ((4 & dirtyFlags) != 0) {
            // Listeners are attached only on a full rebind because the two forwarders are final
            // and never change.
            this.btnBookAppointment.setOnClickListener(this.mCallback2);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Id 1 posts Dismiss and id 2 posts BookAppointment with the workflow, application id and
        // current step read at click time. Other ids do nothing, and nothing is posted while
        // mViewModel is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ContractAcceptedViewModel contractAcceptedViewModel = this.mViewModel;
                if (contractAcceptedViewModel != null) {
                    contractAcceptedViewModel._event.postValue(new ContractAcceptedEvent.BookAppointment(contractAcceptedViewModel.getApplicationWorkflow(), contractAcceptedViewModel.getApplicationID(), contractAcceptedViewModel.getCurrentApplicationStep()));
                }
            }
            return;
        }
        ContractAcceptedViewModel contractAcceptedViewModel2 = this.mViewModel;
        if (contractAcceptedViewModel2 != null) {
            contractAcceptedViewModel2._event.postValue(ContractAcceptedEvent.Dismiss.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted here; any other id returns false, telling the
        // caller this layout has no such variable.
        if (ae.mitevel.dari.features.contractaccepted.BR.viewModel == variableId) {
            setViewModel((ContractAcceptedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
