/*
 * Sends a certificate request to professionalRepo and returns the repo's Result as is. The request
 * has the fixed type "getUserCertificates", the current user's eid and the key of the given
 * profession type.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.profession.ProfessionType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.remote.response.professional.ThinkPropContainer

internal suspend fun validateThinkPropByEID(controller: ProfessionalController, professionType: ProfessionType):
        Result<ThinkPropContainer> {
    val repo = controller.professionalRepo
    // With no current user or user entity, emId is null, and the request is still sent.
    return repo.validateThinkPropWithEID(
        ValidateThinkPropRequest(
            type = "getUserCertificates",
            emId = controller.currentUser?.userEntity?.eid,
            professionType = professionType.key
        )
    )
}
