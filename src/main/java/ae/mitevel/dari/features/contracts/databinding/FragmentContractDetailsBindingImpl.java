/*
 * Binds the contract details screen to its view model: the toolbar title follows the model's title
 * LiveData, the back button posts a dismiss event and the apply button posts a validate-service
 * event. State is a three-bit dirty mask guarded by synchronized blocks: bit 1 for a title change,
 * bit 2 for a new view model and bit 4 for a full invalidate. Setters and the title observer set
 * bits and request a rebind, and executeBindings swaps the mask to 0 and updates only what the
 * taken bits call for.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contracts.BR;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.application.ApplicationType;
import ae.mitevel.dari.features.contracts.details.ContractDetailsEvent;
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel;
import ae.mitevel.dari.features.contracts.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

public class FragmentContractDetailsBindingImpl extends FragmentContractDetailsBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click dispatchers created once; id 1 goes to the toolbar back button and id 2 to the apply
     * button, and both route into _internalCallbackOnClick.
     */
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback9;
    public long mDirtyFlags = -1;

    public FragmentContractDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slots 0 to 2 (root, toolbar, apply button) are not in the id map and are
        // found through their layout tags, while slots 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentContractDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[2], (LinearLayout) bindings[3], (LoadingFullScreenView) bindings[6], (Group) bindings[4], (Toolbar) bindings[1]);
        // Clears the tags that mapBindings read to locate these views.
        this.btnInitApplication.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll so the first pass, driven by bit 4, has
        // them to attach.
        this.mCallback8 = new OnClickListener(this, 1);
        this.mCallback9 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the title LiveData registered in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        // The view model's title changed
        if (fieldId == 0) {
            // Bit 1 makes the next executeBindings re-read the title without reattaching the click
            // listeners.
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // View ids mapped to their slots in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fieldsLL, 3);
        sViewsWithIds.put(R.id.initApplicationGroup, 4);
        sViewsWithIds.put(2131362549, 5);
        sViewsWithIds.put(2131363471, 6);
    }

    public void setViewModel(@Nullable ContractsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the title from the new model and move the slot 0
            // observer to its LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches the click listeners, and since it also falls
            // inside the mask of 7 it refreshes the title too.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        String str;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the mask under the lock keeps any bit set while binding runs
            // for the next pass rather than losing it.
            this.mDirtyFlags = 0;
        }
        ContractsDetailsViewModel contractsDetailsViewModel = this.mViewModel;
        // Any of the three bits means the title must be refreshed; for example a title change
        // alone gives 1 & 7 = 1, so only the title is set and the listeners are left alone.
        long j = dirtyFlags & 7;
        String str2 = null;
        if (j == 0) {
            str = null;
        } else {
            // A null model yields a null LiveData, which drops any slot 0 observer and leaves the
            // toolbar title set to null.
            LiveData<String> liveData = contractsDetailsViewModel != null ? contractsDetailsViewModel.getTitle() : null;
            // Registering on slot 0 makes later title values call onFieldChange, which sets bit 1
            // and requests a rebind.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str2 = liveData.getValue();
            }
            str = str2;
        }
        // The listeners read mViewModel at click time, so they only need attaching on a full
        // invalidate, not each time the model changes.
        if ((dirtyFlags & 4) != 0) {
            this.btnInitApplication.setOnClickListener(this.mCallback9);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback8);
        }
        if (j != 0) {
            this.toolbar.setTitle(str);
        }
    }

    public final void _internalCallbackOnClick(int sourceId) {
        ContractsDetailsViewModel contractsDetailsViewModel;
        // Back button: with no model the click does nothing; otherwise it posts a dismiss event.
        if (sourceId == 1) {
            ContractsDetailsViewModel contractsDetailsViewModel2 = this.mViewModel;
            if (contractsDetailsViewModel2 != null) {
                contractsDetailsViewModel2.get_event().setValue(ContractDetailsEvent.Dismiss.INSTANCE);
            }
        } else if (sourceId == 2 && (contractsDetailsViewModel = this.mViewModel) != null) {
            // Apply button: reads the property ids, contract id and review application type from
            // the model at click time and posts them as one validate-service event.
            List<Long> propertyIds = contractsDetailsViewModel.getPropertiesIds();
            long contractId = contractsDetailsViewModel.getContractId();
            ApplicationType reviewApplicationType = contractsDetailsViewModel.getReviewApplicationType();
            contractsDetailsViewModel.get_event().setValue(new ContractDetailsEvent.ValidateService(reviewApplicationType, propertyIds, contractId));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ContractsDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
