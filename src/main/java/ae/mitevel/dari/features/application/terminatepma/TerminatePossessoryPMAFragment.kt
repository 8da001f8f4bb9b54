/*
 * Drives the terminate possessory PMA screen on top of the shared create-application flow. It
 * injects its dependencies, binds the view model to the layout, and once the view exists it
 * observes the view model's events and sets the toolbar title. Each event goes to handleEvent,
 * which handles four cases here: success navigation, the two-step termination confirmation, the
 * selected-buildings details and the parties list. Every other event goes to the base fragment. On
 * the termination path, the chosen date is written into the view model's input map before the view
 * model is asked for the next submit request.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.PartiesListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationBinding
import ae.mitevel.dari.features.application.terminatepma.di.DaggerTerminatePossessoryPMAComponent
import ae.mitevel.dari.features.application.terminatepma.di.TerminatePossessoryPMAModule

import android.os.Bundle
import android.view.View

class TerminatePossessoryPMAFragment : CreateApplicationFragment() {
    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                navigate(
                    TerminatePossessoryPMAFragmentDirections.toSuccess(
                        applicationId = event.applicationId,
                        applicationNumber = event.applicationNumber,
                        title =event.title,
                        description =event.desc,
                        cta =event.cta,
                        summaryFields =event.summaryFields.toTypedArray(),
                        applicationType = event.applicationType,
                        isEdit = event.isEdit
                    )
                )
            }
            is CreateApplicationEvent.ShowTerminatePMAConfirmationDateDialog -> {
                ConfirmDialog.show(
                    childFragmentManager,
                    event.title,
                    event.message,
                    resources.getString(R.string.yes_proceed),
                    resources.getString(R.string.cancel_with_uppercase)
                ) {
                    // Inside the confirm dialog's callback, the date dialog opens on the same
                    // child fragment manager and receives the event's application type, step and
                    // contract start date.
                    TerminateDateDialog.show(childFragmentManager, event.applicationType, event.applicationStep , event.contractStartDate) {
                        with(viewModel) {
                            // The date is stored under TERMINATE_DATE before
                            // getSubmitStepDataRequest is called, so a request built from the
                            // input map can include it.
                            singleFieldsUserInput["TERMINATE_DATE"] = it
                            // The request is not sent from here; it is set as the view model's
                            // next event value.
                            _event.value = getSubmitStepDataRequest()
                        }
                    }
                }
            }
            is CreateApplicationEvent.OpenSelectedBuildingsDetails -> {
                val properties = event.properties
                navigate(
                    PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(properties.toTypedArray())
                )
            }
            is CreateApplicationEvent.ShowListOfParties -> {
                navigate(
                    PartiesListDirections.showPartiesList(event.title, event.parties.toTypedArray())
                )
            }
            else -> super.handleEvent(event)
        }
    }

    override fun onInitDataBinding() {
        // Hands the view model to the layout's binding variable so that layout expressions can
        // read it.
        viewBinding.viewModel = viewModel as CreateApplicationViewModel?
    }

    override fun onInitDependencyInjection() {
        // Builds the feature component from this fragment's module plus the shared core and
        // analytics components, then injects into this fragment.
        DaggerTerminatePossessoryPMAComponent.builder()
            .terminatePossessoryPMAModule(TerminatePossessoryPMAModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after super.onViewCreated has run, and every emitted event flows
        // through handleEvent.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.terminate)
    }
}
