package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.drc.DRC
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

/**
 * Drives the register-dispute steps; generic field, event and state handling is passed through to
 * defaultController.
 */
class DRCController : ApplicationController {

    private lateinit var defaultController: DefaultApplicationController

    lateinit var drcRepo: DRCRepo

    private var disputeType: Long? = null

    lateinit var validationMap: Map<String, Boolean>

    private val selectedProperties = ArrayList<Any>()

    val manuallyAddedPlaintiffs = LinkedHashSet<DRCParty>()

    val manuallyAddedDefendants = LinkedHashSet<DRCParty>()

    val owners = ArrayList<DRCParty>()

    val selectedPlaintiffs = LinkedHashSet<DRCParty>()

    val selectedDefendants = LinkedHashSet<DRCParty>()

    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any?>> {
        return when (DRC.Step.getStep(stepKey)) {

            DRC.Step.DISPUTE_TYPE -> {
                // Stored only when the dispute type step is submitted, so it reflects that step's
                // validation.
                this.validationMap = validationMap
                // A missing or non-numeric value becomes null and is still sent to
                // submitDisputeType.
                disputeType = getSingle<String>("FIELD_DISPUTE_TYPE", fieldsInput)?.toLongOrNull()
                val category = getSingle<String>("FIELD_DISPUTE_CATEGORY", fieldsInput)?.toLongOrNull()
                val subject = getSingle<String>("FIELD_DISPUTE_SUBJECT", fieldsInput)?.toLongOrNull()
                val sectorType = getSingle<String>("FIELD_DISPUTE_SECTOR_TYPE", fieldsInput)?.toLongOrNull()
                val disputeDescription = getSingle<String>("FIELD_SUBJECT_DESCRIPTION", fieldsInput)

                flowOF {
                    drcRepo.submitDisputeType(
                        disputeType,
                        sectorType,
                        category,
                        subject,
                        disputeDescription,
                        stepKey
                    )
                }.asLiveData()
            }

            DRC.Step.SELECT_PROPERTY -> {
                // With no selected properties the repo is not called: owners is emptied and the
                // step succeeds at once.
                if (selectedProperties.isNotEmpty()) {
                    val selectedPropertyIds = getSelectedPropertiesIds()
                    // Keep the owners of the selected properties for the following steps
                    drcRepo.getOwners(selectedPropertyIds).toLiveData()
                        .doOnSuccess { propertyOwners ->
                            owners.clear()
                            // Owners are replaced, not appended, so resubmitting the step leaves
                            // only the latest properties' owners.
                            owners.addAll(propertyOwners)
                        }
                        .map { result -> result as Result<Any?> }
                } else {
                    owners.clear()
                    LiveDataResultSuccess
                }
            }

            DRC.Step.PLAINTIFF_INFO -> {
                return flowOF {
                    // Set union keeps selected plaintiffs first and drops a party already present
                    // by equality.
                    val allPlaintiffs = (selectedPlaintiffs + manuallyAddedPlaintiffs).toList()
                    drcRepo.submitDisputePlaintiffs(allPlaintiffs)
                }.asLiveData()

            }

            DRC.Step.DEFENTANT_INFO -> {

                return flowOF {
                    val allDefendents = (selectedDefendants + manuallyAddedDefendants).toList()
                    // The result of this call is not checked; the application details are fetched
                    // either way.
                    drcRepo.submitDisputeDefendants(allDefendents)

                    val applicationId = drcRepo.getApplicationId()

                    val applicationDetailResult = drcRepo.getApplicationDetails(applicationId)

                    // A failed result or data of another type yields null, which leaves
                    // selectedPlaintiffs as it was.
                    val applicationDetails =
                        (applicationDetailResult as? Result.Success)?.data as? DRCApplicationDetails

                    // An empty plaintiff list from the server also keeps the current selection.
                    applicationDetails?.plaintiffs?.let { it ->
                        if (it.isNotEmpty()) {
                            selectedPlaintiffs.clear()

                            // A null manualAddedParty counts as not manual; manually added parties
                            // stay in manuallyAddedPlaintiffs only.
                            it.filter { drcResponse ->
                                drcResponse.manualAddedParty == null || drcResponse.manualAddedParty == false
                            }
                                .let { selectedPlaintiffs.addAll(it) }
                        }
                    }

                    // The caller sees the details result, not the defendant submission result.
                    applicationDetailResult
                }.asLiveData()
            }

            DRC.Step.DISPUTE_DETAILS -> {
                // A missing description is sent as an empty string.
                val description = getSingle<String>("FIELD_DISPUTE_DESC", fieldsInput) ?: ""

                return flowOF {
                    drcRepo.submitDisputeDescription(description, stepKey)
                }.asLiveData()
            }

            else -> {
                // Steps without their own handling succeed without any repo call.
                LiveDataResultSuccess
            }
        }
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any,
        key: String?,
    ) = defaultController.removeDataFromField(field, index, data, key)

    override fun fetchFieldData(
        field: ApplicationField,
        options: MutableMap<*, *>?,
        usersInput: Map<String, Any?>,
        cachingKey: String?,
    ): MutableLiveData<*> = defaultController.fetchFieldData(field, options, usersInput, cachingKey)

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fieldValues: Map<String, List<ApplicationField>>?,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>? {
        defaultController.onFieldValueChangedRefresh(field, fieldValues, usersInput)
        // The default controller's return value is ignored; fieldValues comes back unchanged.
        return fieldValues
    }

    override fun fetchFieldData(
        field: ApplicationField,
        options: List<*>?,
        usersInput: Map<String, Any?>,
        cachingKey: String?
    ): MutableLiveData<*> = defaultController.fetchFieldData(field, options, usersInput, cachingKey)

    override var sendApplicationEvent: ((CreateApplicationEvent) -> Unit)?
        get() = defaultController.sendApplicationEvent
        set(value) {
            defaultController.sendApplicationEvent = value
        }

    override var sendApplicationState: ((CreateApplicationViewState) -> Unit)?
        get() = defaultController.sendApplicationState
        set(value) {
            defaultController.sendApplicationState = value
        }

    /**
     * Always true, so this flow always supplies its own screen title.
     */
    override val shouldOverrideScreenTitle: Boolean
        get() = true

    override fun getStepCTAText(
        steps: List<ApplicationStep>,
        currentStepIndex: Int,
        resourceLoader: ResourcesLoader
    ): String? =
        defaultController.getStepCTAText(steps, currentStepIndex, resourceLoader)

    override fun showSubmitStepConfirmation(
        stepKey: String?,
        userInput: Map<String, Any?>
    ) = defaultController.showSubmitStepConfirmation(stepKey, userInput)

    override fun showStepConfirmation(
        stepKey: String?,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean {
        defaultController.showStepConfirmation(stepKey, userInput, applicationStatus)
        // The default controller still runs, but this flow always reports that no confirmation is
        // shown.
        return false
    }

    override fun doActionBeforeCheckout() {
        //Nothing to do
    }

    override val willDoActionBeforeCheckout: Boolean
        get() = false

    override val isShowSuccessOnly: Boolean
        get() = false
}
