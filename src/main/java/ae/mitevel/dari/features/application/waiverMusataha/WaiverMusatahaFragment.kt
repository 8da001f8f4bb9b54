/*
 * Drives the steps screen of the Musataha waiver application. It builds its Dagger component from
 * this fragment plus the core and analytics components, binds the view model to the layout, and
 * observes the view model's events. A success event becomes a navigation action carrying the
 * application's id, number, type, texts and summary fields. Every other event goes to the base
 * fragment's handler.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.waiverMusataha.di.DaggerWaiverMusatahaComponent
import ae.mitevel.dari.features.application.waiverMusataha.di.WaiverMusatahaModule

import android.os.Bundle
import android.view.View

class WaiverMusatahaFragment : CreateApplicationFragment() {
    override fun onInitDependencyInjection() {
        // The module is given this fragment, and inject(this) fills the fragment's injected
        // members from the component just built.
        DaggerWaiverMusatahaComponent
            .builder()
            .waiverMusatahaModule(WaiverMusatahaModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // event.summaryFields goes through toTypedArray because the action takes an
                // Array<ApplicationField>; title, desc and cta may be null, matching the action's
                // nullable parameters.
                navigate(
                    WaiverMusatahaFragmentDirections.actionFromStepsToSuccess(
                        applicationId = event.applicationId,
                        title = event.title,
                        description = event.desc,
                        cta = event.cta,
                        summaryFields = event.summaryFields.toTypedArray(),
                        applicationNumber = event.applicationNumber,
                        applicationType = event.applicationType
                    )
                )
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes each event from viewModel.event to handleEvent, which is where the success
        // navigation is taken.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title =
            getString(R.string.waiver_participation_in_urban_renewal_initiatives_musataha_toolbar_title)
    }
}
