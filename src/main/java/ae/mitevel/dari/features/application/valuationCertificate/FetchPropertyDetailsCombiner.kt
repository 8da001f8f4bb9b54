/*
 * Joins two property-detail results into one by casting both to Result<Any> and applying and.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object FetchPropertyDetailsCombiner :
    (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(
        t: Result<*>,
        u: Result<*>
    ) = (t as Result<Any>) and (u as Result<Any>)
}
