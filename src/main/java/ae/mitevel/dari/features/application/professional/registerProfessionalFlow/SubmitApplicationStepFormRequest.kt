/*
 * Builds an UpdateCustomerRequest from the step's form values and the controller's state, then
 * saves it through professionalRepo and returns that Result unchanged. Form values arrive as
 * strings, and ids are parsed with toLongOrNull. Parsed ids are matched against lookup lists the
 * controller already holds: municipalities stored by ProfessionalApplicationHandler and surveyor
 * types stored by the Surveying*TypesHandler classes. Those lookups must be loaded before this
 * runs, or every find returns null and the matching ids are sent as null.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.Survey
import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.profession.BasicDetails
import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.remote.response.professional.ThinkPropDetails
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.getSingle

internal suspend fun submitApplicationStepFormRequest(
    controller: ProfessionalController,
    fieldsInput: Map<String, Any>,
): Result<ProfessionalApplicationDetails> {
    // An id with no matching municipality, or none picked (an empty id), leaves this null, so the
    // server's answer (and its error) reaches the step.
    val municipalityId =
        (getSingle("FIELD_MUNICIPALITY_TYPE", fieldsInput) as String?)?.let { idAsString ->
            controller.municipalityTypesLookUps.find { municipality ->
                municipality.id == idAsString.toLongOrNull()
            }
        } as? Municipality

    // The controller resolves this id. A null here is what lets the surveyor type's id be sent in
    // its place below.
    val selectedProfessionClassificationId = controller.getSelectedProfessionClassificationId(
        getSingle("FIELD_AREA_OF_EXPERTISE", fieldsInput) as String?
    )

    // The list is chosen by isCompanyProfile. For example, a company profile with "12" searches
    // surveyingCompanyLookUps for id 12. A non-numeric string compares each item's id against
    // null.
    val selectedSurvey = (getSingle("FIELD_SURVEYOR_TYPE", fieldsInput) as String?)?.let { surveyorTypeId ->
        (if (controller.isCompanyProfile) {
            controller.surveyingCompanyLookUps.find { item ->
                item.id == surveyorTypeId.toLongOrNull()
            }
        } else {
            controller.surveyingEmployeeLookUps.find { item ->
                item.id == surveyorTypeId.toLongOrNull()
            }
        }) as? Survey
    }

    // The surveyor type stands in for the classification when no area of expertise is chosen
    val selectedExpertDetails = selectedProfessionClassificationId ?: selectedSurvey?.id

    // The profession type id comes from the loaded application first and from
    // controller.professionType only when that is absent. The application id is read from the
    // repo.
    return controller.professionalRepo.saveApplication(
        UpdateCustomerRequest(
            applicationId = controller.professionalRepo.applicationId,
            workflowKey = controller.appType.getRemoteKey().key,
            basicDetails = BasicDetails(
                companyName = getSingle("FIELD_COMPANY_NAME", fieldsInput) as String?,
                professionTypeId = controller.applicationDetails?.basicDetail?.professionTypeId
                    ?: controller.professionType?.id,
                municipalityId = municipalityId?.id,
                professionClassificationId = selectedExpertDetails
            ),
            thinkPropDetails = if (controller.isSurveyingProfessional && !controller.isCompanyProfile) {
                // Surveying employees send certificate data. The number and dates come from
                // controller.thinkPropDetails, which ProfessionalApplicationHandler copies from
                // the loaded details and ThinkPropDetailsHandler replaces after validation.
                // certificateType uses the loaded application's profession type id, not the
                // professionType fallback.
                ThinkPropDetails(
                    certificateNumber = controller.thinkPropDetails?.certificateNumber,
                    startDate = controller.thinkPropDetails?.startDate,
                    endDate = controller.thinkPropDetails?.endDate,
                    certificateType = ProfessionType.getTypeById(controller.applicationDetails?.basicDetail?.professionTypeId).key
                )
            } else if (listOf(
                    ProfessionType.BROKERAGE.professionTypeId,
                    ProfessionType.BROKER_EMPLOYEE.professionTypeId,
                    ProfessionType.EVALUATOR.professionTypeId,
                    ProfessionType.AUCTIONEER.professionTypeId,
                ).contains(controller.applicationDetails?.basicDetail?.professionTypeId)
            ) {
                // Brokerage, broker employee, evaluator and auctioneer applications, matched on
                // the loaded profession type id, build the same certificate block as surveying
                // employees.
                ThinkPropDetails(
                    certificateNumber = controller.thinkPropDetails?.certificateNumber,
                    startDate = controller.thinkPropDetails?.startDate,
                    endDate = controller.thinkPropDetails?.endDate,
                    certificateType = ProfessionType.getTypeById(controller.applicationDetails?.basicDetail?.professionTypeId).key
                )
            } else {
                // Every other profession, including surveying companies outside that list, sends
                // no certificate details.
                null
            },
        )
    )
}
