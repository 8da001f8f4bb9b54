/*
 * Declares the view references and the view-model slot for the add-party screen. A concrete
 * subclass passes in the views it found in the layout and implements setViewModel to store the
 * model and schedule a rebind. Two of the references are nested bindings for included card
 * layouts, not plain views.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.AddDRCPartyViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields are public and final, so fragment code can reach each view directly; each is set
 * once, in the constructor.
 */
public abstract class FragmentAddDrcPartyBinding extends ViewDataBinding {

    /**
     * The current view model. It is not final, so setViewModel can replace it, and the subclass
     * reads it during binding and in click callbacks; it is null until set.
     */
    public AddDRCPartyViewModel mViewModel;
    public final View applicationIdBG;
    public final Group applicationIdGroup;
    public final TextView applicationNumberTV;
    public final ButtonWithLoadingAnimation btnFetch;
    public final ButtonWithLoadingAnimation btnSubmit;
    /**
     * companyCard and individualCard are bindings of included layouts. Each carries its own
     * variables and pending state, and the subclass must invalidate, execute and give each one a
     * lifecycle owner.
     */
    public final CompanyPartyCardBinding companyCard;
    public final DropdownView dropDownPartySubType;
    public final DropdownView dropDownPartyType;
    public final HintView hintView;
    public final IndividualPartyCardBinding individualCard;
    public final InputFieldWithStates inputEid;
    public final InputFieldWithStates inputLicenceNumber;
    public final InputFieldWithStates inputNonUAEIdNumber;
    public final Toolbar toolbar;
    public final ApplicationGroupHeader viewGroup;

    public FragmentAddDrcPartyBinding(Object _bindingComponent, View _root, View applicationIdBG,
            Group applicationIdGroup,
            TextView applicationNumberTV,
            ButtonWithLoadingAnimation btnFetch,
            ButtonWithLoadingAnimation btnSubmit,
            CompanyPartyCardBinding companyCard,
            DropdownView dropDownPartySubType,
            DropdownView dropDownPartyType,
            HintView hintView,
            IndividualPartyCardBinding individualCard,
            InputFieldWithStates inputEid,
            InputFieldWithStates inputLicenceNumber,
            InputFieldWithStates inputNonUAEIdNumber,
            Toolbar toolbar,
            ApplicationGroupHeader viewGroup
        ) {
        // The 3 reserves three observable slots for this binding; the subclass's onFieldChange
        // uses slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.applicationIdBG = applicationIdBG;
        this.applicationIdGroup = applicationIdGroup;
        this.applicationNumberTV = applicationNumberTV;
        this.btnFetch = btnFetch;
        this.btnSubmit = btnSubmit;
        this.companyCard = companyCard;
        this.dropDownPartySubType = dropDownPartySubType;
        this.dropDownPartyType = dropDownPartyType;
        this.hintView = hintView;
        this.individualCard = individualCard;
        this.inputEid = inputEid;
        this.inputLicenceNumber = inputLicenceNumber;
        this.inputNonUAEIdNumber = inputNonUAEIdNumber;
        this.toolbar = toolbar;
        this.viewGroup = viewGroup;
    }
    @Nullable
    public AddDRCPartyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(AddDRCPartyViewModel viewModel);
}
