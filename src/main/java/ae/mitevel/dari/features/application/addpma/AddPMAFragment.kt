/*
 * Drives the PMA application screens (new, renewal, amendment and cancellation) on top of the
 * shared create-application fragment. Dependencies are injected through a Dagger component and the
 * view model is bound to the layout. Once the view exists, the toolbar title is picked from the
 * application type and view-model events are observed. handleEvent turns five event types into
 * navigation calls, each an extension that copies the event's fields into navigation arguments and
 * converts lists to arrays. Other events fall back to the base class.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.PartiesListDirections
import ae.mitevel.dari.commons.views.PmaSelectedBuildingsNavigationDirections
import ae.mitevel.dari.commons.views.utils.openMainFilterScreen
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.features.application.addpma.di.AddPMAModule
import ae.mitevel.dari.features.application.addpma.di.DaggerAddPMAComponent
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment

import android.os.Bundle
import android.view.View

class AddPMAFragment : CreateApplicationFragment() {

    /**
     * The module is given this fragment, and the core and analytic components supply shared
     * dependencies before inject fills this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerAddPMAComponent.builder()
            .addPMAModule(AddPMAModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every event emitted by the view model is passed to handleEvent.
        observe(viewModel.event, ::handleEvent)
        with(viewBinding) {
            // Only the four PMA types get a title, and any other type leaves it null. For example,
            // PMARenewal shows the renewal_pma string.
            toolbar.title = when (this@AddPMAFragment.viewModel.applicationController.applicationType) {
                AddPMA -> getString(R.string.pma_application)
                PMARenewal -> getString(R.string.renewal_pma)
                PMAAmendment -> getString(R.string.amendment_pma)
                PMACancellation -> getString(R.string.cancellation_pma)
                else -> null
            }
        }
    }

    /**
     * Events not listed here, such as those the base screen handles, go to the superclass.
     */
    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.OpenFilterScreen -> event.openMainFilterScreen()
            is CreateApplicationEvent.GoToSuccessScreen -> event.goToSuccessfulScreen()
            is CreateApplicationEvent.OpenSelectBuildingsScreen -> event.goToOpenSelectBuildingsScreen()
            is CreateApplicationEvent.OpenSelectedBuildingsDetails -> event.goToSelectedProperties()
            is CreateApplicationEvent.ShowListOfParties -> event.showListOfParties()
            else -> super.handleEvent(event)
        }
    }

    private fun CreateApplicationEvent.OpenFilterScreen.openMainFilterScreen() {
        openMainFilterScreen(
            filters,
            title,
            canClearAll
        )
    }

    /**
     * The summary list becomes an array because the navigation argument takes an array, and isEdit
     * is forwarded with the rest.
     */
    private fun CreateApplicationEvent.GoToSuccessScreen.goToSuccessfulScreen() {
        navigate(
            AddPMAFragmentDirections.toSuccess(
                applicationId,
                applicationNumber,
                title,
                desc,
                cta,
                summaryFields.toTypedArray(),
                applicationType,
                isEdit
            )
        )
    }

    /**
     * Arguments follow the parameter order of openPropertySelection, with both property lists
     * turned into arrays.
     */
    private fun CreateApplicationEvent.OpenSelectBuildingsScreen.goToOpenSelectBuildingsScreen() {
        navigate(
            AddPMAFragmentDirections.openPropertySelection(
                buildingRegNum,
                selectedProperties.toTypedArray(),
                applicationType,
                currentStepKey,
                buildingId,
                isCallPropertySecondApi,
                applicationID,
                involvedParties,
                isBankInitiator,
                isViewOnly,
                preSelectedFilters.toTypedArray(),
                pmaType
            )
        )
    }

    private fun CreateApplicationEvent.OpenSelectedBuildingsDetails.goToSelectedProperties() {
        navigate(
            PmaSelectedBuildingsNavigationDirections.openPmaSelectedBuildingsDetails(
                properties.toTypedArray()
            )
        )
    }

    /**
     * Opens the shared parties list with the event's title and parties.
     */
    fun CreateApplicationEvent.ShowListOfParties.showListOfParties() {
        navigate(PartiesListDirections.showPartiesList(title, parties.toTypedArray()))
    }

}
