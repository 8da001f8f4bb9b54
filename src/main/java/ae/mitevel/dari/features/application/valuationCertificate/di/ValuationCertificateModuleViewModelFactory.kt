/*
 * Assembles the valuation application view model from the fragment's navigation arguments.
 * applicationType selects the land or unit workflow, form group and certificate entity, propertyId
 * goes to the controller, and applicationId seeds the view model. The fragment must be attached
 * and have non-null arguments when create runs, since both its context and its bundle are read
 * there.
 */
package ae.mitevel.dari.features.application.valuationCertificate.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.ValuationLandCertificateWorkflow
import ae.mitevel.dari.core.local.entity.application.ValuationUnitCertificateWorkflow
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateApplicationController
import ae.mitevel.dari.features.application.valuationCertificate.ValuationCertificateFragmentArgs

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

// Builds the land or unit valuation view model depending on the fragment's navigation arguments.
class ValuationCertificateModuleViewModelFactory(
    private val module: ValuationCertificateModule,
    private val applicationRepo: ApplicationRepo,
    private val certificateRepo: CertificateRepo,
    private val propertyRepo: PropertyRepo,
    private val app: Application,
    private val workflowAnalytics: WorkflowAnalytics,
    private val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: the result is always a CreateApplicationViewModel cast to T,
     * so callers must ask for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Delegated lazily: the bundle is parsed through fromBundle on first access and cached for
        // the three applicationType checks below.
        val arguments by NavArgsLazy(ValuationCertificateFragmentArgs::class, FragmentArgumentsBundle(module.fragment))
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        // Only CERTIFICATE_VALUATION_LAND chooses the land variants; every other key, in this
        // check and the two below, falls to the unit variants.
        val workflow = if (arguments.applicationType == ApplicationTypeKey.CERTIFICATE_VALUATION_LAND)
            ValuationLandCertificateWorkflow else ValuationUnitCertificateWorkflow
        val formGroup = if (arguments.applicationType == ApplicationTypeKey.CERTIFICATE_VALUATION_LAND)
            ValuationLandCertificateWorkflow.ValuationLandCertificateFormGroup
        else ValuationUnitCertificateWorkflow.ValuationUnitCertificateFormGroup
        // The controller receives the same ResourcesLoader instance as the view model.
        val controller = ValuationCertificateApplicationController(certificateRepo, propertyRepo, resourcesLoader,
            if (arguments.applicationType == ApplicationTypeKey.CERTIFICATE_VALUATION_LAND) CertificateValuationLand else
                CertificateValuationUnit, arguments.propertyId
        )

        // The -1 default becomes null, so an applicationId of 42 is passed as 42 while a missing
        // one is passed as null.
        @Suppress("UNCHECKED_CAST")
        return CreateApplicationViewModel(
            workflow, formGroup, applicationRepo, controller, module.fragment.currentSavedStateHandle(),
            module.fragment.previousSavedStateHandle(), app, arguments.applicationId.takeIf { it != -1L },
            resourcesLoader, workflowAnalytics, applicationsAnalytic
        ) as T
    }

}
