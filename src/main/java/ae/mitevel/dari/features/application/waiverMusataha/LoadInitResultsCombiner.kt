/*
 * Combines the property result and the mustataha result into one result with the `and` extension,
 * with the property result on the left.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object LoadInitResultsCombiner : (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(property: Result<*>, mustataha: Result<*>): Result<*> =
        property.and(mustataha)
}
