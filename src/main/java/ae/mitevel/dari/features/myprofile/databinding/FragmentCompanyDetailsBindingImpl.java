/*
 * Binds a company-details screen to a CompanyDetailsViewModel. It fills title/value rows from the
 * CompanyInfo held in the view model's UI state flow, and it wires the back, fetch-latest and
 * submit actions to the view model. A dirty mask records what changed: setViewModel, flow
 * emissions and invalidateAll set bits and request a rebind. executeBindings then clears the mask
 * and applies only the groups of updates that those bits select. Click listeners are created with
 * source ids 1 to 3, which match the cases handled by the two callback methods below.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.TitleValueLabels;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.application.TitleValueTextView;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.CompanyInfo;
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsViewModel;
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyInfoViewState;
import ae.mitevel.dari.features.myprofile.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements both listener interfaces so the three callback objects can call back into this
 * binding with their source id.
 */
public class FragmentCompanyDetailsBindingImpl extends FragmentCompanyDetailsBinding implements ButtonWithLoadingAnimationClickListener.Listener, OnClickListener.Listener {

    /**
     * Maps view ids that have no binding expression to their slot in the array built by
     * mapBindings; slot 23 is the full-screen loading view handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loadingView, 23);
        sViewsWithIds.put(2131362763, 24);
    }

    /**
     * Submit listener with source id 3, attached to btnSubmit in executeBindings.
     */
    public final @NonNull
    ButtonWithLoadingAnimationClickListener mCallback5;
    /**
     * Fetch-latest listener with source id 2, attached to btnFetchLatestInfo and handled by case 2
     * of _internalCallbackOnClick.
     */
    public final @NonNull
    OnClickListener mCallback4;
    /**
     * Toolbar back listener with source id 1, handled by case 1, which dismisses through the view
     * model.
     */
    public final @NonNull
    OnClickListener mCallback3;
    // bit 0: uiStateFlow changed, bit 1: view model changed, bit 2: static bindings pending
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and collects 25 views into an array
     * indexed by slot, which the private constructor unpacks.
     */
    public FragmentCompanyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    /**
     * Hands each view slot to the superclass fields, then clears the views' tags and tags the root
     * with this binding so the binding can be looked up from its view.
     */
    private FragmentCompanyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TitleValueTextView) ((TitleValueTextView) bindings[9]), (TitleValueTextView) ((TitleValueTextView) bindings[16]), (TitleValueTextView) ((TitleValueTextView) bindings[21]), (TitleValueTextView) ((TitleValueTextView) bindings[20]), (TitleValueTextView) ((TitleValueTextView) bindings[17]), (TitleValueTextView) ((TitleValueTextView) bindings[18]), (TitleValueTextView) ((TitleValueTextView) bindings[19]), (TitleValueTextView) ((TitleValueTextView) bindings[6]), (TitleValueTextView) ((TitleValueTextView) bindings[7]), (TitleValueTextView) ((TitleValueTextView) bindings[15]), (TitleValueTextView) ((TitleValueTextView) bindings[12]), (TitleValueTextView) ((TitleValueTextView) bindings[11]), (TitleValueTextView) ((TitleValueTextView) bindings[10]), (TitleValueTextView) ((TitleValueTextView) bindings[8]), (TitleValueTextView) ((TitleValueTextView) bindings[13]), (TitleValueTextView) ((TitleValueTextView) bindings[14]), (TitleValueTextView) ((TitleValueTextView) bindings[5]), (AppCompatTextView) ((AppCompatTextView) bindings[2]), (ButtonWithLoadingAnimation) ((ButtonWithLoadingAnimation) bindings[22]), (LoadingFullScreenView) ((LoadingFullScreenView) bindings[23]), (Toolbar) ((Toolbar) bindings[1]), (TitleValueTextView) ((TitleValueTextView) bindings[4]), (TitleValueTextView) ((TitleValueTextView) bindings[3]));
        this.TVAdcciNumber.setTag((Object) null);
        this.TVCity.setTag((Object) null);
        this.TVCompanyAddressAr.setTag((Object) null);
        this.TVCompanyAddressEn.setTag((Object) null);
        this.TVCompanyEmail.setTag((Object) null);
        this.TVCompanyLandline.setTag((Object) null);
        this.TVCompanyMobileNumber.setTag((Object) null);
        this.TVCompanyOrigin.setTag((Object) null);
        this.TVCompanyType.setTag((Object) null);
        this.TVEmirate.setTag((Object) null);
        this.TVEstablishmentDate.setTag((Object) null);
        this.TVExpiryDate.setTag((Object) null);
        this.TVIssueDate.setTag((Object) null);
        this.TVLegalForm.setTag((Object) null);
        this.TVLicenseIssuedFrom.setTag((Object) null);
        this.TVTaxRegistrationNumber.setTag((Object) null);
        this.TVTradeLicenceNumber.setTag((Object) null);
        this.btnFetchLatestInfo.setTag((Object) null);
        this.btnSubmit.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.tvCompanyNameAr.setTag((Object) null);
        this.tvCompanyNameEn.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Listeners are built only after the superclass fields exist; each one holds this binding
        // and its id, so a click lands in the matching callback case.
        this.mCallback5 = new ButtonWithLoadingAnimationClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        // Marks the static bindings pending and requests the first rebind; the views show nothing
        // bound until executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Dispatches clicks from the two plain OnClickListener callbacks by source id: 1 dismisses and
     * 2 fetches the latest data. A null view model, as before setViewModel is called, turns the
     * click into a no-op, and any other id does nothing.
     */
    public void _internalCallbackOnClick(int sourceId) {
        CompanyDetailsViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.fetchLatestData();
                }
                break;
        }

    }

    /**
     * Handles the submit button. The source id is ignored because this class creates only one
     * listener of this type, and with no view model the tap does nothing.
     */
    public void _internalCallbackOnClick1(int sourceId) {
        CompanyDetailsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.updateInfo();
        }

    }

    /**
     * Applies pending changes in one pass. Example: after setViewModel the mask is 2, so 2 & 7 is
     * nonzero and every row is refreshed, but 2 & 4 is zero, so titles and listeners are not set
     * again. After invalidateAll the mask is 4, and both blocks run.
     */
    public void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so a change that arrives while views are
        // updating sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CompanyDetailsViewModel viewModel = this.mViewModel;
        // Each local starts at null or false. If the view model, its flow, the state or the
        // company info is missing, every row below ends up empty and hidden.
        StateFlow uiStateFlow = null;
        String adcciNumber = null;
        String companyAddressAr = null;
        String companyAddressEn = null;
        String companyEmail = null;
        String companyLandline = null;
        String companyPhone = null;
        String trn = null;
        String tradeLicenseNumber = null;
        String companyNameAr = null;
        String companyNameEn = null;
        boolean adcciVisibility = false;
        boolean cityVisibility = false;
        boolean companyAddressArVisibility = false;
        boolean companyAddressEnVisibility = false;
        boolean companyEmailVisibility = false;
        boolean companyLandlineVisibility = false;
        boolean companyPhoneVisibility = false;
        boolean companyOriginVisibility = false;
        boolean companyTypeVisibility = false;
        boolean emirateVisibility = false;
        boolean establishmentDateVisibility = false;
        boolean expiryDateVisibility = false;
        boolean issueDateVisibility = false;
        boolean legalFormVisibility = false;
        boolean licenseSourceVisibility = false;
        boolean trnVisibility = false;
        boolean tradeLicenseNumberVisibility = false;
        boolean companyNameArVisibility = false;
        boolean companyNameEnVisibility = false;
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                uiStateFlow = viewModel.getUiStateFlow();
            }

            // Registers the current flow in local field slot 0 so each new emission reaches
            // onFieldChange with id 0. Calling it on every pass keeps the registration pointed at
            // the current view model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            // Reads only the flow's current value; later emissions set bit 0 and are read on the
            // next pass.
            CompanyInfoViewState uiState = uiStateFlow != null ? (CompanyInfoViewState) uiStateFlow.getValue() : null;
            CompanyInfo model = uiState != null ? uiState.getCompanyInfo() : null;

            if (model != null) {
                adcciNumber = model.getAdcciNumber();
                companyAddressAr = model.getCompanyAddressAr();
                companyAddressEn = model.getCompanyAddressEn();
                companyEmail = model.getCompanyEmail();
                companyLandline = model.getCompanyLandline();
                companyPhone = model.getCompanyPhone();
                trn = model.getTaxRegistrationNumber();
                tradeLicenseNumber = model.getTradeLicenseNumber();
                companyNameAr = model.getCompanyNameAr();
                companyNameEn = model.getCompanyNameEn();
                // Rows for ids, dates, origin and type are shown when the model holds a non-null
                // value for them; this binding sets only their visibility, not a value.
                legalFormVisibility = model.getLegalFormId() != null;
                companyOriginVisibility = model.getCompanyOrigin() != null;
                licenseSourceVisibility = model.getLicenseSourceId() != null;
                establishmentDateVisibility = model.getEstablishmentDate() != null;
                emirateVisibility = model.getEmirateId() != null;
                expiryDateVisibility = model.getLicenseExpiryDate() != null;
                companyTypeVisibility = model.getCompanyType() != null;
                issueDateVisibility = model.getLicenseIssueDate() != null;
                cityVisibility = model.getCityId() != null;
            }

            // String rows are shown for any non-null value, including an empty string. A null
            // model leaves every value null and so hides all of these rows.
            adcciVisibility = adcciNumber != null;
            companyAddressArVisibility = companyAddressAr != null;
            companyAddressEnVisibility = companyAddressEn != null;
            companyEmailVisibility = companyEmail != null;
            companyLandlineVisibility = companyLandline != null;
            companyPhoneVisibility = companyPhone != null;
            trnVisibility = trn != null;
            tradeLicenseNumberVisibility = tradeLicenseNumber != null;
            companyNameArVisibility = companyNameAr != null;
            companyNameEnVisibility = companyNameEn != null;
        }

        // Runs only when bit 2 is set (the first pass and after invalidateAll). Titles come from
        // string resources and listeners are attached here, since neither depends on the state.
        if ((4L & dirtyFlags) != 0L) {
            TitleValueLabels.setTitle(this.TVAdcciNumber, R.string.pins_company_chamber_number_title);
            TitleValueLabels.setTitle(this.TVCity, R.string.city);
            TitleValueLabels.setTitle(this.TVCompanyAddressAr, R.string.pins_company_address_ar_title);
            TitleValueLabels.setTitle(this.TVCompanyAddressEn, R.string.pins_company_address_en_title);
            TitleValueLabels.setTitle(this.TVCompanyEmail, R.string.company_email);
            TitleValueLabels.setTitle(this.TVCompanyLandline, R.string.company_landline);
            TitleValueLabels.setTitle(this.TVCompanyMobileNumber, R.string.company_mobile_number);
            TitleValueLabels.setTitle(this.TVCompanyOrigin, R.string.company_origin);
            TitleValueLabels.setTitle(this.TVCompanyType, R.string.company_type);
            TitleValueLabels.setTitle(this.TVEmirate, R.string.emirate);
            TitleValueLabels.setTitle(this.TVEstablishmentDate, R.string.establishment_date);
            TitleValueLabels.setTitle(this.TVExpiryDate, R.string.licence_expiry_date);
            TitleValueLabels.setTitle(this.TVIssueDate, R.string.licence_issue_date);
            TitleValueLabels.setTitle(this.TVLegalForm, R.string.legal_form);
            TitleValueLabels.setTitle(this.TVLicenseIssuedFrom, R.string.pins_company_licence_issued_by_title);
            TitleValueLabels.setTitle(this.TVTaxRegistrationNumber, R.string.pins_company_trn_title);
            TitleValueLabels.setTitle(this.TVTradeLicenceNumber, R.string.property_trade_licence_number);
            this.btnFetchLatestInfo.setOnClickListener(this.mCallback4);
            // The submit button is enabled with a constant true; nothing in this binding turns it
            // off.
            ButtonWithLoadingAnimationBindingsKt.enabled(this.btnSubmit, true);
            ButtonWithLoadingAnimationBindingsKt.onClick(this.btnSubmit, this.mCallback5);
            ButtonWithLoadingAnimationBindingsKt.setText(this.btnSubmit, this.btnSubmit.getResources().getString(R.string.pins_company_details_submit));
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback3);
            TitleValueLabels.setTitle(this.tvCompanyNameAr, R.string.property_company_name_arabic);
            TitleValueLabels.setTitle(this.tvCompanyNameEn, R.string.company_name_english);
        }

        // Values are written before each visibility call. The whole group repeats on every change,
        // so a field that goes back to null both clears its value and hides its row.
        if ((7L & dirtyFlags) != 0L) {
            this.TVAdcciNumber.setValue(adcciNumber);
            ViewBindingsKt.setVisible(this.TVAdcciNumber, adcciVisibility);
            ViewBindingsKt.setVisible(this.TVCity, cityVisibility);
            this.TVCompanyAddressAr.setValue(companyAddressAr);
            ViewBindingsKt.setVisible(this.TVCompanyAddressAr, companyAddressArVisibility);
            this.TVCompanyAddressEn.setValue(companyAddressEn);
            ViewBindingsKt.setVisible(this.TVCompanyAddressEn, companyAddressEnVisibility);
            this.TVCompanyEmail.setValue(companyEmail);
            ViewBindingsKt.setVisible(this.TVCompanyEmail, companyEmailVisibility);
            this.TVCompanyLandline.setValue(companyLandline);
            ViewBindingsKt.setVisible(this.TVCompanyLandline, companyLandlineVisibility);
            this.TVCompanyMobileNumber.setValue(companyPhone);
            ViewBindingsKt.setVisible(this.TVCompanyMobileNumber, companyPhoneVisibility);
            ViewBindingsKt.setVisible(this.TVCompanyOrigin, companyOriginVisibility);
            ViewBindingsKt.setVisible(this.TVCompanyType, companyTypeVisibility);
            ViewBindingsKt.setVisible(this.TVEmirate, emirateVisibility);
            ViewBindingsKt.setVisible(this.TVEstablishmentDate, establishmentDateVisibility);
            ViewBindingsKt.setVisible(this.TVExpiryDate, expiryDateVisibility);
            ViewBindingsKt.setVisible(this.TVIssueDate, issueDateVisibility);
            ViewBindingsKt.setVisible(this.TVLegalForm, legalFormVisibility);
            ViewBindingsKt.setVisible(this.TVLicenseIssuedFrom, licenseSourceVisibility);
            this.TVTaxRegistrationNumber.setValue(trn);
            ViewBindingsKt.setVisible(this.TVTaxRegistrationNumber, trnVisibility);
            this.TVTradeLicenceNumber.setValue(tradeLicenseNumber);
            ViewBindingsKt.setVisible(this.TVTradeLicenceNumber, tradeLicenseNumberVisibility);
            this.tvCompanyNameAr.setValue(companyNameAr);
            ViewBindingsKt.setVisible(this.tvCompanyNameAr, companyNameArVisibility);
            this.tvCompanyNameEn.setValue(companyNameEn);
            ViewBindingsKt.setVisible(this.tvCompanyNameEn, companyNameEnVisibility);
        }

    }

    /**
     * Reports true while any dirty bit is set, including the all-ones initial mask before the
     * first pass.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 2. executeBindings tests bit 2 in both of its masks, so one pass re-applies
     * titles and listeners and also rereads the state; any other pending bits are overwritten, but
     * bit 2 alone already selects every update.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Routes a change from a registered observable by its slot. Slot 0 is the UI state flow
     * registered in executeBindings; every other slot returns false, so no rebind follows.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModelUiStateFlow((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the flow dirty. A true result makes the base class request a rebind,
     * and that pass rereads the flow's value.
     */
    private boolean onChangeModelUiStateFlow(StateFlow uiStateFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Generic setter keyed by variable id. Only 45, the same id setViewModel announces, is
     * accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((CompanyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model before setting bit 1 so the next pass reads the new instance.
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setViewModel(@Nullable CompanyDetailsViewModel Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(45);
        this.requestRebind();
    }
}
