/*
 * Loads selling data for each owner and share pair in parallel and exposes the combined list as a
 * LiveData Result. getOwners posts Loading, starts one IO lookup per owner in the supervisor
 * scope, then posts Success with every lookup that produced data. A failing lookup is dropped
 * instead of failing the whole result. Observing, observeForever and becoming active each call
 * getOwners, and the fetchingData flag turns repeat calls into no-ops.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class OwnersLiveData(
    private val controller: SellController, private val owners: List<Pair<Long, Double>>
) : MediatorLiveData<Result<List<OwnerSellingData>>>() {

    /**
     * Cleared only when lookups are cancelled before they finish, so each instance completes at
     * most one fetch however many observers attach.
     */
    private var fetchingData: Boolean = false
    /**
     * SupervisorJob keeps one failed lookup from cancelling its siblings. Only its children are
     * cancelled, so this scope can start lookups again.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    /**
     * Uses postValue, so it can run on any thread; observers get each value later on the main
     * thread.
     */
    fun getOwners() {
        if (fetchingData) return
        fetchingData = true

        postValue(Result.Loading)

        // One Deferred is added per owner in input order, so the posted list keeps that order
        // minus the dropped owners.
        val deferredOwners = ArrayList<Deferred<OwnerSellingData?>>(owners.size)

        for ((ownerID, ownerShare) in owners) {
            deferredOwners += scope.async(Dispatchers.IO) {
                try {
                    // Any result other than Success falls through to null below, and that owner is
                    // left out.
                    val detailsResult = controller.partiesRepo.getOwnerDetailsByOwnerIdSuspend(ownerID)

                    if (detailsResult is Result.Success) {
                        val ownerDetails = detailsResult.data

                        // Looks up the owner by id among owners already on the current sell
                        // application; a match supplies the selling share and marks the owner as
                        // an added seller.
                        val selectedOwner =
                            controller.sellApplicationDetails?.owners?.firstOrNull { it.id == ownerDetails.id }

                        // A missing id becomes -1 and a missing birth date becomes the current
                        // time; ownerPercentage comes from the input pair, not from the fetched
                        // details.
                        return@async OwnerSellingData(
                            ownerId = ownerDetails.id ?: -1,
                            eid = ownerDetails.eid,
                            name = ownerDetails.nameAr.ifArabic(controller.resourcesLoader.isAr()).then(ownerDetails.nameEn).orEmpty(),
                            nationalityType = ownerDetails.nationalityType,
                            birthDate = ownerDetails.birthDate ?: Date(),
                            ownerPercentage = ownerShare,

                            sellingPercentage = selectedOwner?.sharePercentage ?: 0.0,
                            addedAsASeller = selectedOwner != null
                        )
                    }
                    null
                } catch (e: Throwable) {
                    // An exception drops only this owner; sibling lookups and the final list still
                    // complete.
                    null
                }
            }
        }

        // With no owners there is nothing to await, so Success with an empty list follows Loading
        // at once.
        if (deferredOwners.isEmpty()) {
            postValue(Result.success(emptyList()))
        } else {
            scope.launch {
                // If every lookup fails, all entries are null and Success is still posted, with an
                // empty list.
                val data = deferredOwners.awaitAll().filterNotNull()
                postValue(Result.success(data))
            }
        }
    }

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in Result<List<OwnerSellingData>>>
    ) {
        super.observe(owner, observer)
        // The super call may already trigger onActive and getOwners; this second call is then
        // ignored by the flag.
        getOwners()
    }

    override fun observeForever(observer: Observer<in Result<List<OwnerSellingData>>>) {
        super.observeForever(observer)
        getOwners()
    }

    override fun onActive() {
        super.onActive()
        getOwners()
    }

    override fun onInactive() {
        // Cancels pending lookups. An unfinished fetch clears fetchingData, so becoming active
        // again refetches.
        if (job.children.any { it.isActive }) {
            job.cancelChildren()
            fetchingData = false
        }
        super.onInactive()
    }
}
