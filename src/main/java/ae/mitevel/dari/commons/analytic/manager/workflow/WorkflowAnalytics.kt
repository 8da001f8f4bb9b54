/*
 * Declares the analytics calls for an application workflow, from choosing properties through each
 * step to final submission. Most calls take a CommonApplicationData, so their events carry the
 * same application fields. Step and submission outcomes come as paired success and failure calls,
 * and each failure call also receives the Result.Error.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.remote.Result

interface WorkflowAnalytics {
    fun workflowScreenView(
        data: CommonApplicationData
    )

    fun selectProperty(
        applicationType: ApplicationType,
        list: ArrayList<*>,
        multipleProperties: Boolean
    )

    fun selectContract(
        propertyId: Long,
        applicationType: ApplicationType
    )

    fun addOccupant(
        data: CommonApplicationData,
        occupantData: List<OccupantData>,
        propertyId: Long
    )

    fun uploadDocument(
        data: CommonApplicationData,
        documentType: String,
        documentIndex: Int,
    )

    fun addAppendix(
        data: CommonApplicationData,
        appendixIndex: Int,
    )

    fun submitCertificate(
        propertyId: Long,
        applicationType: ApplicationType
    )

    fun submitStep(
        data: CommonApplicationData,
        extras: Any?,
    )

    fun submitStepSuccess(
        data: CommonApplicationData,
    )

    fun submitStepFailure(
        data: CommonApplicationData,
        error: Result.Error
    )


    fun submitApplication(
        data: CommonApplicationData,
    )

    fun submitApplicationFailure(
        data: CommonApplicationData,
        error: Result.Error
    )

    fun submitApplicationSuccess(
        data: CommonApplicationData,
    )

    fun submitApplicationSuccessScreenView(
        data: CommonApplicationData,
    )
}
