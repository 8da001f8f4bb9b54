/*
 * Screen for creating a sell-property application: it builds its Dagger component, binds the view
 * model to the layout and reacts to view-model events. A success event navigates to the success
 * screen with the application's details. Every other event goes to the shared
 * CreateApplicationFragment handling.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.sellAndPurchase.sell.di.DaggerSellComponent
import ae.mitevel.dari.features.application.sellAndPurchase.sell.di.SellModule

import android.os.Bundle
import android.view.View

class SellFragment : CreateApplicationFragment() {
    override fun onInitDependencyInjection() {
        // The module is given this fragment instance, so a new component is built for each
        // fragment; coreComponent and analyticComponent supply the shared dependencies.
        DaggerSellComponent.builder()
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .sellModule(SellModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes each view-model event into handleEvent below.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.sell_property)
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {

            is CreateApplicationEvent.GoToSuccessScreen -> {
                // summaryFields arrives as a list, but the action takes an array, hence
                // toTypedArray.
                navigate(
                    SellFragmentDirections.actionFromStepsToSuccess(
                        event.applicationId,
                        event.applicationNumber,
                        event.title,
                        event.desc,
                        event.cta,
                        event.summaryFields.toTypedArray(),
                        event.applicationType
                    )
                )
            }

            else -> {
                super.handleEvent(event)
            }
        }
    }
}
