package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.doOnError
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Lease controller over the default one; the occupant map and plot address selection are keyed by
 * property id and changed in place.
 */
class LeaseController(
    private val leaseRepo: LeasingRepo,
    private val propertySystemType: PropertySystemType,
    private val leaseUnitSelectionType: LeaseUnitType,
    private val propertiesDetails: ArrayList<Property.PropertyDetailsResponse>,
    private var plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>?,
    private val plotOnawaniAddressMapSelection: LinkedHashMap<Long, OnwaniAddress>,
    private val addedOccupants: LinkedHashMap<Long, MutableSet<OccupantData>>
) : ApplicationController {

    private var tenantType: LeaseRegistration.TenantType? = null
    private var contractType: LeaseRegistration.ContractType? = null

    /**
     * Built with the application number read once here; shared calls and state callbacks go
     * through this delegate.
     */
    private val delegate: DefaultApplicationController =
        DefaultApplicationController(leaseRepo.applicationNumber)

    val sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = delegate.sendApplicationEvent

    val sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = delegate.sendApplicationState

    override fun setSendApplicationState(function: (CreateApplicationViewState) -> Unit) =
        delegate.setSendApplicationState(function)

    override fun setSendApplicationEvent(function: (CreateApplicationEvent) -> Unit) =
        delegate.setSendApplicationEvent(function)

    override fun getStepCTAText(
        steps: List<ApplicationStep>,
        currentStepIndex: Int,
        resourcesLoader: ResourcesLoader
    ): String? = delegate.getStepCTAText(steps, currentStepIndex, resourcesLoader)

    override fun showStepConfirmation(
        currentStepKey: String?,
        userInput: MutableMap<String, Any>,
        applicationStatus: ApplicationProgressStatus
    ) = delegate.showStepConfirmation(currentStepKey, userInput, applicationStatus)

    override fun showSubmitStepConfirmation(
        currentStepKey: String?,
        userInput: MutableMap<String, Any>
    ) = delegate.showSubmitStepConfirmation(currentStepKey, userInput)

    override fun showFieldDetails(
        field: ApplicationField,
        requestId: Any?,
        userInput: MutableMap<String, Any>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {

        // Only add-units fields react, and only when the request id is a Long property id;
        // anything else is ignored.
        when (field) {
            is AddUnitsField -> {
                (requestId as? Long)?.let { propertyId ->
                    mediator.value =
                        CreateApplicationEvent.ShowPropertyDetailsReview(
                            propertyId = propertyId,
                            type = propertySystemType,
                            applicationId = leaseRepo.applicationNumber
                        )
                }
            }
        }
    }

    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any>>,
        userInput: MutableMap<String, Any>,
        validationMap: MutableMap<String, Boolean>
    ): LiveData<Result<Any>> {

        // Copies the type fields into locals before the submit, so the comparison below sees the
        // values held before this step was sent.
        val (tenantType, contractType) = Pair(tenantType, contractType)

        val data = getLeaseApplicationStepData(stepKey, fieldsInput)
        val needsToFetchApplication = data.step == LeaseRegistration.Step.PROPERTY_DETAILS

        // True only on the property details step, when both earlier types were set and at least
        // one differs from the submitted ones; with either earlier type null it is always false.
        val fetchApplicationOnTypesChanged = (
            data.step == LeaseRegistration.Step.PROPERTY_DETAILS && tenantType != null &&
                contractType != null &&
                (tenantType != data.tenantType || contractType != data.contractType)
            )

        return leaseRepo.submitApplicationStepForm(
            data.step,
            data.tenantType,
            data.contractType,
            data.occupants,
            data.primaryContact,
            fieldsInput,
            propertiesDetails,
            plotOnawaniAddressMap,
            getPremisesFromFieldsInput(fieldsInput),
            propertyType = getPropertyType(),
            plotOnawaniAddressMapSelection = plotOnawaniAddressMapSelection
        ).run {
            // Only the property details step chains a fresh application details fetch on success,
            // so later handlers see that result; other steps pass the submit result through
            // unchanged.
            return@run if (needsToFetchApplication) {
                switchMapOnSuccess {
                    getApplicationDetails(leaseRepo.applicationId)
                }
            } else this
        }
            .doOnSuccess {
                submitApplicationStepFormSuccess(
                    shouldShowSuccessOnly = fetchApplicationOnTypesChanged,
                    stepKey = stepKey,
                    data = data,
                    usersInput = userInput,
                    validation = validationMap
                )
            }
            .doOnError {
                // Error code 970136 opens the dialog for adding more units.
                if (it.errorCode == 970136L) {
                    sendApplicationEvent.invoke(CreateApplicationEvent.ShowAddMoreUnitsDialog(getOpenAddUnitsData()))
                }
            }
    }

    /**
     * Step data parsed from the fields input for one submission; types and primary contact may be
     * null.
     */
    private data class LeaseApplicationStepData(
        val step: LeaseRegistration.Step,
        val tenantType: LeaseRegistration.TenantType?,
        val contractType: LeaseRegistration.ContractType?,
        val occupants: Map<Long, List<OccupantData>>,
        val primaryContact: PrimaryContactResponse?
    )

    override fun fetchFieldData(
        field: ApplicationField,
        fieldsInput: Map<String, Any>?,
        usersInput: Map<String, Any>,
        dynamicQRCode: String?,
    ): MutableLiveData<*> {
        return delegate.fetchFieldData(field, fieldsInput, usersInput, dynamicQRCode)
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        position: Int,
        data: Any,
        dynamicQRCode: String?
    ): LiveData<Result<Any>> {
        if (field is OccupantField && data is OccupantData) {
            addedOccupants[field.propertyInfo.propertyId]?.let {
                // Only occupants already recorded for this property go to the repo; anything else
                // falls through to the local handling and the pending result below.
                if (it.contains(data)) return leaseRepo
                    .removeOccupantFromLeasing(
                        // The property id is only sent for multiple-unit leases
                        field.propertyInfo.propertyId
                            .takeIf { leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS }, data.eid
                    )
                    .doOnSuccess {
                        // Matches on the unified number rather than on equality, so every entry
                        // sharing it is dropped, not just the one passed in.
                        addedOccupants[field.propertyInfo.propertyId]?.removeAll { it
                            .unifiedNumber == data.unifiedNumber }
                        // Rebuilt from the tracked set so the field matches local state; a
                        // property with no entry gets an empty list.
                        field.values = addedOccupants[field.propertyInfo.propertyId]?.toList() ?: emptyList()
                        sendApplicationEvent.invoke(
                            CreateApplicationEvent.RefreshFields(listOf(field.key), false)
                        )
                    }.doOnError { error ->
                        sendApplicationState.invoke(CreateApplicationViewState.FetchingFieldDataFailed(error))
                    }
            }
        }
        if (field is AppendixField) {
            // Works on a copy of the values; a position outside the list makes removeAt throw
            // IndexOutOfBoundsException.
            field.values = field.values.toMutableList().apply { removeAt(position) }
        }
        // Paths without a repo call return Pending at once, so appendix removal stays local and
        // sends no request.
        return MutableLiveData(Result.Pending)
    }

    override fun doActionBeforeCheckout() {
        delegate.doActionBeforeCheckout()
    }

    override val willDoActionBeforeCheckout: Boolean
        get() = delegate.willDoActionBeforeCheckout

    override val shouldOverrideScreenTitle: Boolean
        get() = delegate.shouldOverrideScreenTitle

    override val isShowSuccessOnly: Boolean
        get() = delegate.isShowSuccessOnly

    private data class PrimaryLessorInfo(
        val name: String?,
        val nameAr: String?,
        val mobileNumber: String?,
        val eidOrUnified: String?,
        val tradeLicenseNumber: String?,
        val email: String?,
    )
}
