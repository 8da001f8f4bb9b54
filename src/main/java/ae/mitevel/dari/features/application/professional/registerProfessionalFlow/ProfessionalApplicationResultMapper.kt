/*
 * Performs the same nullable cast as ProfessionalApplicationResultCastMapper. Null stays null, and
 * a non-Result object throws ClassCastException. The Pair's generic arguments go unchecked due to
 * erasure.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

import androidx.arch.core.util.Function

class ProfessionalApplicationResultMapper : Function<Any, Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>?> {
    override fun apply(input: Any?): Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>? = input as Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>?

}
