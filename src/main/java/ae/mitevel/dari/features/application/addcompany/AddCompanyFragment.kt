/*
 * Runs the add-company or upgrade-document steps screen. It builds its dependencies through the
 * Dagger component, binds the view model to the layout and listens for the view model's events. It
 * sets the toolbar title from the controller's application type. A success event leads to the
 * success screen, carrying the event's data; every other event goes to the base fragment.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.features.application.addcompany.di.AddCompanyModule
import ae.mitevel.dari.features.application.addcompany.di.DaggerAddCompanyComponent
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment

import android.os.Bundle
import android.view.View

class AddCompanyFragment : CreateApplicationFragment() {

    override fun onInitDependencyInjection() {
        DaggerAddCompanyComponent.builder()
            .addCompanyModule(AddCompanyModule(this))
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

        val viewModel = viewBinding.viewModel
        // If the binding's view model or its controller is null, the safe calls give null, so this
        // is false and the title falls back to the upgrade text.
        val adding_new_company = viewModel?.applicationController?.applicationType == AddCompany

        val title = if (adding_new_company) {
            getString(R.string.add_company_)
        } else {
            getString(R.string.upgrade_existing_document)
        }

        viewBinding.toolbar.title = title
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        if (event is CreateApplicationEvent.GoToSuccessScreen) {
            // The event's summaryFields list is turned into an array because the action takes an
            // Array, which it stores with putParcelableArray.
            navigate(
                AddCompanyFragmentDirections.actionFromStepsToSuccess(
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
        } else {
            // Only GoToSuccessScreen is handled here; all other events keep the base fragment's
            // behaviour.
            super.handleEvent(event)
        }
    }
}
