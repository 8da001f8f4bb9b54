/*
 * Pairs a lookup result with an application result unchanged, lookup first, so both travel
 * together.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.remote.Result

private object InitDataCombiner : (Result<*>, Result<*>) -> Pair<Result<*>, Result<*>> {
    override fun invoke(lookup: Result<*>, app: Result<*>): Pair<Result<*>, Result<*>> = Pair(lookup, app)
}
