/*
 * Pairs each result, null included, with a fixed list of plot ids, so a mapped LiveData keeps the
 * ids beside every emission.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class PlotIdsResultMapper<T>(
    private val plotIds: List<Long>,
) : Function<Result<T>?, Pair<List<Long>, Result<T>?>> {
    override fun apply(input: Result<T>?): Pair<List<Long>, Result<T>?> {
        return plotIds to input
    }
}
