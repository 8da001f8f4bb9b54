/*
 * Joins the application details result and the municipalities result into one result that holds
 * both as a pair, using the and operator from the remote package.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

import kotlin.Pair

internal fun combineProfessionalApplication(
    details: Result<ProfessionalApplicationDetails>,
    municipalities: Result<List<Municipality>>,
): Result<Pair<ProfessionalApplicationDetails,List<Municipality>>> =
    details and municipalities
