/*
 * Builds a LiveData that loads buyer data for every party in the controller's application details
 * and joins it with the property owners lookup for the application's property. The buyer side is a
 * MediatorLiveData that starts its parallel load when observed or activated. A flag keeps it to
 * one load at a time, and any lookups still running are cancelled when it goes inactive.
 * Successful buyer results are stored on the controller as buyers, and a successful joined result
 * stores the property details there. The invoke argument is ignored.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.utils.join

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ApplicationAndPropertyDetailsFunction(private val controller: WaiverMusatahaController) :
    Function1<Any, LiveData<Result<Pair<List<Buyer>, PropertyDetailsResponse>>>> {
    override fun invoke(it: Any): LiveData<Result<Pair<List<Buyer>, PropertyDetailsResponse>>> {
        val applicationDetails = controller.applicationDetails
        val parties =
            applicationDetails?.buyers ?: emptyList()
        val buyerData =
            object : MediatorLiveData<Result<List<Buyer>>>() {
                var fetchingData = false
                val job = SupervisorJob()
                // The scope has no dispatcher of its own, so the launch below runs on the
                // coroutine default dispatcher, which is why postValue is used instead of
                // setValue.
                val scope = CoroutineScope(job)

                // Loads every party's buyer data in parallel; a finished load is not repeated.
                fun getBuyers() {
                    // The flag is reset only when an unfinished load is stopped, so later
                    // observers reuse the first load instead of starting another.
                    if (fetchingData)
                        return
                    fetchingData = true
                    postValue(Result.Loading)
                    val buyersDeferred = parties.map { musatahaParty ->
                        scope.async(Dispatchers.IO) {
                            controller.getBuyerDataSuspend(musatahaParty)
                        }
                    }
                    if (buyersDeferred.isEmpty())
                        postValue(Result.success(emptyList()))
                    else
                        scope.launch {
                            // awaitAll keeps party order, and parties whose lookup returned null
                            // are dropped from the list.
                            postValue(Result.success(buyersDeferred.awaitAll().filterNotNull()))
                        }
                }

                override fun observe(owner: LifecycleOwner, observer: Observer<in Result<List<Buyer>>>) {
                    super.observe(owner, observer)
                    // observe, observeForever and onActive may all fire for one subscriber; the
                    // fetchingData flag turns the later calls into no-ops.
                    getBuyers()
                }

                override fun observeForever(observer: Observer<in Result<List<Buyer>>>) {
                    super.observeForever(observer)
                    getBuyers()
                }

                override fun onActive() {
                    super.onActive()
                    getBuyers()
                }

                override fun onInactive() {
                    // Stops lookups that are still running. They start again on the next onActive.
                    if (job.children.any { it.isActive }) {
                        job.cancelChildren()
                        fetchingData = false
                    }
                    super.onInactive()
                }
            }.map { buyers ->
                if (buyers is Result.Success)
                    // Each buyer is wrapped in BuyerData with an empty list, replacing whatever
                    // the controller held before.
                    controller.buyers = buyers.data.map { BuyerData(it, emptyList()) }
                buyers
            }
        // A missing property id becomes -1L, so the owners lookup still runs.
        return buyerData.join(
            controller.propertyRepo.getPropertyOwners(controller.applicationDetails?.propertyId ?: -1L)
        ) { buyers, property -> buyers and property }
            .map { result ->
                if (result is Result.Success)
                    controller.property = result.data.second
                result
            }
    }
}
