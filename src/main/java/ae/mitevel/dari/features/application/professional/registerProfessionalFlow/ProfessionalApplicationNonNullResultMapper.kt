/*
 * Casts an untyped value to the combined details-and-municipalities result. A null input throws
 * NullPointerException through !!. A non-Result value throws ClassCastException, and the pair's
 * element types go unchecked because generics are erased.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails

import androidx.arch.core.util.Function

class ProfessionalApplicationNonNullResultMapper : Function<Any, Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>> {
    override fun apply(input: Any?): Result<Pair<ProfessionalApplicationDetails, List<Municipality>>> = input!! as Result<Pair<ProfessionalApplicationDetails, List<Municipality>>>

}
