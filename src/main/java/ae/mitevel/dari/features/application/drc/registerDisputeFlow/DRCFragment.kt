/*
 * Screen for registering a DRC dispute, built on the shared create-application fragment. It
 * injects itself through a Dagger component made from this fragment and the core and analytic
 * components, then puts its own title on the toolbar and hands the view model to the layout.
 * handleEvent turns each DRC-related CreateApplicationEvent into a navigation action carrying that
 * event's data. Any other event goes back to the superclass handler.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.repos.application.getServiceType
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.di.DRCModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.di.DaggerDRCComponent
import ae.mitevel.dari.features.properties.PropertiesFlowDirections
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

class DRCFragment : CreateApplicationFragment() {

    override fun onInitDependencyInjection(){
        // DRCModule receives this fragment, and the finished component injects into it; this
        // override supplies the dependencies for the inherited screen.
        DaggerDRCComponent.builder().dRCModule(DRCModule(this)).coreComponent(this.getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces whatever title the inherited layout shows with the dispute-registration title.
        viewBinding.toolbar.title = getString(R.string.drc_register_dispute_title)
    }

    override fun onInitDataBinding() {
        // Lets the layout's expressions read the injected view model.
        viewBinding.viewModel = viewModel
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.OpenAddUnitsScreen -> {
                // Opens the property list in multi-select mode. Selected ids, pre-selected filters
                // and the application context are converted to arrays because navigation arguments
                // take arrays, not lists.
                navigate(
                    PropertiesFlowDirections.actionOpenPropertyList(
                        PropertyListOpenMode.PROPERTY_SELECTION_MULTI,
                        event.data.propertySystemType,
                        event.data.applicationType.getServiceType(),
                        event.data.selectedProperties.toLongArray(),
                        event.data.propertyId,
                        event.data.buildingRegNum,
                        event.data.preSelectedFilters.toTypedArray(),
                        event.data.applicationId,
                    )
                )
            }

            is CreateApplicationEvent.OpenAddPlaintiffManually -> {
                // When adding a plaintiff, the defendants' ids are sent as addedIds. The defendant
                // case below sends the plaintiffs' ids, so each time the add-party screen receives
                // the opposite side's ids.
                navigate(
                    DRCFragmentDirections.toAddPartyManually(
                        addDrcPartyMode = AddDRCPartyMode.ADD_PLAINTIFF,
                        applicationId = event.applicationId,
                        addedIds = event.defendantsIds.toTypedArray(),
                        applicationNumber = event.applicationNumber
                    )
                )
            }

            is CreateApplicationEvent.OpenAddDefendantManually -> {
                // Same destination as the plaintiff case; only the mode and the side whose ids are
                // passed differ.
                navigate(
                    DRCFragmentDirections.toAddPartyManually(
                        addDrcPartyMode = AddDRCPartyMode.ADD_DEFENDANT,
                        applicationId = event.applicationId,
                        addedIds = event.plaintiffsIds.toTypedArray(),
                        applicationNumber = event.applicationNumber
                    )
                )
            }

            is CreateApplicationEvent.OpenAddPropertyManually -> {
                // A null application number is sent as an empty string, because this argument
                // takes a non-null value.
                navigate(
                    DRCFragmentDirections.toAddPropertyManually(
                        applicationNumber = event.applicationNumber.orEmpty(), applicationId = event.applicationId
                    )
                )
            }

            is CreateApplicationEvent.OpenAddClaimDemand -> {
                // Forwards whether the claim is civil, along with the claim itself, so the claim
                // screen can edit it within this application.
                navigate(
                    DRCFragmentDirections.addClaimDemand(
                        isCivil = event.isCivil, claim = event.claim, applicationId = event.applicationId
                    )
                )
            }

            is CreateApplicationEvent.ShowAllSelectedProperties -> {
                // canRemove decides whether the list screen lets the user remove entries.
                navigate(
                    DRCFragmentDirections.toAllSelectedProperties(
                        selectedProperties = event.selectedProperties.toTypedArray(),
                        canRemove = event.canRemove
                    )
                )
            }

            is CreateApplicationEvent.AddRepresentative -> {
                // A missing owner user or company id is sent as -1, the same default the argument
                // classes here use for an absent id.
                navigate(
                    DRCFragmentDirections.toAddRepresentativeFragment(
                        applicationNumber = event.applicationNumber,
                        ownerUserId = event.ownerUserId ?: -1L,
                        ownerCompanyId = event.ownerCompanyId ?: -1L,
                        partySide = event.partySide,
                    )
                )
            }

            is CreateApplicationEvent.GoToSuccessScreen -> {
                // Summary fields are turned into an array for the success screen; the application
                // type is passed by name.
                navigate(
                    DRCFragmentDirections.actionFromStepsToSuccess(
                        event.applicationId,
                        event.applicationNumber,
                        event.title,
                        event.desc,
                        event.cta,
                        event.summaryFields.toTypedArray(),
                        applicationType = event.applicationType
                    )
                )
            }

            else -> super.handleEvent(event)
        }
    }


}
