/*
 * Contract between the application details screen and its controller, covering loading, display
 * data, user roles and analytics. loadApplicationDetails takes the workflow steps and task and
 * returns an observable LiveData. Grouped fields, the title, the number and the step and progress
 * status are exposed as properties. Field and banner clicks write into a MutableLiveData that the
 * caller passes in. approveStatus is the one mutable property, so implementers keep that state.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.features.payment.status.SuccessScreenFields
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Locale

interface ApplicationDetailsController  {

    var approveStatus : Boolean
    fun setTerminator()
    /**
     * Returns null when no success-screen fields are available for the given approval status.
     */
    fun getSuccessApplicationFields(applicationApproveStatus : ApplicationApproveStatus) : SuccessScreenFields?
    /**
     * The details screen passes the workflow steps and the task; the review screen also tells
     * whether a payment receipt exists.
     */
    fun loadApplicationDetails(
        applicationWorkflow : List<ApplicationHistoryStep>?,
        taskUI : TaskUI?,
        hasPaymentReceipt : Boolean = false
    ) : LiveData<*>
    fun logTaskEvents(
        analytics: ApplicationsAnalytic,
        name: String?,
        clickType: String? = null,
        errorCode: Long? = null,
        errorMessage: String? = null,
        isSuccess: Boolean = false
    )

    fun setApplicationID(applicationID :Long)
    fun onEtisalatBannerClick(event : MutableLiveData<ApplicationDetailsEvent>)

    /**
     * Writes into the given MutableLiveData. The element types of the returned Pair are not fixed,
     * so callers must cast, and a null return means no pair was produced.
     */
    fun onApplicationFieldClicked(field: ApplicationField, value: MutableLiveData<*>): Pair<*, *>?
    fun onClear()

    /**
     * A null result means no file name could be produced for this document type.
     */
    fun getDownloadFileName(documentType: GeneratedDocumentType) : String?

    val screenTitle : String?
    val screenData : Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>?

    val applicationNumber : String?

    val applicationStepStatus : ApplicationStepStatus
    val applicationProgressStatus : ApplicationProgressStatus

    val currentApplicationStep : ApplicationStep
    fun isInitiator() : Boolean
    fun isTerminator() : Boolean
    fun isOwner() : Boolean


    // Application details variable
    val commonApplicationDetails : ae.mitevel.dari.core.remote.response.CommonApplicationDetails?
    val allowEdit : Boolean
    /**
     * Nullable, so callers must handle three states: true, false and unknown.
     */
    val allowApplicationCancel : Boolean?
    val showHappinessMeterDialog : Boolean
    val propertyId : Long?
    val canDownloadTitleDeed : Boolean
    fun isExpiredMoreThan() : Boolean

    companion object{
        /**
         * The fixed day/month/year pattern with Locale.US keeps formatting and parsing independent
         * of the device locale. A single instance is shared by every user of the companion.
         */
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    }
}
