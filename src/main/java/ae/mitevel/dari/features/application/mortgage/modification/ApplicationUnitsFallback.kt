/*
 * Returns a successful result that carries null instead of any unit data.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result

class ApplicationUnitsFallback {

    suspend operator fun invoke() = Result.Success(null)

}
