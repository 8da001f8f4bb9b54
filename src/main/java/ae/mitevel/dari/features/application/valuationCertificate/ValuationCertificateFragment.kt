/*
 * Shows the valuation certificate application screen on top of the shared create-application
 * fragment. Dagger injection builds a component from this fragment's module plus the core and
 * analytic components. The fragment then observes view-model events, sends success events to the
 * success screen and leaves every other event to the base class. The toolbar title depends on
 * whether the controller's application type is the land valuation type.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.valuationCertificate.di.DaggerValuationCertificateComponent
import ae.mitevel.dari.features.application.valuationCertificate.di.ValuationCertificateModule

import android.os.Bundle
import android.view.View

class ValuationCertificateFragment : CreateApplicationFragment() {

    override fun handleEvent(event: CreateApplicationEvent) = when (event) {
        is CreateApplicationEvent.GoToSuccessScreen -> {
            // Every field of the success event is forwarded as a navigation argument.
            navigate(
                ValuationCertificateFragmentDirections.actionToSuccessFragment(
                    event.applicationId, event.applicationNumber, event.title, event.desc, event.cta, event.applicationType
                )
            )
        }

        else -> super.handleEvent(event)
    }

    override fun onInitDataBinding() {
        viewBinding.setViewModel(viewModel)
    }

    override fun onInitDependencyInjection() {
        DaggerValuationCertificateComponent
            .builder()
            .valuationCertificateModule(ValuationCertificateModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)

        // A null view model, controller or type compares unequal, so the property title is shown.
        val isLandApplication =
            viewBinding.mViewModel?.applicationController?.applicationType == CertificateValuationLand
        if (isLandApplication) viewBinding.toolbar.title = getString(R.string.label_land_valuation_certificate)
        else viewBinding.toolbar.title = getString(R.string.label_property_valuation_certificate)
    }

}
