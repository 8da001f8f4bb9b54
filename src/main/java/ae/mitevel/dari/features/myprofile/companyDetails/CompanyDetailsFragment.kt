/*
 * Shows a company's license and registration details and reacts to one-time effects from its view
 * model. The screen's Dagger component is built from the core component and a module that holds
 * this fragment, and the binding then exposes the view model to the layout. Once the view exists,
 * two collectors run while the view is started. One renders each UI state snapshot: loading,
 * whether submit is enabled, errors and the company fields. The other handles effects by opening
 * the company update flow or leaving the screen.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.myprofile.R
import ae.mitevel.dari.features.myprofile.companyDetails.di.CompanyDetailsModule
import ae.mitevel.dari.features.myprofile.companyDetails.di.DaggerCompanyDetailsComponent
import ae.mitevel.dari.features.myprofile.databinding.FragmentCompanyDetailsBinding

import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Locale

class CompanyDetailsFragment : BaseFragment<FragmentCompanyDetailsBinding, CompanyDetailsViewModel>(
    layoutId = R.layout.fragment_company_details
) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerCompanyDetailsComponent.builder()
            .coreComponent(getCoreComponent())
            .companyDetailsModule(CompanyDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state is applied in full. When companyInfo is null, the field views keep
        // whatever they showed before.
        collectWhenStarted(viewModel.uiStateFlow){ state ->
            viewBinding.apply {
                loadingView.setVisible(state.isFetchingData)
                btnSubmit.isEnabled = state.canSubmit
                // The error is shown on every emission that still carries it, so a later state
                // that keeps the same error shows it again.
                state.error?.let { showError(it) }
                state.companyInfo?.let {
                    // Dates are formatted day/month/year with a fixed US locale, so the digits do
                    // not follow the device language and single-digit days and months are
                    // zero-padded. A null date is passed on as null.
                    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    // The language flag is read once per emission and chooses between the Arabic
                    // and English name for each bilingual field below.
                    val isAr = ResourcesLoader(requireContext()).isAr()
                    TVIssueDate.setValue(
                        it.licenseIssueDate?.let { licenseIssueDate ->
                            dateFormatter.format(
                                licenseIssueDate
                            )
                        }
                    )
                    TVExpiryDate.setValue(
                        it.licenseExpiryDate?.let { licenseExpiryDate ->
                            dateFormatter.format(
                                licenseExpiryDate
                            )
                        }
                    )
                    TVIssueDate.setValue(
                        it.licenseIssueDate?.let { licenseIssueDate ->
                            dateFormatter.format(licenseIssueDate)
                        }
                    )
                    // Each bilingual field hands both names and the language flag to
                    // ifArabic/then, which picks the text shown.
                    TVLicenseIssuedFrom.setValue(
                        it.licenseSourceNameAr.ifArabic(
                            isAr
                        ).then(it.licenseSourceNameEn)
                    )
                    TVLegalForm.setValue(
                        it.legalFormNameAr.ifArabic(
                            isAr
                        ).then(it.legalFormNameEn)
                    )
                    TVCity.setValue(
                        it.cityNameAr.ifArabic(
                            isAr
                        ).then(it.cityNameEn)
                    )
                    TVEmirate.setValue(
                        it.emirateNameAr.ifArabic(
                            isAr
                        ).then(it.emirateNameEn)
                    )
                    // Origin and type codes are mapped through CompanyOrigin and CompanyType to
                    // string resources, so these labels come from the app's own strings rather
                    // than from server text.
                    TVCompanyOrigin.setValue(getString(CompanyOrigin.getType(it.companyOrigin).getStringRes()))
                    TVCompanyType.setValue(getString(CompanyType.getType(it.companyType).getStringRes()))
                }
            }
        }
        collectWhenStarted(viewModel.effect){ effect ->
            when (effect) {
                is CompanyInfoEffect.StartUpdateCompanyFlow -> {
                    // Starts the company registration destination in UpdateCompany mode with -1L,
                    // instead of editing the details on this screen.
                    navigate(DeepLinks.Destination.RegisterCompanyAccount(UpdateCompany, -1L), false)
                }
                CompanyInfoEffect.Dismiss -> {
                    // Dismiss leaves the screen by popping the back stack.
                    popBackStack()
                }
            }
        }
    }
}
