/*
 * Merges a property result with an application-details result using Result.and, in that argument
 * order. The generic casts are unchecked.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object LoadInitDataCombiner :
    (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(property: Result<*>, appDetails: Result<*>): Result<*> = (property as Result<Any>).and(appDetails as Result<Any>)
}
