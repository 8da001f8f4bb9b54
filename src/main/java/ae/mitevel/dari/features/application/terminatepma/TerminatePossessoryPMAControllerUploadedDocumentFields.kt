/*
 * Builds the controller's uploadedDocs from the upload responses, with one UploadedDocumentField
 * per document type. Only MUTUAL_AGREEMENT and PMA_OTHERS are kept, and deleting is enabled only
 * on the REVIEW step.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

internal class TerminatePossessoryPMAControllerUploadedDocumentFields(
    private val controller: TerminatePossessoryPMAController,
    private val stepKey: String
) : (List<DocumentUploadResponse>) -> Unit {

    override fun invoke(result: List<DocumentUploadResponse>) {

        val docTypesApplicableInThisScenario = arrayOf(
            "MUTUAL_AGREEMENT",
            "PMA_OTHERS",
        )

        val isReviewStep = stepKey == "REVIEW"

        // groupBy keeps first-appearance order: types PMA_OTHERS, MUTUAL_AGREEMENT, PMA_OTHERS
        // give two fields, with PMA_OTHERS first holding two names.
        controller.uploadedDocs = result.filter { docTypesApplicableInThisScenario.contains(it.documentType) }
            .groupBy { it.documentType }
            .map {
                // applicationId comes from the group's first response. The party id is the userId,
                // else the companyId, and a response with neither is left out.
                UploadedDocumentField(
                    key = it.key,
                    title = it.key,
                    subKey = it.value.mapNotNull { docVersion -> docVersion.documentSubType },
                    docNames = it.value.map { docResponse -> docResponse.documentName },
                    groupKey = "DOCUMENTS_PANEL",
                    applicationId = it.value[0].applicationId,
                    partyIds = it.value.mapNotNull { docResponse ->
                        docResponse.userId
                            ?: docResponse.companyId
                    },
                    isDeleteEnabled = isReviewStep,
                )
            }
    }
}
