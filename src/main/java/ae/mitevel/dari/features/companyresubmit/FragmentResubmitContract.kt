/*
 * Shows a returned company or power-of-attorney application so the user can resubmit it, and
 * routes them to the right edit screen. Once the view exists, the fragment observes the view
 * model's event, data and state streams. Events drive navigation, state toggles the full-screen
 * loader, and data fills the application, rejection and company-detail views. Dependency injection
 * supplies the view model through a Dagger component built from this fragment and the app's core
 * component. Data binding gets the view model and this fragment as lifecycle owner, so layout
 * expressions can follow live values.
 */
package ae.mitevel.dari.features.companyresubmit

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.companyresubmit.databinding.FragmentResubmitBinding
import ae.mitevel.dari.features.companyresubmit.di.DaggerResubmitContractComponent
import ae.mitevel.dari.features.companyresubmit.di.ResubmitContractModule
import android.os.Bundle
import android.view.View
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class FragmentResubmitContract :
    BaseFragment<FragmentResubmitBinding, ResubmitContractViewModel>(R.layout.fragment_resubmit) {
    /**
     * Maps each state to the loader's visibility: only Loading shows it, while Error and Loaded
     * both hide it, and Error also shows its message first.
     */
    private fun handleState(viewState: ResubmitContractViewState) {
        when (viewState) {
            is ResubmitContractViewState.Error -> {
                showError(viewState.error)
                viewBinding.fullScreenLoadingView.setVisible(false)
            }

            is ResubmitContractViewState.Loaded -> viewBinding.fullScreenLoadingView.setVisible(
                false
            )

            is ResubmitContractViewState.Loading -> viewBinding.fullScreenLoadingView.setVisible(
                true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three separate observers, so events, data and loading state reach the view independently
        // of each other.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.data, ::handleData)
        observe(viewModel.state, ::handleState)
    }


    /**
     * Events other than Dismiss and Resubmit, such as the load requests, are ignored here.
     */
    private fun handleEvent(event: ResubmitContractEvent) {
        when (event) {
            ResubmitContractEvent.Dismiss -> {
                popBackStack()
            }

            is ResubmitContractEvent.Resubmit -> {
                // Company add and update applications reopen the company registration flow with
                // their type and id; every other type falls to the power-of-attorney edit screen.
                if (event.applicationType == AddCompany || event.applicationType == UpdateCompany) {
                    // Popping this screen before navigating keeps it from staying underneath the
                    // edit screen once the user is sent on.
                    popBackStack()
                    navigate(
                        DeepLinks.Destination.RegisterCompanyAccount(
                            event.applicationType,
                            event.applicationId
                        ),
                        false
                    )
                } else {
                    popBackStack()
                    navigate(DeepLinks.Destination.EditPOA(event.applicationId), false)

                }
            }
            else -> Unit
        }
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        viewBinding.lifecycleOwner = this
    }

    /**
     * The module gets this fragment so the graph can build what depends on it, and the core
     * component provides the shared app-wide dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerResubmitContractComponent.builder()
            .resubmitContractModule(
                ResubmitContractModule(this)
            )
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }
    /**
     * Null data is ignored, so nothing is cleared before the first load arrives.
     */
    fun handleData(companyData: ResubmitContractViewModel.CompanyData?) {
        if (companyData != null) {
            viewBinding.contractNumber.text = companyData.applicationName
            viewBinding.TVApplicationNo.text = companyData.applicationId
            // The rejection banner always shows the same warning string; only the feedback below
            // it depends on the data.
            viewBinding.TVReject.hintField = (
                HintField(
                    getString(ae.mitevel.dari.R.string.are_you_sure_you),
                    "",
                    hintType = HintType.WARNING
                )
            )
            // With a null or empty reason the feedback is hidden, and null text becomes an empty
            // string, so the field never receives null.
            viewBinding.rejectFeedback.feedbackField = (
                RejectContractFeedbackField(
                    companyData.rejectReason.orEmpty(),
                    "",
                    isHidden = companyData.rejectReason.isNullOrEmpty(),
                    progressStatus = ApplicationProgressStatus.RETURNED,
                )
            )
            // Company details are filled and made visible only when company info is present;
            // otherwise the group is left as the layout sets it.
            companyData.companyInfo?.let {
                // Locale.US keeps Western digits in dates even when the app runs in Arabic, giving
                // a two-digit day and month and a four-digit year.
                val dateFormat: DateFormat =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val isArabic = ResourcesLoader(requireContext()).isAr()

                            viewBinding.companyDetailsGroup.setVisible(true)

                            viewBinding.tvCompanyNameEn.setValue(it.companyNameEn)
                            viewBinding.tvCompanyNameAr.setValue(it.companyNameAr)
                            viewBinding.TVAdcciNumber.setValue(it.adcciNumber)
                            viewBinding.TVTaxRegistrationNumber.setValue(it.taxRegistrationNumber)
                            // Missing dates are passed as null rather than formatted, since format
                            // would not accept a null date.
                            viewBinding.TVIssueDate.setValue(it.licenseIssueDate?.let { d ->
                                dateFormat.format(d)
                            })
                            viewBinding.TVExpiryDate.setValue(it.licenseExpiryDate?.let { d ->
                                dateFormat.format(d)
                            })
                            viewBinding.TVIssueDate.setValue(it.licenseIssueDate?.let { d ->
                                dateFormat.format(d)
                            })
                            viewBinding.TVTradeLicenceNumber.setValue(it.tradeLicenseNumber)

                            // The stored origin and type values are first mapped to enum entries,
                            // whose string resources are then shown in the current language.
                            viewBinding.TVCompanyOrigin.setValue(
                                getString(CompanyOrigin.getType(it.companyOrigin).getStringRes())
                            )
                            viewBinding.TVCompanyType.setValue(
                                getString(CompanyType.getType(it.companyType).getStringRes())
                            )
                            // Each localized field passes its Arabic name, the isArabic flag and
                            // its English name through ifArabic and then to pick one value.
                            viewBinding.TVLegalForm.setValue(it.legalFormNameAr.ifArabic(
                                isArabic
                            ).then(it.legalFormNameEn))
                            viewBinding.TVLicenseIssuedFrom.setValue(it.licenseSourceNameAr.ifArabic(
                                isArabic
                            ).then(it.licenseSourceNameEn))
                            viewBinding.TVEmirate.setValue(it.emirateNameAr.ifArabic(
                                isArabic
                            ).then(it.emirateNameEn))
                            viewBinding.TVCity.setValue(it.cityNameAr.ifArabic(
                                isArabic
                            ).then(it.cityNameEn))

                        }
            }

    }

    /**
     * When data has already loaded, returning to the screen fills the views again from the current
     * value; before the first load there is nothing to show.
     */
    override fun onResume() {
        super.onResume()
        if(viewModel.data.value!=null){
            handleData(viewModel.data.value)
        }

    }

}
