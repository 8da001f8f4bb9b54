/*
 * Defines the contract a multi-step application form uses to hand off behaviour that depends on
 * the application being built, such as loading initial data, reacting to field edits, fetching
 * options for a field, uploading documents, submitting a step and checking out. Results come back
 * in three ways: as returned `LiveData` wrapping `Result`, as values written into the
 * `MutableLiveData` or `MediatorLiveData` passed in, or through the `sendApplicationEvent` and
 * `sendApplicationState` callbacks. Most methods take the current user input as a map keyed by
 * field key, along with the step key where the action happens.
 */
package ae.mitevel.dari.features.application.base.controller

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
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

interface ApplicationController {
    /**
     * Declared as `var` so whoever holds the controller can assign the scope that coroutines
     * should run in.
     */
    var viewModelScope: CoroutineScope
    /**
     * Assignable callback for pushing one-off events outward; an implementation decides when to
     * call it.
     */
    var sendApplicationEvent: (CreateApplicationEvent) -> Unit
    var sendApplicationState: (CreateApplicationViewState) -> Unit
    /**
     * Read together with `doActionBeforeCheckout`, which an implementation can ask to run before
     * `checkoutApplication`.
     */
    val willDoActionBeforeCheckout: Boolean
    val showContractPreview: Boolean
    val shouldOverrideScreenTitle: Boolean
    /**
     * Builds upload requests for one step from `fieldsInput`, which holds a list of raw values for
     * each field, rather than from the single value kept in `userInput`.
     */
    fun getUploadDocumentsRequests(
        stepKey: String,
        documentFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): List<UploadDocumentRequest>

    /**
     * `requestId` may be null, and `event` is handed over so that loading can post events while
     * the returned `LiveData` reports the load result.
     */
    fun loadInitData(
        requestId: Long?,
        event: MutableLiveData<CreateApplicationEvent>, stepKey: String?,
    ): LiveData<Result<Any>>

    fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    /**
     * Returns a `LiveData` with a Boolean result, so removing an item at `index` can involve async
     * work before it is confirmed.
     */
    fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>>

    fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>
    )

    /**
     * `onRemoveSuccess` is a callback an implementation can invoke once removal by `id` completes;
     * `setUserInputValue` is passed through as a flag.
     */
    fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        setUserInputValue: Boolean,
        onRemoveSuccess: () -> Unit
    )

    fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String
    )

    fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    /**
     * `validationMap` is typed as a mutable `LinkedHashMap`, unlike the read-only maps elsewhere,
     * so an implementation can write validation entries back into the caller's map.
     */
    fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        fieldStepKey: String?
    ): List<String>

    fun showSubmitStepConfirmation(stepKey: String, userInput: Map<String, Any?>)
    /**
     * Unlike `showSubmitStepConfirmation`, this returns a Boolean and also receives the
     * application's progress status.
     */
    fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean

    fun getSuccessStepData(steps: List<ApplicationField>): ApplicationSuccessData
    fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): Any?

    fun onFieldValueChangedRefresh(
        field: ApplicationField,
        allFields: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>?

    fun onButtonClick(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>
    )

    fun showFieldDetails(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    )

    /**
     * Must be overridden to give a real type; the fallback implementation throws when it is read.
     */
    val applicationType: ApplicationType

    /**
     * `out Result<*>` lets implementations return `LiveData` of any specific `Result` subtype.
     */
    fun checkoutApplication(usersInput: Map<String, Any?>): LiveData<out Result<*>>

    fun doActionBeforeCheckout()
    /**
     * The two `fetchFieldData` overloads differ by second parameter, a flat list versus fields
     * grouped by key, and by result: a list of options versus a regrouped field map.
     */
    fun fetchFieldData(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        stepKey: String,
    ): MutableLiveData<Result<List<Any>?>>

    fun fetchFieldData(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        stepKey: String
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>>

    fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Any>>

    /**
     * Returns the groups and the grouped fields as a pair, so an implementation can drop or fill
     * fields for `stepKey` before they are shown.
     */
    fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>

    fun onCleared()
    /**
     * `position` indexes into `steps`; the result is the label for the step's main button.
     */
    fun getStepCTAText(steps: List<String?>, position: Int, resourcesLoader: ResourcesLoader): String
    val isShowSuccessOnly: Boolean
}
