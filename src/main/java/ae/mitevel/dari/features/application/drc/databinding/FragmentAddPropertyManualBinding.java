/*
 * Holds typed references to the views of the manual add-property screen, plus the view model that
 * drives it. The constructor receives every view already resolved and stores it in a final field,
 * so fragment code can reach any input, dropdown or button without looking it up by id. Binding
 * behaviour is left to a subclass: it must implement setViewModel and fill mViewModel, which
 * getViewModel then returns.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.AddPropertyManuallyViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Each public field is assigned exactly once in the constructor and is declared non-null, so
 * callers may use it without a null check once the binding exists.
 */
public abstract class FragmentAddPropertyManualBinding extends ViewDataBinding {
    @NonNull
    public final View applicationIdBG;

    @NonNull
    public final TextView applicationNumberTV;

    @NonNull
    public final AppCompatButton backToPropertiesButton;

    @NonNull
    public final ButtonWithLoadingAnimation btnFetchOwnerInfo;

    @NonNull
    public final DropdownView communityOption;

    @NonNull
    public final DropdownView districtOption;

    @NonNull
    public final InputFieldWithStates entranceNumber;

    @NonNull
    public final LoadingFullScreenView fullScreenLoader;

    @NonNull
    public final DropdownView municipalityOption;

    @NonNull
    public final InputFieldWithStates onwaniCoordinates;

    /**
     * Container of the owner section; the included party card shown through partyInfoCard sits
     * inside it.
     */
    @NonNull
    public final ConstraintLayout ownerCard;

    @NonNull
    public final InputFieldWithStates ownersEID;

    /**
     * A nested binding for an included layout rather than a plain view, so it has its own
     * lifecycle and pending-binding state that the subclass forwards to.
     */
    @NonNull
    public final IndividualPartyCardBinding partyInfoCard;

    @NonNull
    public final InputFieldWithStates plotAddress;

    @NonNull
    public final InputFieldWithStates plotNumber;

    @NonNull
    public final ButtonWithLoadingAnimation proceedBtn;

    @NonNull
    public final InputFieldWithStates propertyFullAddress;

    @NonNull
    public final InputFieldWithStates streetName;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only through the subclass's setViewModel; assigning it directly skips the dirty-flag
     * update and rebind request, so the screen would not refresh.
     */
    public AddPropertyManuallyViewModel mViewModel;

    public FragmentAddPropertyManualBinding(
            Object _bindingComponent,
            View _root,
            View applicationIdBG,
            TextView applicationNumberTV,
            AppCompatButton backToPropertiesButton,
            ButtonWithLoadingAnimation btnFetchOwnerInfo,
            DropdownView communityOption,
            DropdownView districtOption,
            InputFieldWithStates entranceNumber,
            LoadingFullScreenView fullScreenLoader,
            DropdownView municipalityOption,
            InputFieldWithStates onwaniCoordinates,
            ConstraintLayout ownerCard,
            InputFieldWithStates ownersEID,
            IndividualPartyCardBinding partyInfoCard,
            InputFieldWithStates plotAddress,
            InputFieldWithStates plotNumber,
            ButtonWithLoadingAnimation proceedBtn,
            InputFieldWithStates propertyFullAddress,
            InputFieldWithStates streetName,
            Toolbar toolbar
    ) {
        // The final argument is the count of observable local fields the binding tracks; here it
        // is 1, which the subclass uses as local field 0 for the included party card.
        super(_bindingComponent, _root, 1);
        this.applicationIdBG = applicationIdBG;
        this.applicationNumberTV = applicationNumberTV;
        this.backToPropertiesButton = backToPropertiesButton;
        this.btnFetchOwnerInfo = btnFetchOwnerInfo;
        this.communityOption = communityOption;
        this.districtOption = districtOption;
        this.entranceNumber = entranceNumber;
        this.fullScreenLoader = fullScreenLoader;
        this.municipalityOption = municipalityOption;
        this.onwaniCoordinates = onwaniCoordinates;
        this.ownerCard = ownerCard;
        this.ownersEID = ownersEID;
        this.partyInfoCard = partyInfoCard;
        this.plotAddress = plotAddress;
        this.plotNumber = plotNumber;
        this.proceedBtn = proceedBtn;
        this.propertyFullAddress = propertyFullAddress;
        this.streetName = streetName;
        this.toolbar = toolbar;
    }

    /**
     * Returns null until a view model has been set, or after null was passed to setViewModel.
     */
    @Nullable
    public AddPropertyManuallyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the value in mViewModel and schedule a rebind so the application
     * number text and click handlers pick it up.
     */
    public abstract void setViewModel(@Nullable AddPropertyManuallyViewModel viewModel);

}
