/*
 * Looks up full buyer details for each SellParty in parallel and publishes them as a Result list,
 * posting Loading first and then Success. Company parties are fetched from companyRepo by license
 * number. Individuals are fetched from partiesRepo by Emirates ID or, failing that, unified
 * number. Each buyer keeps the share percentage from its SellParty. Fetches start from observe,
 * observeForever and onActive, and the shared job lets onInactive cancel all pending lookups
 * together.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.SellParty
import ae.mitevel.dari.core.mappers.toBuyer
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class BuyersLiveData(
    private val controller: SellController,
    private val buyers: List<SellParty>,
) : MediatorLiveData<Result<List<Buyer>>>() {
    private var fetchingData = false
    /**
     * Parent of every async and launch below, which is what lets onInactive find and cancel them.
     * With a SupervisorJob, one failed child does not cancel its siblings.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * No dispatcher is given, so the collecting launch runs on Dispatchers.Default. Results are
     * therefore sent with postValue.
     */
    private val scope = CoroutineScope(job)

    fun getBuyers() {
        // Repeated observe calls start no second fetch. The flag is reset only when an unfinished
        // fetch is stopped.
        if (fetchingData) return
        fetchingData = true
        postValue(Result.Loading)

        // One Deferred is created per SellParty, and all of them start at once on Dispatchers.IO.
        // A null result marks a lookup that failed or threw.
        val buyers: List<Deferred<Buyer?>> = buyers.map { sellParty ->
            scope.async(Dispatchers.IO) {
                try {
                    if (sellParty.isCompany) {
                        val result =
                            controller.companyRepo.fetchCompanyDetailsByLicenseNumberSuspend(
                                sellParty.licenseNumber.orEmpty()
                            )
                        if (result is Result.Success)
                            result.data.toBuyer().copy(
                                sharePercentage = sellParty.sharePercentage,
                            )
                        else
                            null
                    } else {
                        val result = controller.partiesRepo.getBuyerDetailsSuspend(
                            sellParty.emiratesID ?: sellParty.unifiedNumber ?: ""
                        )
                        if (result is Result.Success)
                            result.data.copy(
                                sharePercentage = sellParty.sharePercentage
                            )
                        else
                            null
                    }
                } catch (ex: Throwable) {
                    // Any thrown error drops only this party, so the rest of the list is still
                    // published.
                    null
                }
            }
        }

        if (buyers.isEmpty())
            // Loading and this value are posted back to back. postValue delivers only the latest
            // pending value, so observers may see only the empty Success.
            postValue(Result.success(emptyList()))
        else
            scope.launch {
                // Order follows the input list with failures removed: 3 parties with 1 failed
                // lookup publish a Success holding 2 buyers.
                val newBuyers = buyers.awaitAll().filterNotNull()
                postValue(
                    Result.success(newBuyers)
                )
            }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Result<List<Buyer>>>) {
        super.observe(owner, observer)
        getBuyers()
    }

    override fun observeForever(observer: Observer<in Result<List<Buyer>>>) {
        super.observeForever(observer)
        getBuyers()
    }

    override fun onActive() {
        super.onActive()
        // This call restarts a fetch that onInactive cancelled. After a completed fetch,
        // fetchingData stays true, so reactivation keeps the published list and reloads nothing.
        getBuyers()
    }

    override fun onInactive() {
        // Stops pending lookups once no observer is active. They start again on the next onActive.
        if (job.children.any { it.isActive }) {
            job.cancelChildren()
            fetchingData = false
        }
        super.onInactive()
    }
}
