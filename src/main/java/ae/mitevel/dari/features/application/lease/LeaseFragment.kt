/*
 * Hosts the lease application steps on top of CreateApplicationFragment and turns the view model's
 * events into navigation or dialogs. Once the view exists, onViewCreated subscribes handleEvent to
 * viewModel.event, and handleEvent sends each lease-specific event to a private opener while every
 * other event goes to the base class. Two dialogs call back into the view model. One asks it for
 * the cancel-or-draft dialog. The other posts a ScrollToField event that comes back through the
 * same observer. The toolbar title depends on which of the three lease application types the
 * controller holds.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.AddContactNavigationDirections
import ae.mitevel.dari.commons.views.EditContactNavigationDirections
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.SelectContactNavigationDirections
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.repos.application.getServiceType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.lease.di.DaggerLeaseComponent
import ae.mitevel.dari.features.application.lease.di.LeaseModule
import ae.mitevel.dari.features.properties.PropertiesFlowDirections
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode

import android.os.Bundle
import android.view.View

class LeaseFragment : CreateApplicationFragment() {
    /**
     * Each branch hands the event's payload to one opener. Events not listed here fall to
     * super.handleEvent, including the ScrollToField event that the rent-increment dialog posts.
     */
    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.OpenAddOccupant -> openAddOccupant(event)
            is CreateApplicationEvent.OpenAddPrimaryContact -> openAddPrimaryContact(event)
            is CreateApplicationEvent.OpenSelectPrimaryContact -> openSelectPrimaryContact(event)
            is CreateApplicationEvent.OpenEditPrimaryContact -> openEditPrimaryContact(event)
            is CreateApplicationEvent.GoToSuccessScreen -> openSuccess(event)
            is CreateApplicationEvent.ShowAllSelectedProperties -> openAllSelectedProperties(event)
            is CreateApplicationEvent.ShowAddMoreUnitsDialog -> openAddMoreUnitsDialog(event)
            is CreateApplicationEvent.ShowAnnualRentIncrementDialog -> openAnnualRentIncrementDialog(event)
            is CreateApplicationEvent.OpenAddUnitsScreen -> openAddUnitsScreen(event.data)
            is CreateApplicationEvent.ShowPropertyDetailsReview -> openPropertyDetailsReview(event)
            is CreateApplicationEvent.OpenOnwaniAddresses -> openOnwaniList(event)
            is CreateApplicationEvent.ShowLeaseModificationBackOfficeReviewDialog -> showLeaseModificationBackOfficeReviewDialog(
                event
            )

            else -> super.handleEvent(event)
        }
    }

    /**
     * The callback goes to ConfirmDialog, which decides when it runs. When it runs, it asks the
     * view model to show its cancel-or-draft dialog instead of navigating from here.
     */
    private fun showLeaseModificationBackOfficeReviewDialog(event: CreateApplicationEvent.ShowLeaseModificationBackOfficeReviewDialog) {
        ConfirmDialog.show(
            fragmentManager = childFragmentManager,
            title = resources.getString(R.string.lease_modify_backofficereviewrequired_title),
            message = resources.getString(R.string.lease_modify_backofficereviewrequired_message),
            positiveButtonTitle = resources.getString(R.string.ok),
            negativeButtonTitle = resources.getString(R.string.cancel),
            callback = { viewModel.showCancelOrDraftDialog() }
        )
    }

    /**
     * Hands the event's onwaniAddressWrapper unchanged to the generated Onwani list action.
     */
    private fun openOnwaniList(event: CreateApplicationEvent.OpenOnwaniAddresses) {
        navigate(LeaseFragmentDirections.openOnwaniList(event.onwaniAddressWrapper))
    }

    /**
     * Opens the property review flow for one plot, identified by plot id, system type and
     * application number.
     */
    private fun openPropertyDetailsReview(event: CreateApplicationEvent.ShowPropertyDetailsReview) {
        navigate(
            PropertyDetailsReviewFlowDirections.openReviewDetails(
                plotId = event.plotId,
                propertySystemType = event.propertySystemType,
                applicationNumber = event.applicationNumber
            )
        )
    }

    /**
     * Goes straight to the property list with no dialog in between, unlike openAddMoreUnitsDialog.
     */
    private fun openAddUnitsScreen(data: CreateApplicationEvent.OpenAddUnitsData) {
        navigateToAddUnits(data)
    }

    /**
     * maxAnnualAmount is formatted into the description resource. The CTA writes to
     * viewModel._event instead of navigating, so the observer registered in onViewCreated receives
     * the ScrollToField event and handleEvent passes it to the base class.
     */
    private fun openAnnualRentIncrementDialog(event: CreateApplicationEvent.ShowAnnualRentIncrementDialog) {
        InfoDialog.show(
            manager = childFragmentManager,
            title = resources.getString(R.string.lease_increment_rent_label),
            desc = resources.getString(R.string.lease_alert_upto_annual_increment).format(event.maxAnnualAmount),
            cta = resources.getString(R.string.change),
            onCTAClicked = {
                // Scroll the form back to the field that exceeded the allowed increment
                viewModel._event.value = CreateApplicationEvent.ScrollToField(event.key)
            }
        )
    }

    /**
     * Shows the note first and delays navigation until the CTA is tapped, then follows the same
     * path as openAddUnitsScreen.
     */
    private fun openAddMoreUnitsDialog(event: CreateApplicationEvent.ShowAddMoreUnitsDialog) {
        InfoDialog.show(
            childFragmentManager,
            title = resources.getString(R.string.lease_add_more_units),
            desc = resources.getString(R.string.lease_please_note),
            cta = resources.getString(R.string.continue_text),
            onCTAClicked =
            {
                navigateToAddUnits(event.data)
            }
        )
    }

    /**
     * Public, so both the direct event and the dialog CTA share one route to the property list.
     * The list opens in multi-select mode only when isMultiSelection is true; otherwise it opens
     * in single-select mode. The service type is derived from the application type through
     * getServiceType.
     */
    fun navigateToAddUnits(data: CreateApplicationEvent.OpenAddUnitsData) {
        val propertyListOpenMode =
            if (data.isMultiSelection) PropertyListOpenMode.PROPERTY_SELECTION_MULTI else PropertyListOpenMode.PROPERTY_SELECTION_SINGLE
        val propertySystemType = data.propertySystemType
        // The navigation arguments take arrays, so the selected property ids become a LongArray
        // and the pre-selected filters a typed array. The already chosen ids and the application
        // id are passed along.
        val action = PropertiesFlowDirections.actionOpenPropertyList(
            openMode = propertyListOpenMode,
            systemType = propertySystemType,
            serviceType = data.applicationType.getServiceType(),
            selectedProperties = data.selectedProperties.toLongArray(),
            propertyId = data.propertyId,
            buildingRegistrationNumber = data.buildingRegNum,
            preSelectedFilters = data.preSelectedFilters.toTypedArray(),
            applicationId = data.applicationId
        )
        navigate(action)
    }

    /**
     * canRemove is passed through to the selected-properties screen, and the list is converted to
     * an array for the navigation argument.
     */
    private fun openAllSelectedProperties(event: CreateApplicationEvent.ShowAllSelectedProperties) {
        navigate(
            LeasingFlowDirections.showLeaseSelectedProperties(
                applicationId = event.applicationId,
                selectedProperties = event.selectedProperties.toTypedArray(),
                canRemove = event.canRemove,
                applicationNumber = event.applicationNumber
            )
        )
    }

    /**
     * The arguments are positional, so they must stay in the order the generated action declares.
     * The summary field list is converted to an array first.
     */
    private fun openSuccess(event: CreateApplicationEvent.GoToSuccessScreen) {
        navigate(
            (LeaseFragmentDirections.actionFromStepsToSuccess(
                event.applicationId,
                event.applicationNumber,
                event.title,
                event.desc,
                event.cta,
                event.hint,
                event.summaryFields.toTypedArray(),
                event.applicationType
            ))
        )
    }

    /**
     * Opens the contact editor for the given primary contact within this application.
     */
    private fun openEditPrimaryContact(event: CreateApplicationEvent.OpenEditPrimaryContact) {
        navigate(
            (EditContactNavigationDirections.editContact(
                event.primaryContact,
                event.applicationId
            ))
        )
    }

    /**
     * The contact list is converted to an array for the navigation argument. The two
     * same-as-primary-lessor values are forwarded unchanged.
     */
    private fun openSelectPrimaryContact(event: CreateApplicationEvent.OpenSelectPrimaryContact) {
        navigate(
            SelectContactNavigationDirections.selectContact(
                contacts = event.contacts.toTypedArray(),
                applicationId = event.applicationId,
                // -1 marks that no primary contact is selected yet
                selectedPrimaryContactID = event.selectedPrimaryContactId ?: -1,
                sameAsPrimaryLessorValue = event.sameAsPrimaryLessorValue,
                sameAsPrimaryLessorValueIsEnabled = event.sameAsPrimaryLessorValueIsEnabled
            )
        )
    }

    /**
     * Forwards the identity numbers carried by the event, along with the application id, to the
     * add-contact flow.
     */
    private fun openAddPrimaryContact(event: CreateApplicationEvent.OpenAddPrimaryContact) {
        navigate(
            (AddContactNavigationDirections.addContact(
                applicationId = event.applicationId,
                emirateId = event.eid,
                unifiedNumber = event.unifiedNo,
                licenseNumber = event.licenseNo
            ))
        )
    }

    /**
     * Uses a typed deep-link destination and the deep-link navigate extension rather than
     * generated directions. The occupants already added are passed as addedOccupantsEID.
     */
    private fun openAddOccupant(event: CreateApplicationEvent.OpenAddOccupant) {
        navigate(
            DeepLinks.Destination.AddOccupant(
                tenantType = event.tenantType,
                tenantEid = event.tenantEid,
                tenantName = event.tenantName,
                tenantNameAr = event.tenantNameAr,
                unitRegNumber = event.unitRegNumber,
                addedOccupantsEID = event.addedOccupants
            ),
            false
        )
    }

    /**
     * Binds the view model to the layout so binding expressions can read it.
     */
    override fun onInitDataBinding() {
        viewBinding.setViewModel(viewModel)
    }

    /**
     * Builds the lease Dagger component from a LeaseModule wrapping this fragment plus the shared
     * core and analytic components, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerLeaseComponent
            .builder()
            .leaseModule(LeaseModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    /**
     * super.onViewCreated runs first, so the base class finishes its own view setup before the
     * event observer and the title are applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observe ties the event stream to handleEvent, so every event the view model emits,
        // including those posted from the dialogs above, is dispatched there.
        observe(viewModel.event, ::handleEvent)
        // The title follows the controller's application type: LeaseRegistration, LeaseAmendment
        // and LeaseRenewal each get their own string, and any other type sets the title to null.
        viewBinding.toolbar.title =
            when (viewModel.applicationController.applicationType) {
                LeaseRegistration -> getString(R.string.lease_register_lease)
                LeaseAmendment -> getString(R.string.amend_lease)
                LeaseRenewal -> getString(R.string.renew_lease)
                else -> null
            }
    }
}
