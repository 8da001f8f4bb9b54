/*
 * Backs the screen shown after an application is submitted. It holds the title, description,
 * call-to-action and hint passed in, and builds a summary block showing the application number
 * with a copy icon. It exposes one-off events to the view; tapping the copy icon posts a
 * CopyTextToClipboard event carrying that number. On creation it calls the task repository with
 * the application id, loads whether a company is selected into userIsCompany on the view-model
 * scope, and reports a screen view to workflow analytics.
 */
package ae.mitevel.dari.features.application.base.submitsuccess

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.flowOF

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn

class SubmitSuccessViewModel(
    applicationId: Long,
    applicationNumber: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val cta: String?,
    val hint: String?,
    val applicationType: ApplicationType,
    tasksRepo: TaskRepo,
    workflowAnalytics: WorkflowAnalytics,
    resourcesLoader: ResourcesLoader,
    val keyValueDatabase: KeyValueDatabase,
    val userUseCases: UserUseCases
) : ViewModel() {

    /**
     * Starts at false, so the view has a value before the company check in init writes the real
     * one; both properties expose this same object.
     */
    val _userIsCompany = MutableLiveData(false)
    val userIsCompany: MutableLiveData<Boolean> = _userIsCompany

    /**
     * Carries one-off actions to the view; the copy icon's click handler is what writes to it.
     */
    @JvmField val _event = SingleLiveData<SubmitSuccessEvent>()
    val event: SingleLiveData<SubmitSuccessEvent> = _event
    /**
     * A single block of two text pieces: first the localized application-number label with an
     * empty default, ending in a newline so the number sits on its own line; then the number
     * itself in bold, with a copy icon.
     */
    val summaryFields = listOf(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    "${resourcesLoader.getStringOrDefault(R.string.property_application_number, "")}\n",
                    2131099791,
                    2131166794,
                    TextStyle.REGULAR
                ),
                StyledTextField(
                    applicationNumber,
                    2131099743,
                    2131166794,
                    TextStyle.BOLD,
                    drawableRes = R.drawable.engine_ic_copy,
                    onDrawableClick = {
                        _event.value = SubmitSuccessEvent.CopyTextToClipboard(applicationNumber)
                    }
                )
            )
        )
    )

    init {
        tasksRepo.deleteAllPendingTasksByApplicationId(applicationId).switchMap { MutableLiveData(applicationId) }
        flowOF {
            // The returned success carries nothing used here; the flow runs only for this
            // assignment and is cancelled along with viewModelScope when the view model is
            // cleared.
            _userIsCompany.value = userUseCases.isCompanySelectedUseCase()
            Result.success("")
        }.launchIn(viewModelScope)
        // Runs once per view-model instance, so a configuration change that reuses the instance
        // does not report again; the status is always sent as DRAFT.
        workflowAnalytics.submitApplicationSuccessScreenView(
            CommonApplicationData(applicationId, applicationType, applicationNumber, ApplicationProgressStatus.DRAFT, "")
        )
    }


}
