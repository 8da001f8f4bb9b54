/*
 * Rent payment screen built on the shared create-application fragment. It builds its Dagger
 * component, binds the view model to the layout, sets the toolbar title and listens for view-model
 * events. Only the success event is handled here, by navigating to the success screen with the
 * event's data; every other event goes to the base class.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.rentPayment.di.DaggerRentPaymentComponent
import ae.mitevel.dari.features.application.rentPayment.di.RentPaymentModule

import android.os.Bundle
import android.view.View

class RentPaymentFragment : CreateApplicationFragment() {

    override fun onInitDependencyInjection() {
        // Builds the component from a module given this fragment plus the shared core and
        // analytics components, then injects into this fragment.
        DaggerRentPaymentComponent.builder()
            .rentPaymentModule(RentPaymentModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.apply {
            // The qualified this picks the fragment's viewModel, since inside apply the binding's
            // own viewModel property would shadow it.
            viewModel = this@RentPaymentFragment.viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenTitle = getString(R.string.rent_payment_screen_title)
        viewModel.apply {
            // Routes each event the view model emits to handleEvent.
            observe(event, ::handleEvent)
        }
        viewBinding.toolbar.title = screenTitle
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        // Summary fields become an array for the navigation arguments; the other values are copied
        // across field by field.
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> navigate(
                RentPaymentFragmentDirections.actionFromStepsToSuccess(
                    applicationId = event.applicationId,
                    title = event.title,
                    description = event.desc,
                    cta = event.cta,
                    summaryFields = event.summaryFields.toTypedArray(),
                    applicationNumber = event.applicationNumber,
                    applicationType = event.applicationType
                )
            )

            else -> super.handleEvent(event)
        }
    }
}
