/*
 * Pairs an application-details result with a lookup result, appDetails first, without inspecting
 * either.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result

object LeaseRequestCombiner : (Result<*>, Result<*>) -> Pair<Result<*>, Result<*>> {
    override operator fun invoke(appDetails: Result<*>, lookUp: Result<*>) = appDetails to lookUp
}
