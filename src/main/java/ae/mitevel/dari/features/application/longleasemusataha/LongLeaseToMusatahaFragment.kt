/*
 * Hosts the long-lease-to-musataha create-application screen on top of the shared
 * CreateApplicationFragment flow. Dependencies come from a Dagger component built from this
 * fragment's own module plus the core and analytic components. Data binding then exposes the view
 * model to the layout. Once the view exists, the fragment observes the view model's events and
 * sets the toolbar title. Only the success event is routed to this screen's own navigation
 * direction; every other event is handed back to the base class.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationBinding
import ae.mitevel.dari.features.application.longleasemusataha.di.DaggerLongLeaseMusatahaComponent
import ae.mitevel.dari.features.application.longleasemusataha.di.LongLeaseMusatahaModule

import android.os.Bundle
import android.view.View

class LongLeaseToMusatahaFragment : CreateApplicationFragment() {

    override fun onInitDependencyInjection() {
        DaggerLongLeaseMusatahaComponent.builder()
            .longLeaseMusatahaModule(LongLeaseMusatahaModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.contract_long_lease_to_musataha)
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // Each field of the success event is copied into the destination arguments, and
                // summaryFields is turned into an array because the direction takes an array.
                navigate(
                    LongLeaseToMusatahaFragmentDirections.ToSuccess(
                        applicationId = event.applicationId,
                        applicationNumber = event.applicationNumber,
                        title = event.title,
                        description = event.desc,
                        cta = event.cta,
                        summaryFields = event.summaryFields.toTypedArray(),
                        applicationType = event.applicationType,
                        isEdit = event.isEdit
                    )
                )
            }

            else -> super.handleEvent(event)
        }
    }
}
