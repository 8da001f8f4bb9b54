/*
 * Joins the details result with a second result of any type through the and operator, widening the
 * second to Result<Any> so the operator accepts it.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails

class FetchApplicationDetailsCombiner {

    suspend operator fun invoke(result1: Result<MortgageModificationApplicationDetails>, result2: Result<*>) = result1 and (result2 as Result<Any>)

}
