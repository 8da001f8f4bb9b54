/*
 * Binds the add-party screen to an AddDRCPartyViewModel. It observes the view model's uiState flow
 * and, for the selected party type, shows the company or individual card and the matching id
 * inputs. It sets dropdown titles from the add mode and shows the application number, which can be
 * copied by tapping. Setters, flow emissions and changes in the two included card bindings set
 * bits in mDirtyFlags. executeBindings reads those bits, derives values once, applies only the
 * groups whose bits are set, then runs the cards' own bindings.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.CompanyInfo;
import ae.mitevel.dari.core.local.entity.Party;
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode;
import ae.mitevel.dari.core.local.entity.drc.DRCIndividualPartySubType;
import ae.mitevel.dari.core.local.entity.drc.DRCPartyType;
import ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyViewModel;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddPartyUiState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentAddDrcPartyBindingImpl extends FragmentAddDrcPartyBinding implements OnClickListener.Listener {

    /**
     * The layout has 19 slots: tagged views, two included card layouts and views known only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The container at slot 4 holds the two included layouts; their bindings land at slots 13
        // and 14.
        sIncludes.setIncludes(4, new String[] {"individual_party_card", "company_party_card"}, new int[] {13, 14}, new int[] {R.layout.individual_party_card, R.layout.company_party_card});
        sViewsWithIds = new SparseIntArray();
        // Views located by id alone fill slots 15 to 18; of these, the toolbar and viewGroup are
        // passed to the base class.
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(2131362490, 16);
        sViewsWithIds.put(2131362488, 17);
        sViewsWithIds.put(R.id.viewGroup, 18);
    }
    // state
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback8;

    public FragmentAddDrcPartyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, filling all 19 slots and creating the included card
        // bindings listed in sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddDrcPartyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (Group) bindings[3]
            , (TextView) bindings[2]
            , (ButtonWithLoadingAnimation) bindings[11]
            , (ButtonWithLoadingAnimation) bindings[12]
            , (CompanyPartyCardBinding) bindings[14]
            , (DropdownView) bindings[7]
            , (DropdownView) bindings[6]
            , (HintView) bindings[5]
            , (IndividualPartyCardBinding) bindings[13]
            , (InputFieldWithStates) bindings[8]
            , (InputFieldWithStates) bindings[10]
            , (InputFieldWithStates) bindings[9]
            , (Toolbar) bindings[15]
            , (ApplicationGroupHeader) bindings[18]
            );
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        this.btnFetch.setTag(null);
        this.btnSubmit.setTag(null);
        // Registers each card as a child binding of this one, so the card's changes are reported
        // back through this binding.
        ViewDataBinding companyCardBinding = this.companyCard;
        if (companyCardBinding != null) {
            setContainedBinding(companyCardBinding);
        }
        this.dropDownPartySubType.setTag(null);
        this.dropDownPartyType.setTag(null);
        this.hintView.setTag(null);
        ViewDataBinding individualCardBinding = this.individualCard;
        if (individualCardBinding != null) {
            setContainedBinding(individualCardBinding);
        }
        this.inputEid.setTag(null);
        this.inputLicenceNumber.setTag(null);
        this.inputNonUAEIdNumber.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Sets the full-setup bit, so the first pass runs every group in executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x10, the full-setup bit. Because the
                // masks 0x1a and 0x18 both include 0x10, a full setup reruns every group.
                mDirtyFlags = 0x10L;
        }
        // The cards keep their own dirty flags, so they must be invalidated separately.
        this.individualCard.invalidateAll();
        this.companyCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either card also counts, because executeBindings ends by running the
        // cards.
        if (this.individualCard.hasPendingBindings()) {
            return true;
        }
        if (this.companyCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AddDRCPartyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. Both the state block (mask 0x1a) and the view-model
            // block (mask 0x18) then rerun, registering the new flow and re-reading the mode and
            // application number.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to both cards lets their own observations follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.individualCard.setLifecycleOwner(lifecycleOwner);
        this.companyCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local slots are 0 for the company card, 1 for the uiState flow and 2 for the individual
        // card, each with its own dirty bit. Only field id 0 marks anything dirty; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                // company card
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                // viewModel.uiState
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            case 2 :
                // individual card
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddDRCPartyViewModel viewModel = mViewModel;
        // Mask 0x1a covers a uiState emission (0x2), a new view model (0x8) or full setup (0x10).
        // For example, an emission alone gives 0x2 & 0x1a = 0x2, so the state is re-read.
        long uiStateDirty = dirtyFlags & 0x1aL;
        AddPartyUiState uiStateValue;
        boolean showCompanyCard;
        String partyTypeTitle;
        boolean isCompany;
        boolean isDefendant;
        boolean isIndividual;
        String partySubTypeTitle;
        boolean showIndividualCard;
        ResourcesLoader resourcesLoader;
        AddDRCPartyMode addPartyMode;
        String applicationNumber;
        CompanyInfo companyInfo;
        boolean hasApplicationNumber;
        Party individualInfo;

        if (uiStateDirty != 0) {
            StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // Ties slot 1 to the current flow, so its emissions come back through onFieldChange
            // case 1; this runs even when the view model is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);
            if (uiState != null) {
                // Reads the state's current value at bind time. A null view model or value hides
                // both cards, leaves the type unset and makes isIndividual and isCompany false.
                uiStateValue = (AddPartyUiState) uiState.getValue();
            } else {
                uiStateValue = null;
            }
            DRCPartyType selectedType;
            if (uiStateValue != null) {
                individualInfo = uiStateValue.getIndividualInfo();
                showCompanyCard = uiStateValue.getShowCompanyCard();
                selectedType = uiStateValue.getSelectedType();
                companyInfo = uiStateValue.getCompanyInfo();
                showIndividualCard = uiStateValue.getShowIndividualCard();
            } else {
                showIndividualCard = false;
                selectedType = null;
                companyInfo = null;
                showCompanyCard = false;
                individualInfo = null;
            }
            isIndividual = selectedType == DRCPartyType.INDIVIDUAL;
            isCompany = selectedType == DRCPartyType.COMPANY;
            if (uiStateDirty != 0) {
                if (isIndividual) {
                        // Bits 0x20 to 0x1000 are set by no setter; they only record branch
                        // outcomes within this pass. 0x440 marks the individual case so the block
                        // below reads the subtype. For example, a COMPANY selection adds 0x220,
                        // which leaves 0x440 clear and both id flags false.
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
            // Mask 0x18 means only a new view model or full setup re-reads the mode, resources
            // loader and application number; an emission alone (0x2) skips this. The nulls from
            // the else branch go unused, because these values are applied only under the same
            // mask.
            long viewModelDirty = dirtyFlags & 0x18L;
            if (viewModelDirty != 0) {
                if (viewModel != null) {
                    addPartyMode = viewModel.getAddPartyMode();
                    resourcesLoader = viewModel.getResourcesLoader();
                    applicationNumber = viewModel.getApplicationNumber();
                } else {
                    applicationNumber = null;
                    addPartyMode = null;
                    resourcesLoader = null;
                }
                isDefendant = addPartyMode == AddDRCPartyMode.ADD_DEFENDANT;
                boolean isPlaintiff = addPartyMode == AddDRCPartyMode.ADD_PLAINTIFF;
                // A non-null number counts as present even when it is empty, so the number group
                // shows for any non-null value.
                hasApplicationNumber = applicationNumber != null;
                if (viewModelDirty != 0) {
                    dirtyFlags |= isPlaintiff ? 0x1100L : 0x880L;
                }
                // Any mode other than ADD_PLAINTIFF, including null, gets the defendant titles,
                // but the hint view shows only for ADD_DEFENDANT. For example, a null mode shows
                // defendant titles with the hint hidden.
                if (isPlaintiff) {
                    partyTypeTitle = this.dropDownPartyType.getResources().getString(R.string.plaintiff_category);
                } else {
                    partyTypeTitle = this.dropDownPartyType.getResources().getString(R.string.defendant_category);
                }
                partySubTypeTitle = this.dropDownPartySubType.getResources().getString(isPlaintiff ? R.string.dispute_plaintiff_type : R.string.dispute_defendant_type);
            } else {
                partyTypeTitle = null;
                hasApplicationNumber = false;
                addPartyMode = null;
                resourcesLoader = null;
                partySubTypeTitle = null;
                isDefendant = false;
                applicationNumber = null;
            }
        } else {
            partyTypeTitle = null;
            applicationNumber = null;
            showIndividualCard = false;
            isIndividual = false;
            hasApplicationNumber = false;
            companyInfo = null;
            addPartyMode = null;
            resourcesLoader = null;
            partySubTypeTitle = null;
            isDefendant = false;
            showCompanyCard = false;
            uiStateValue = null;
            individualInfo = null;
            isCompany = false;
        }

        boolean isNonUae;
        boolean isUae;
        if ((dirtyFlags & 0x440L) != 0) {
            DRCIndividualPartySubType selectedIndividualType;
            if (uiStateValue != null) {
                selectedIndividualType = uiStateValue.getSelectedIndividualType();
            } else {
                selectedIndividualType = null;
            }
            // isUae needs both the individual marker 0x40 and a UAE subtype; isNonUae needs 0x400
            // and NonUAE. For example, INDIVIDUAL with UAE gives isUae true and isNonUae false, so
            // only the Emirates ID input shows.
            isUae = (dirtyFlags & 0x40L) != 0 && selectedIndividualType == DRCIndividualPartySubType.UAE;
            if ((dirtyFlags & 0x400L) != 0) {
                isNonUae = selectedIndividualType == DRCIndividualPartySubType.NonUAE;
            } else {
                isNonUae = false;
            }
        } else {
            isNonUae = false;
            isUae = false;
        }

        long stateDirty = dirtyFlags & 0x1aL;
        if (stateDirty != 0) {
            // the id inputs only apply to individual parties
            if (!isIndividual) {
                isUae = false;
            }
            if (!isIndividual) {
                isNonUae = false;
            }
        } else {
            // Outside a state pass both stay false; they are applied only under the same
            // stateDirty guard below.
            isNonUae = false;
            isUae = false;
        }

        // Full setup only: attaches the copy listener, starts with fetch enabled and submit
        // disabled, and sets the fixed hints and titles. No other group here changes those enabled
        // states.
        if ((dirtyFlags & 0x10L) != 0) {
            this.applicationIdBG.setOnClickListener(mCallback8);
            ButtonWithLoadingAnimationBindingsKt.enabled(this.btnFetch, true);
            ButtonWithLoadingAnimationBindingsKt.enabled(this.btnSubmit, false);
            this.inputEid.setHint(this.inputEid.getResources().getString(R.string.login_eid_hint));
            this.inputEid.setTitle(this.inputEid.getResources().getString(R.string.dispute_emirates_id_number));
            this.inputLicenceNumber.setHint(this.inputLicenceNumber.getResources().getString(R.string.property_trade_licence_number));
            this.inputLicenceNumber.setTitle(this.inputLicenceNumber.getResources().getString(R.string.property_trade_licence_number));
            this.inputNonUAEIdNumber.setHint(this.inputNonUAEIdNumber.getResources().getString(R.string.dispute_id_number));
            this.inputNonUAEIdNumber.setTitle(this.inputNonUAEIdNumber.getResources().getString(R.string.dispute_id_number));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Applied only on a new view model or full setup. The cards receive the mode and
            // resources loader before their own bindings run at the end of this pass.
            ViewBindingsKt.setVisible(this.applicationIdGroup, hasApplicationNumber);
            TextViewBindingAdapter.setText(this.applicationNumberTV, applicationNumber);
            this.companyCard.setAddPartyMode(addPartyMode);
            this.companyCard.setResourcesLoader(resourcesLoader);
            this.dropDownPartySubType.setTitle(partySubTypeTitle);
            this.dropDownPartyType.setTitle(partyTypeTitle);
            ViewBindingsKt.setVisible(this.hintView, isDefendant);
            this.individualCard.setAddPartyMode(addPartyMode);
            this.individualCard.setResourcesLoader(resourcesLoader);
        }

        if (stateDirty != 0) {
            // Card visibility comes from the state's own show flags, while the subtype dropdown
            // and the id inputs follow the selected type.
            ViewBindingsKt.setVisible(this.companyCard.getRoot(), showCompanyCard);
            this.companyCard.setCompanyInfo(companyInfo);
            ViewBindingsKt.setVisible(this.dropDownPartySubType, isIndividual);
            ViewBindingsKt.setVisible(this.individualCard.getRoot(), showIndividualCard);
            this.individualCard.setPartyInfo(individualInfo);
            ViewBindingsKt.setVisible(this.inputEid, isUae);
            ViewBindingsKt.setVisible(this.inputLicenceNumber, isCompany);
            ViewBindingsKt.setVisible(this.inputNonUAEIdNumber, isNonUae);
        }
        // Runs each card's pending bindings now, so values set on them above appear in the same
        // pass.
        this.executeBindingsOn(individualCard);
        this.executeBindingsOn(companyCard);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // This is the only click callback, so sourceId is not checked; it copies whatever text the
        // application number view holds.
        TextViewExtensionsKt.copyText(this.applicationNumberTV);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AddDRCPartyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
