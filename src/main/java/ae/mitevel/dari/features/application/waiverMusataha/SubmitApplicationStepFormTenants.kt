/*
 * Builds a LiveData that looks up buyer data for each tenant of the application in parallel and
 * converts each buyer into OwnerSellingData. It posts Loading first, then a Success with the
 * converted list. A later map stage stores each successful list in controller.tenants. Lookups
 * start on the first observe or activation and are cancelled when the LiveData goes inactive
 * before they finish.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import androidx.lifecycle.map
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class SubmitApplicationStepFormTenants(
    private val controller: WaiverMusatahaController,
) : (Any) -> LiveData<Result<*>> {

    override fun invoke(p1: Any): LiveData<Result<*>> {
        // The tenant list is read once, when invoke runs, so later changes to the application
        // details do not change which tenants are looked up. The matching step below reads the
        // details again for each buyer.
        val tenants = controller.applicationDetails?.tenants ?: emptyList()
        return (object : MediatorLiveData<Result<List<OwnerSellingData>>>() {

                // With a SupervisorJob, a failing child does not cancel the job itself, so the
                // scope can still launch work after a failure.
                private val job = SupervisorJob()
                private val scope = CoroutineScope(job)
                var fetchingData = false

                private fun getTenants() {
                    // fetchingData is reset only when an unfinished fetch is stopped, so each
                    // instance completes at most one fetch, even when more observers attach.
                    if (fetchingData) return
                    fetchingData = true
                    postValue(Result.Loading)
                    // Each tenant gets its own async lookup on the IO dispatcher. A tenant whose
                    // getBuyerDataSuspend returns null yields null.
                    val sellingDataDeferred = tenants.map { tenant ->
                        scope.async(Dispatchers.IO) {
                            controller.getBuyerDataSuspend(tenant)?.let { buyer ->
                                // Companies match by trade licence, persons by EID or unified number
                                val originalTenant: MusatahaParty? =
                                    with(controller.applicationDetails?.tenants) {
                                        if (buyer.isCompany) {
                                            this?.find { it.tradeLicenseNo == buyer.tradeLicenceNumber }
                                        } else {
                                            this?.find { !it.isCompany && (it.eid == buyer.eid || it.eid == buyer.unifiedNumber) }
                                        }
                                    }
                                // Defaults apply where data is missing: an id of -1, the unified
                                // number in place of the EID, and the current date in place of
                                // birthDate. When no original tenant matches, percent and amount
                                // are 0.0 and isAgent is false. A match with sharePercentage 50.0
                                // gives percent 50.0 and isAgent true.
                                OwnerSellingData(
                                    id = buyer.id ?: -1L,
                                    eid = buyer.eid ?: buyer.unifiedNumber,
                                    name = buyer.run {
                                        ifArabic(
                                            nameAr,
                                            controller.resourcesLoader.isAr(),
                                        ) then nameEn
                                    },
                                    nationalityType = buyer.nationalityType,
                                    eidExpiryDate = buyer.birthDate ?: Date(),
                                    percent = originalTenant?.sharePercentage ?: 0.0,
                                    amount = originalTenant?.transactionShare ?: 0.0,
                                    isAgent = originalTenant != null,
                                    isCompany = buyer.isCompany,
                                    legalFormId = buyer.legalFormId,
                                )
                            }
                        }
                    }
                    // With no tenants, an empty Success is posted at once and no coroutine is
                    // launched.
                    if (sellingDataDeferred.isEmpty()) {
                        postValue(Result.success(emptyList()))
                    } else scope.launch {
                        // awaitAll keeps the order of the tenant list. filterNotNull then drops
                        // tenants with no buyer, so three tenants with one failed lookup give two
                        // entries.
                        postValue(Result.success(sellingDataDeferred.awaitAll().filterNotNull()))
                    }
                }

                override fun observe(
                    owner: LifecycleOwner,
                    observer: Observer<in Result<List<OwnerSellingData>>>,
                ) {
                    super.observe(owner, observer)
                    // Both observe methods and onActive call getTenants, and the fetchingData
                    // guard turns the repeated calls into no-ops.
                    getTenants()
                }

                override fun observeForever(observer: Observer<in Result<List<OwnerSellingData>>>) {
                    super.observeForever(observer)
                    getTenants()
                }

                override fun onActive() {
                    super.onActive()
                    getTenants()
                }

                override fun onInactive() {
                    // Cancelling the children stops pending lookups; the scope stays usable, so
                    // they start again on the next onActive.
                    if (job.children.any { it.isActive }) {
                        job.cancelChildren()
                        fetchingData = false
                    }
                    super.onInactive()
                }
            }).map() {
            // Only a Success updates controller.tenants. Loading and error results pass through
            // unchanged.
            if (it is Result.Success) {
                controller.tenants = it.data
            }
            it
        }
    }
}
