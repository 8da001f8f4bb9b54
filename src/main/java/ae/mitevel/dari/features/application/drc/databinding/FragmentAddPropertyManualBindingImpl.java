/*
 * Binds the manual add-property layout to AddPropertyManuallyViewModel and routes clicks back to
 * it. The constructor maps the inflated hierarchy into a 27-slot array and passes the slots up as
 * typed views. It then creates four numbered click callbacks and marks everything dirty. Setters
 * and the included party card raise bits in mDirtyFlags under a lock. executeBindings takes a
 * snapshot of those bits, clears them, and applies only the work they select. Click ids 1 to 3
 * arrive through _internalCallbackOnClick, and the proceed button arrives through
 * _internalCallbackOnClick1, and each reads the current view model at click time.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAddPropertyManualBindingImpl extends FragmentAddPropertyManualBinding implements ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener.Listener, ae.mitevel.dari.features.application.drc.generated.callback.ButtonWithLoadingAnimationClickListener.Listener {

    /**
     * Describes layouts included in this one; mapBindings uses it to create nested bindings for
     * them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view at slot 5, ownerCard, includes the individual_party_card layout, and its
        // binding is placed at slot 7. That slot is what the constructor casts to
        // IndividualPartyCardBinding.
        sIncludes.setIncludes(5, new String[] {"individual_party_card"}, new int[] {7}, new int[] {R.layout.individual_party_card});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids that need no binding expression to array slots 8 to 26, so mapBindings can
        // still hand those views to the constructor by index.
        sViewsWithIds.put(2131362490, 8);
        sViewsWithIds.put(2131362488, 9);
        sViewsWithIds.put(2131362518, 10);
        sViewsWithIds.put(2131362517, 11);
        sViewsWithIds.put(2131362498, 12);
        sViewsWithIds.put(2131364122, 13);
        sViewsWithIds.put(R.id.municipalityOption, 14);
        sViewsWithIds.put(R.id.districtOption, 15);
        sViewsWithIds.put(R.id.communityOption, 16);
        sViewsWithIds.put(R.id.streetName, 17);
        sViewsWithIds.put(R.id.entranceNumber, 18);
        sViewsWithIds.put(R.id.propertyFullAddress, 19);
        sViewsWithIds.put(R.id.plotAddress, 20);
        sViewsWithIds.put(R.id.onwaniCoordinates, 21);
        sViewsWithIds.put(R.id.plotNumber, 22);
        sViewsWithIds.put(R.id.ownersEID, 23);
        sViewsWithIds.put(R.id.btnFetchOwnerInfo, 24);
        sViewsWithIds.put(2131362863, 25);
        sViewsWithIds.put(R.id.fullScreenLoader, 26);
    }
    /**
     * Each callback carries the numeric source id it is created with in the constructor; the click
     * methods below switch on those ids, so they must stay in step.
     */
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback11;
    public final ae.mitevel.dari.features.application.drc.generated.callback.ButtonWithLoadingAnimationClickListener mCallback12;
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback10;
    public final ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener mCallback9;

    public FragmentAddPropertyManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the hierarchy into 27 slots. Slots 0 to 7 are views that carry binding tags, or
        // the included binding; slots 8 to 26 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAddPropertyManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match the ones used in the two static tables. For example,
        // proceedBtn is slot 6, and ownerCard is slot 5 with its included card at slot 7.
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[24]
            , (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[16]
            , (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[15]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[18]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[26]
            , (ae.mitevel.dari.commons.views.dropdown.DropdownView) bindings[14]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[23]
            , (ae.mitevel.dari.features.application.drc.databinding.IndividualPartyCardBinding) bindings[7]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[20]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[22]
            , (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[6]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[19]
            , (ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates) bindings[17]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // Clears the temporary tags that mapBindings used to locate views, so those tags do not
        // stay on the views.
        this.applicationIdBG.setTag(null);
        this.applicationNumberTV.setTag(null);
        this.backToPropertiesButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.ownerCard.setTag(null);
        // attach the included card to this binding
        ViewDataBinding partyInfoCard = this.partyInfoCard;
        if (partyInfoCard != null) {
            setContainedBinding(partyInfoCard);
        }
        this.proceedBtn.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so later lookups from the view return this
        // instance instead of inflating a new one.
        root.setTag(R.id.dataBinding, this);
        mCallback11 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 3);
        mCallback12 = new ae.mitevel.dari.features.application.drc.generated.callback.ButtonWithLoadingAnimationClickListener(this, 4);
        mCallback10 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 2);
        mCallback9 = new ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings installs them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, but that is enough for a full first pass. executeBindings
                // tests the view-model work with mask 0x6, so the application number is still
                // read: 0x4 & 0x6 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
        }
        // The included card keeps its own dirty flags, so it has to be invalidated separately.
        partyInfoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set, or if the included card
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partyInfoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit, so the next pass refreshes the application number
            // text but does not reinstall the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any lifecycle-aware data in the included card is observed with the
        // same owner.
        this.partyInfoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included card, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePartyInfoCard((ae.mitevel.dari.features.application.drc.databinding.IndividualPartyCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartyInfoCard(ae.mitevel.dari.features.application.drc.databinding.IndividualPartyCardBinding PartyInfoCard, int fieldId) {
        // Only change id 0 from the card sets bit 0x1, and the method returns true so a rebind is
        // requested; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags while holding the lock. A setter that runs during this pass
        // sets fresh bits, and those bits trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApplicationNumber = null;
        ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel viewModel = mViewModel;

        // With no view model, the number stays null and the text view is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.applicationNumber
                viewModelApplicationNumber = viewModel.getApplicationNumber();
            }
        }
        // Listeners are installed only on a full invalidation, because the callbacks are fixed for
        // the life of the binding and read the view model only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.applicationIdBG.setOnClickListener(mCallback10);
            this.backToPropertiesButton.setOnClickListener(mCallback11);
            ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.onClick(this.proceedBtn, mCallback12);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumber);
        }
        // Runs the included card's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(partyInfoCard);
    }

    // 1: toolbar back, 2: application number background, 3: back to properties
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel viewModel = mViewModel;
        // Ids 1 and 3 call into the view model only if one is set at click time. Id 2 copies the
        // shown application number and works even without a view model.
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.dismiss();
            }
        } else if (sourceId == 2) {
            TextViewExtensionsKt.copyText(this.applicationNumberTV);
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.backToProperties();
            }
        }
    }

    /**
     * Reached only from the proceed button's callback, created with id 4, so sourceId is not
     * checked.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.proceed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partyInfoCard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewModel; for any other id it leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
