/*
 * Holds typed references to the add-representative form's views and the AddRepresentativeViewModel
 * behind it. The constructor stores each resolved view in a final field: identity, date, contact
 * and name inputs, a representative-type dropdown, and fetch and confirm buttons. Concrete
 * subclasses must implement setViewModel to fill mViewModel and trigger a rebind.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.AddRepresentativeViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddRepresentativeBinding extends ViewDataBinding {
    /**
     * The field name begins with capitals, unlike the others, so code that references it must use
     * EIDInput exactly as spelled.
     */
    @NonNull
    public final InputFieldWithStates EIDInput;

    @NonNull
    public final View applicationIdBG;

    /**
     * A constraint group that lets the application id views be shown or hidden as one unit.
     */
    @NonNull
    public final Group applicationIdGroup;

    @NonNull
    public final TextView applicationNumberTV;

    @NonNull
    public final ButtonWithLoadingAnimation confirmBtn;

    @NonNull
    public final DropdownView dropdownRepresentativeType;

    @NonNull
    public final InputFieldWithStates eIDExpiryDateInput;

    @NonNull
    public final InputFieldWithStates eIDIssueDateInput;

    @NonNull
    public final InputFieldWithStates emailInput;

    /**
     * A loading-capable button, separate from confirmBtn, so its action can show progress on its
     * own.
     */
    @NonNull
    public final ButtonWithLoadingAnimation fetchButton;

    @NonNull
    public final InputFieldWithStates nameArabicInput;

    @NonNull
    public final InputFieldWithStates nameEnglishInput;

    @NonNull
    public final InputFieldWithStates nationalityInput;

    @NonNull
    public final InputFieldWithStates phoneNumberInput;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until a subclass setter stores a view model; getViewModel returns it as it is.
     */
    public AddRepresentativeViewModel mViewModel;

    public FragmentAddRepresentativeBinding(
            Object _bindingComponent,
            View _root,
            InputFieldWithStates EIDInput,
            View applicationIdBG,
            Group applicationIdGroup,
            TextView applicationNumberTV,
            ButtonWithLoadingAnimation confirmBtn,
            DropdownView dropdownRepresentativeType,
            InputFieldWithStates eIDExpiryDateInput,
            InputFieldWithStates eIDIssueDateInput,
            InputFieldWithStates emailInput,
            ButtonWithLoadingAnimation fetchButton,
            InputFieldWithStates nameArabicInput,
            InputFieldWithStates nameEnglishInput,
            InputFieldWithStates nationalityInput,
            InputFieldWithStates phoneNumberInput,
            Toolbar toolbar
    ) {
        // Passes 0 observed local fields, since no included layout or observable field is tracked
        // by this binding.
        super(_bindingComponent, _root, 0);
        this.EIDInput = EIDInput;
        this.applicationIdBG = applicationIdBG;
        this.applicationIdGroup = applicationIdGroup;
        this.applicationNumberTV = applicationNumberTV;
        this.confirmBtn = confirmBtn;
        this.dropdownRepresentativeType = dropdownRepresentativeType;
        this.eIDExpiryDateInput = eIDExpiryDateInput;
        this.eIDIssueDateInput = eIDIssueDateInput;
        this.emailInput = emailInput;
        this.fetchButton = fetchButton;
        this.nameArabicInput = nameArabicInput;
        this.nameEnglishInput = nameEnglishInput;
        this.nationalityInput = nationalityInput;
        this.phoneNumberInput = phoneNumberInput;
        this.toolbar = toolbar;
    }

    @Nullable
    public AddRepresentativeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations are expected to store the value in mViewModel and request a rebind so the
     * bound views update.
     */
    public abstract void setViewModel(@Nullable AddRepresentativeViewModel viewModel);

}
