package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Waits for every per-plot request of MultipleOccupantsLiveData, then posts the first error in
 * plot order, or a success holding each plot's result.
 */
internal class MultipleOccupantsUpload(
    private val results: List<Deferred<*>>,
    private val liveData: MultipleOccupantsLiveData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val all = results.map { it.await() }
        liveData.postValue(
            all.filterIsInstance<Result.Error>().firstOrNull()
                ?: Result.success(all.map { (it as Result.Success<*>).data })
        )
    }
}
