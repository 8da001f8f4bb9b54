/*
 * Binds the contract approval status views to a ContractApprovalStatusViewModel and a loading flag
 * by way of a bit mask of pending changes. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask and updates
 * only the views whose bits are set. Four click listeners share one dispatch method that tells
 * them apart by callback id, so each click reads the view model current at that moment.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;
import ae.mitevel.dari.features.payment.status.ContractApprovalEvent;
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public class FragmentContractApprovalStatusBindingImpl extends FragmentContractApprovalStatusBinding implements OnClickListener.Listener {
    /**
     * Maps view ids to slots 7 through 27 of the array that mapBindings fills; slots 0 to 6 hold
     * the views with bindings, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = createIdsArray();
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback4;
    /**
     * Bits: 1 application number LiveData changed, 2 showLoading set, 4 view model set, 8 full
     * invalidation; read and written under this object's monitor.
     */
    public long mDirtyFlags;

    private static SparseIntArray createIdsArray() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.hintView, 7);
        sparseIntArray.put(2131363534, 8);
        sparseIntArray.put(R.id.hintTV, 9);
        sparseIntArray.put(R.id.applicationIdGroup, 10);
        sparseIntArray.put(2131362490, 11);
        sparseIntArray.put(2131362488, 12);
        sparseIntArray.put(2131363515, 13);
        sparseIntArray.put(R.id.pins_id_contract_approval_status_14, 14);
        sparseIntArray.put(R.id.IVImageSuccess, 15);
        sparseIntArray.put(2131361913, 16);
        sparseIntArray.put(R.id.titleTV, 17);
        sparseIntArray.put(R.id.descTV, 18);
        sparseIntArray.put(R.id.pins_id_contract_approval_status_19, 19);
        sparseIntArray.put(R.id.downloadButtons, 20);
        sparseIntArray.put(2131364272, 21);
        sparseIntArray.put(R.id.fieldsLL, 22);
        sparseIntArray.put(R.id.bannerView, 23);
        sparseIntArray.put(R.id.pins_id_contract_approval_status_24, 24);
        sparseIntArray.put(R.id.pins_id_contract_approval_status_25, 25);
        sparseIntArray.put(R.id.btnDownloadPaymentReceipt, 26);
        sparseIntArray.put(R.id.timeoutGroup, 27);
        return sparseIntArray;
    }

    public FragmentContractApprovalStatusBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 28 is the array size, one slot for each index 0 to 27 that the constructor reads from.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentContractApprovalStatusBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatButton) objArr[6], (ImageView) objArr[16], (LottieAnimationView) objArr[15], (View) objArr[2], (TextView) objArr[3], (LinearLayout) objArr[23], (MaterialButton) objArr[26], (AppCompatButton) objArr[4], (TextView) objArr[18], (LinearLayout) objArr[20], (LinearLayout) objArr[22], (LoadingFullScreenView) objArr[5], (AppCompatTextView) objArr[9], (ConstraintLayout) objArr[7], (Group) objArr[27], (TextView) objArr[17], (Toolbar) objArr[1]);
        // All bits set at first; invalidateAll at the end of the constructor overwrites this with
        // 8.
        this.mDirtyFlags = -1;
        this.BtnGoToProperties.setTag((Object) null);
        this.applicationIdBG.setTag((Object) null);
        this.applicationIdTV.setTag((Object) null);
        this.btnTerminateByCourt.setTag((Object) null);
        this.fullScreenLoadingView.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The id given to each listener is what _internalCallbackOnClick switches on: 1 toolbar
        // back, 2 application id background, 3 terminate button, 4 go-to-properties button, as
        // wired in executeBindings.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId) {
        // While the view model is null, ids 1, 3 and 4 do nothing; id 2 needs only the text view,
        // so copying works even before a view model is set.
        if (callbackId == 1) {
            ContractApprovalStatusViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(ContractApprovalEvent.Dismiss.INSTANCE);
            }
        } else if (callbackId == 2) {
            TextViewExtensionsKt.copyText(this.applicationIdTV);
        } else if (callbackId == 3) {
            ContractApprovalStatusViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.terminateContract();
            }
        } else if (callbackId == 4) {
            ContractApprovalStatusViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(ContractApprovalEvent.GoToApplications.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means a setter that runs while views are
        // updated keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean showLoadingValue = this.mShowLoading;
        ContractApprovalStatusViewModel viewModel = this.mViewModel;
        // Mask 10 is bits 2 and 8, so loading visibility is refreshed when showLoading is set or
        // on full invalidation. After only setViewModel the mask is 4: 4 & 10 = 0 leaves the
        // loader untouched, while 4 & 13 = 4 re-reads the number.
        long showLoadingFlags = dirtyFlags & 10;
        boolean showLoading = false;
        if (showLoadingFlags != 0) {
            showLoading = ViewDataBinding.safeUnbox(showLoadingValue);
        }
        // Mask 13 is bits 1, 4 and 8: the number is re-read when its LiveData emits, when the view
        // model changes, or on full invalidation.
        long applicationNumberFlags = dirtyFlags & 13;
        String applicationNumberText = null;
        if (applicationNumberFlags != 0) {
            LiveData applicationNumber = viewModel != null ? viewModel.getApplicationNumber() : null;
            // Rebinding slot 0 swaps observation to the current view model's LiveData and drops
            // the previous one; with no view model the slot is cleared and the text becomes null.
            updateLiveDataRegistration(0, applicationNumber);
            if (applicationNumber != null) {
                applicationNumberText = (String) applicationNumber.getValue();
            }
        }
        // Bit 8 comes only from invalidateAll, so listeners are attached and the terminate button
        // hidden on that pass alone; later setter calls leave them alone.
        if ((dirtyFlags & 8) != 0) {
            this.BtnGoToProperties.setOnClickListener(this.mCallback4);
            this.applicationIdBG.setOnClickListener(this.mCallback2);
            ViewBindingsKt.setVisible(this.btnTerminateByCourt, false);
            this.btnTerminateByCourt.setOnClickListener(this.mCallback3);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
        if (applicationNumberFlags != 0) {
            TextViewBindingAdapter.setText(this.applicationIdTV, applicationNumberText);
        }
        if (showLoadingFlags != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((ContractApprovalStatusViewModel) variable);
            return true;
        }
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelApplicationNumber((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelApplicationNumber(MutableLiveData<String> mutableLiveData, int i) {
        // Only field id 0 marks the number dirty; other ids return false and trigger no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setShowLoading(Boolean bool) {
        // Sets bit 2, announces property 35 to property-change observers, then requests a rebind;
        // the loader changes on the next executeBindings, not here.
        this.mShowLoading = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ContractApprovalStatusViewModel contractApprovalStatusViewModel) {
        this.mViewModel = contractApprovalStatusViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
