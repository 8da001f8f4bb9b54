/*
 * Provides a fallback `ApplicationController` that mostly does nothing. Most methods either return
 * a `MutableLiveData` that already holds a finished success, pass their inputs back unchanged, or
 * have empty bodies. Real logic is limited to building upload requests from file-path values,
 * building a success summary from text fields, and choosing the step button label. Because this is
 * a Kotlin `object`, the scope and callback `var`s are one shared instance, so an assignment made
 * by any caller is seen by every other user.
 */
package ae.mitevel.dari.features.application.base.controller

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.toSuccessTextField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Fallback controller without application-specific behaviour.
 * New applications implement [ApplicationController].
 * */
object DefaultApplicationController : ApplicationController {

    /**
     * The pattern gives day, month and four-digit year separated by slashes. `Locale.US` keeps the
     * output independent of the device locale.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Starts on the main dispatcher until an owner assigns a different scope.
     */
    override var viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit = {}
    override var sendApplicationState: (CreateApplicationViewState) -> Unit = {}

    override val shouldOverrideScreenTitle: Boolean = true
    override val showContractPreview: Boolean = false

    override fun getUploadDocumentsRequests(
        stepKey: String,
        documentFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): List<UploadDocumentRequest> {

        // Each document field's values are looked up by `cacheKey`. A field with no entry is
        // skipped by the outer `mapNotNull`, and the per-field lists are then flattened in field
        // order.
        return documentFields
            .mapNotNull { field ->
                fieldsInput[field.cacheKey]?.mapNotNull { item ->
                    if (item is String && item.contains(File.separator)) {
                        // Only strings that contain the platform path separator are treated as
                        // files. For example, values `["/storage/a.jpg", 42, "name"]` under a
                        // field with key `ID` give a single request: `ID` with path
                        // `/storage/a.jpg`.
                        UploadDocumentRequest(
                            docType = field.key,
                            docPath = item
                        )
                    } else {
                        null
                    }
                }
            }.flatten()
    }

    /**
     * Requests nothing, so it returns an empty list and leaves `validationMap` unchanged.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        fieldStepKey: String?
    ): List<String> = listOf()


    override fun fetchFieldData(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        stepKey: String
    ): MutableLiveData<Result<List<Any>?>> {
        // Created with an initial value, so an observer gets the empty success at once.
        return MutableLiveData(Result.success(emptyList()))
    }

    override fun fetchFieldData(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        stepKey: String
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        // Passes the grouped fields back unchanged, already wrapped as a success.
        return MutableLiveData(Result.success(fieldsGrouped))
    }

    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Any>> {
        // Reports success immediately without sending anything.
        return MutableLiveData(Result.success(Unit))
    }

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): Any? {
        return null
    }

    fun getDateFormatted(date: Date): String? {
        return try {
            sdf.format(date)
        } catch (e: Throwable) {
            // Any failure while formatting, including errors, returns null instead of propagating.
            null
        }
    }

    override fun checkoutApplication(usersInput: Map<String, Any?>): LiveData<out Result<*>> {
        // Only ever holds `Loading`; nothing here posts a later value to it.
        return MutableLiveData<Result<*>>(Result.Loading)
    }

    override fun doActionBeforeCheckout() {

    }

    override val willDoActionBeforeCheckout: Boolean = false

    override fun onCleared() {}

    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        fieldsGrouped.forEach { map ->
            map.value.forEach { field ->
                when (field) {
                    is TextField -> {
                        val userData = usersInput[field.key]
                        // Date input is formatted here, but the text is not used
                        (userData as? String)
                            ?: (userData as? Date)?.let { dataer -> getDateFormatted(dataer) }
                    }
                }
            }
        }
        // Both inputs are returned as given, so no group or field is filtered.
        return Pair(groups, fieldsGrouped)
    }

    override fun loadInitData(
        requestId: Long?,
        event: MutableLiveData<CreateApplicationEvent>, stepKey: String?
    ): LiveData<Result<Any>> {
        // Success is reported at once, and `event` is never written to.
        return MutableLiveData(Result.success(Unit))
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {

    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        index: Int,
        data: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {

        // Reports the removal as successful without changing any data.
        return MutableLiveData(Result.success(true))
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>
    ) {
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        stepKey: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        setUserInputValue: Boolean,
        onRemoveSuccess: () -> Unit
    ) {
    }

    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String
    ) {
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        allFields: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>? {
        // Returns the same map, never null, so callers keep their current fields.
        return allFields
    }

    override fun onButtonClick(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>
    ) {
    }

    override fun showFieldDetails(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
    }

    /**
     * A getter rather than a stored value, so the throw happens on each read, not when the object
     * is created.
     */
    override val applicationType: ApplicationType
        get() = throw Throwable("Subclass should override")

    override fun showSubmitStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>
    ) {
    }

    override fun showStepConfirmation(
        stepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean {
        // `false` for every step and status, so no confirmation is requested.
        return false
    }

    override fun getSuccessStepData(steps: List<ApplicationField>): ApplicationSuccessData {
        // Keeps only `TextField` entries in their original order; all other field types are
        // dropped, and an empty list gives an empty summary.
        return ApplicationSuccessData(
            summeryFields = steps
                .filterIsInstance<TextField>()
                .map { field ->
                    field.toSuccessTextField()
                }
        )
    }


    override fun getStepCTAText(
        steps: List<String?>,
        position: Int,
        resourcesLoader: ResourcesLoader
    ): String {
        // For example, with three steps `lastIndex` is 2, so positions 0 and 1 get the
        // save-and-continue text, while position 2, or any later one, gets submit. An empty list
        // has `lastIndex` of -1 and always gets submit.
        return if (steps.lastIndex > position)
            // An empty string is returned if the resource cannot be loaded.
            resourcesLoader.getStringOrDefault(
                R.string.save_and_continue,
                ""
            )
        else resourcesLoader.getStringOrDefault(R.string.submit, "")
    }

    /**
     * `false`, so the full flow is shown rather than only the success screen.
     */
    override val isShowSuccessOnly: Boolean = false
}
