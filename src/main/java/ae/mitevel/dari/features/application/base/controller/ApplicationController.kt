package ae.mitevel.dari.features.application.base.controller

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

/**
 * Each member has a no-op or pass-through answer in DefaultApplicationController, so a new
 * application only overrides the hooks whose behaviour differs.
 */
interface ApplicationController {
    /**
     * These three are var so the owner can set its own scope and callbacks after the controller
     * exists. Hooks such as onAddToInputField return Unit, so the two lambdas are how events and
     * view states get out.
     */
    var viewModelScope: CoroutineScope
    var sendApplicationEvent: (CreateApplicationEvent) -> Unit
    var sendApplicationState: (CreateApplicationViewState) -> Unit
    /**
     * In the default controller this is false and doActionBeforeCheckout does nothing.
     */
    val willDoActionBeforeCheckout: Boolean
    val showContractPreview: Boolean
    val shouldOverrideScreenTitle: Boolean
    fun getUploadDocumentsRequests(
        stepKey: String,
        documentFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any>>,
        userInput: Map<String, Any>
    ): List<UploadDocumentRequest>

    /**
     * Both requestId and stepKey may be null. The outcome arrives through the returned LiveData
     * rather than as a direct value.
     */
    fun loadInitData(
        requestId: Long?,
        event: MutableLiveData<*>, stepKey: String?,
    ): LiveData<Result<Any>>

    fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: MutableMap<String, Any>,
        mediator: MediatorLiveData<*>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    fun removeDataFromField(
        field: MultipleInputApplicationField,
        index: Int,
        data: Any,
        stepKey: String,
        userInput: MutableMap<String, Any>,
        validationMap: MutableMap<String, MutableList<ApplicationField>>,
    ): LiveData<Result<Boolean>>

    fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: MutableMap<String, Any>,
        event: MutableLiveData<*>
    )

    fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        stepKey: String,
        userInput: MutableMap<String, Any>,
        mediator: MediatorLiveData<*>,
        state: MutableLiveData<CreateApplicationViewState>,
        setUserInputValue: Boolean,
        onRemoveSuccess: () -> Unit
    )

    fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: MutableMap<String, Any>,
        event: MutableLiveData<*>,
        stepKey: String
    )

    fun onLoadMoreData(
        field: ApplicationField,
        userInput: MutableMap<String, Any?>,
        mediator: MediatorLiveData<*>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    /**
     * validationMap is a LinkedHashMap, so its keys iterate in insertion order. dependencyMap may
     * be null and must be checked before use.
     */
    fun onFieldValueChanged(
        field: ApplicationField,
        dependencyMap: MutableMap<String, MutableList<String>>?,
        validationMap: LinkedHashMap<String, MutableList<String>>,
        usersInput: MutableMap<String, Any?>,
        fieldStepKey: String?
    ): List<String>

    fun showSubmitStepConfirmation(stepKey: String, userInput: MutableMap<String, Any>)
    fun showStepConfirmation(
        stepKey: String,
        userInput: MutableMap<String, Any>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean

    fun getSuccessStepData(steps: List<ApplicationField>): ApplicationSuccessData
    fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: MutableMap<String, List<Any>>,
        userInput: MutableMap<String, Any>
    ): Any?

    fun onFieldValueChangedRefresh(
        field: ApplicationField,
        allFields: MutableMap<String, MutableList<ApplicationField>>,
        usersInput: HashMap<String, Any>
    ): MutableMap<String, MutableList<ApplicationField>>?

    fun onButtonClick(
        field: ApplicationField,
        otherFields: MutableList<ApplicationField>,
        userInput: MutableMap<String, Any?>,
        mediator: MediatorLiveData<*>
    )

    fun showFieldDetails(
        field: ApplicationField,
        data: Any?,
        userInput: MutableMap<String, Any?>,
        mediator: MediatorLiveData<*>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    val applicationType: ApplicationType

    fun checkoutApplication(usersInput: MutableMap<String, Any>): LiveData<Result<Service>>

    fun doActionBeforeCheckout()
    /**
     * The two fetchFieldData overloads are told apart only by the second parameter. A flat
     * MutableList of fields gives a list result, and a grouped map gives back a map of the same
     * shape.
     */
    fun fetchFieldData(
        field: ApplicationField,
        otherFields: MutableList<ApplicationField>,
        usersInput: MutableMap<String, Any>,
        stepKey: String,
    ): MutableLiveData<Result<List<Any>?>>

    fun fetchFieldData(
        field: ApplicationField,
        fieldsGrouped: MutableMap<String, MutableList<ApplicationField>>,
        usersInput: MutableMap<String, Any>,
        stepKey: String
    ): MutableLiveData<Result<Map<String, MutableList<ApplicationField>>>>

    fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: MutableMap<String, MutableList<ApplicationField>>,
        userInput: MutableMap<String, Any>,
        validationMap: MutableMap<String, MutableList<String>>
    ): LiveData<Result<Any>>

    /**
     * Either half of the returned pair may be null, independently of the other.
     */
    fun filterAndFillFields(
        stepKey: String,
        groups: MutableList<Any>,
        fieldsGrouped: MutableMap<String, MutableList<ApplicationField>>,
        usersInput: MutableMap<String, Any>
    ): Pair<MutableList<Any>?, MutableMap<String, MutableList<ApplicationField>>?>

    fun onCleared()
    /**
     * position is an index into steps, so the text can depend on whether it is the final step.
     */
    fun getStepCTAText(steps: MutableList<String>, position: Int, resourcesLoader: ResourcesLoader): String
    val isShowSuccessOnly: Boolean
}
