/*
 * Binds the PMA type selection layout to a PMATypeSelectionViewModel: it enables the next button
 * from the view model's canProceed LiveData and routes the three clickable views to the view
 * model. setViewModel, the LiveData observer in onFieldChange and invalidateAll record changes as
 * bits in mDirtyFlags. executeBindings later uses those bits to update only what changed. The
 * toolbar back button and the dismiss button both post a Dismiss event. The next button stores the
 * selection in the previous screen's SavedStateHandle, then either dismisses or sets the involved
 * parties and validates.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties;
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType;
import ae.mitevel.dari.core.local.entity.pma.PMAType;
import ae.mitevel.dari.features.application.addpma.generated.callback.Function0;
import ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionData;
import ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

public class FragmentPmaTypeSelectionBindingImpl extends FragmentPmaTypeSelectionBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Maps view ids to slots in the 12-entry array that mapBindings fills. Slots 0 to 3 are not
     * listed here; they are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363518, 4);
        sViewsWithIds.put(R.id.mainSubTypesRV, 5);
        sViewsWithIds.put(2131364673, 6);
        sViewsWithIds.put(2131364280, 7);
        sViewsWithIds.put(R.id.typesRV, 8);
        sViewsWithIds.put(R.id.pmaTypesGroup, 9);
        sViewsWithIds.put(2131362863, 10);
        sViewsWithIds.put(2131363497, 11);
    }
    /**
     * Bit 0x1 means canProceed changed, 0x2 means a new view model and 0x4 means a full rebind.
     * The starting value -1 marks everything dirty until the constructor's invalidateAll replaces
     * it with 0x4. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final Function0 mCallback10;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback9;

    public FragmentPmaTypeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into a 12-slot array, placing views found by id
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentPmaTypeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot the view was mapped to, or the cast fails or the
        // wrong view ends up in a field.
        super(bindingComponent, root
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (ae.mitevel.dari.commons.views.header.ApplicationGroupHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The views are now held in fields, so their mapping tags are cleared.
        this.BtnNext.setTag(null);
        this.dismissBtn.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new Function0(this, 2);
        // These source ids are what the callback methods switch on: 1 is the toolbar back button
        // (mCallback9), 2 the next button (mCallback10, above) and 3 the dismiss button.
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Starts with a full bind, so the listeners, the title and the enabled state are applied
        // on the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x4 alone already makes executeBindings refresh
     * everything it handles.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model before flagging 0x2, so the next executeBindings reads the new
     * instance. A null view model is accepted and leaves the next button disabled.
     */
    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR id of viewModel
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Only id 45 is handled, by routing it to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the canProceed LiveData registered in executeBindings. No other slot is
     * registered in this class, so every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanProceed((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; bit 0x1 alone is enough for
     * executeBindings to read canProceed again.
     */
    private boolean onChangeViewModelCanProceed(androidx.lifecycle.LiveData ViewModelCanProceed, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a change that arrives during the bind sets
     * new bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGetCanProceedGetValueBoolean0 = false;
        ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelCanProceed = null;

        // Any of the three bits reads canProceed again, because a new view model or a full rebind
        // can change which LiveData is observed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canProceed
                    viewModelCanProceed = viewModel.getCanProceed();
                }
                // Observes the current LiveData in slot 0; with no view model, null is passed and
                // the earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelCanProceed);


                // If the LiveData or its value is null, safeUnbox yields false, so the button
                // stays disabled until canProceed holds true.
                if (viewModelCanProceed != null) {
                    // read viewModel.canProceed.getValue()
                    viewModelGetCanProceedGetValueBoolean0 = ViewDataBinding.safeUnbox((Boolean) viewModelCanProceed.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.BtnNext.setEnabled(viewModelGetCanProceedGetValueBoolean0);
        }
        // Only the full-rebind bit sets the listeners and the title. For example, flags of 0x1
        // from a canProceed change touch only setEnabled.
        if ((dirtyFlags & 0x4L) != 0) {

            this.BtnNext.setOnClickListener(mCallback10);
            this.dismissBtn.setOnClickListener(mCallback11);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback9);
            this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.pins_pma_type_selection_title));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives while there is no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Ids 1 and 3 both post Dismiss; any other id, including the next button's 2, changes
            // nothing here.
            switch(sourceId) {
                case 1: {
                    viewModel.get_event().setValue(ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionEvent.Dismiss.INSTANCE);
                    break;
                }
                case 3: {
                    viewModel.get_event().setValue(ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionEvent.Dismiss.INSTANCE);
                    break;
                }
            }
        }
    }
    // callback
    @Override
    public final void _internalCallbackInvoke() {
        // Runs for the next button, callback id 2; as with clicks, nothing happens without a view
        // model.
        ae.mitevel.dari.features.application.addpma.pmatype.PMATypeSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            LiveData selectedPMAMainSubOption = viewModel.getSelectedPMAMainSubOption();
            SavedStateHandle prevSavedStateHandle = viewModel.getPrevSavedStateHandle();
            // hand the chosen options back to the previous screen
            if (prevSavedStateHandle != null) {
                // Written before the branch below, so the previous screen gets the main/sub option
                // and the selected type even when this screen is then dismissed; whatever reads it
                // must use the same key.
                prevSavedStateHandle.set("PMATypeSelection",
                        new PMATypeSelectionData((PMAMainSubType) selectedPMAMainSubOption.getValue(), viewModel.getSelectedType()));
            }
            // SUB closes the screen without validating.
            if (selectedPMAMainSubOption.getValue() == PMAMainSubType.SUB) {
                viewModel.get_event().setValue(PMATypeSelectionEvent.Dismiss.INSTANCE);
            } else if (viewModel.getSelectedType() == PMAType.BANK
                    && viewModel.isSelectedCompanyABank()) {
                // The bank check comes first, so a company for which both checks are true gets
                // BankAndPropertyOwner.
                viewModel.setInvolvedParties(PMAInvolvedParties.BankAndPropertyOwner);
                viewModel.validate();
            } else if (viewModel.getSelectedType() == PMAType.BANK
                    && viewModel.isSelectedCompanyAPMC()) {
                viewModel.setInvolvedParties(PMAInvolvedParties.BankAndPMC);
                viewModel.validate();
            } else {
                // Any other selection validates without changing the involved parties.
                viewModel.validate();
            }
        }
    }
}
