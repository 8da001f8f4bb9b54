/*
 * Wraps an already combined details-and-municipalities result in a cold flow that emits that
 * single value once to each collector and then completes.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

import kotlin.Pair

import kotlinx.coroutines.flow.flowOf

internal fun toProfessionalApplicationFlow(result: Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>) =
    flowOf(result)
