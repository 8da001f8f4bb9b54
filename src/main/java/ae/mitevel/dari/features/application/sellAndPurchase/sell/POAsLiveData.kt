/*
 * Fetches party details for each sell representative in parallel and publishes each successful
 * one, paired with that representative's owner id, as a LiveData Result. getPOAs posts Loading,
 * starts one IO lookup per representative, then posts Success once all of them finish; failed
 * lookups are dropped. Observing or becoming active triggers getPOAs, and fetchingData ignores
 * repeat calls until going inactive cancels unfinished lookups.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.SellRepresentative
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class POAsLiveData(
    private val controller: SellController, private val representatives: List<SellRepresentative>
) : MediatorLiveData<Result<List<Pair<Long, Party>>>>() {

    /**
     * Cleared only when lookups are cancelled before they finish, so they run again on resume.
     */
    private var fetchingData: Boolean = false
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    fun getPOAs() {
        if (fetchingData) return
        fetchingData = true

        postValue(Result.Loading)

        val deferredPOAs = ArrayList<Deferred<Pair<Long, Party>?>>(representatives.size)

        for (representative in representatives) {
            deferredPOAs += scope.async(Dispatchers.IO) {
                try {
                    // Looks up by Emirates ID when present, otherwise by unified number, which
                    // becomes empty if that is null too.
                    val detailsResult = controller.partiesRepo.getPartyDetailsSuspend(
                        representative.emiratesID ?: representative.unifiedNumber.orEmpty()
                    )

                    if (detailsResult is Result.Success) {
                        // The pair is keyed by owner id, so two representatives of one owner give
                        // two pairs with the same key.
                        return@async representative.ownerId to detailsResult.data
                    }
                    null
                } catch (e: Throwable) {
                    // Any exception drops only this representative from the list.
                    null
                }
            }
        }

        // No representatives means Success with an empty list immediately after Loading.
        if (deferredPOAs.isEmpty()) {
            postValue(Result.success(emptyList()))
        } else {
            scope.launch {
                // Results keep representative order with failed lookups removed; if all fail, the
                // posted list is empty.
                val data = deferredPOAs.awaitAll().filterNotNull()
                postValue(Result.success(data))
            }
        }
    }

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in Result<List<Pair<Long, Party>>>>
    ) {
        super.observe(owner, observer)
        getPOAs()
    }

    override fun observeForever(observer: Observer<in Result<List<Pair<Long, Party>>>>) {
        super.observeForever(observer)
        getPOAs()
    }

    override fun onActive() {
        super.onActive()
        getPOAs()
    }

    override fun onInactive() {
        // Cancels outstanding lookups; they are started again when this instance becomes active.
        if (job.children.any { it.isActive }) {
            job.cancelChildren()
            fetchingData = false
        }
        super.onInactive()
    }
}
