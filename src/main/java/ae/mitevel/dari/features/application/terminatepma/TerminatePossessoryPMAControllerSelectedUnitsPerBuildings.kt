package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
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
import kotlinx.coroutines.launch

class TerminatePossessoryPMAControllerSelectedUnitsPerBuildings(
    private val controller: TerminatePossessoryPMAController,
    private val buildingsRegNumbers: List<String>
) : MediatorLiveData<Result<List<PropertyEntity>>>() {

    private val job = SupervisorJob()

    private val scope = CoroutineScope(job)

    private var fetchingData = false

    fun getUnits() {

        // The flag is never reset, so each instance fetches at most once. Later observe calls do
        // nothing.
        if (fetchingData) return
        fetchingData = true
        // postValue lets this be called from any thread.
        postValue(Result.Loading)

        val units: List<Deferred<List<PropertyEntity>?>> = buildingsRegNumbers.map { buildingRegNumber ->
            scope.async(Dispatchers.IO) {
                // A failed call or a non-success result for one building becomes null and is
                // dropped below. The overall result is still success, even if every building
                // fails.
                try {
                    controller.pmaRepo.getAddedUnitsPerBuilding(
                        newLeaseAgreementApplicationId = controller.pmaRepo.applicationId,
                        buildingId = buildingRegNumber,
                    ).let {
                        if (it is Result.Success) {
                            it.data
                        } else {
                            null
                        }
                    }
                } catch (_: Throwable) {
                    null
                }
            }
        }

        // With no buildings there is nothing to await, so the empty success is posted at once.
        if (units.isEmpty())
            postValue(Result.success(emptyList()))
        else
            scope.launch {
                val result: List<List<PropertyEntity>?> = units.awaitAll()
                postValue(Result.success(result.filterNotNull().flatten()))
            }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Result<List<PropertyEntity>>>) {
        super.observe(owner, observer)
        getUnits()
    }

    override fun observeForever(observer: Observer<in Result<List<PropertyEntity>>>) {
        super.observeForever(observer)
        getUnits()
    }

    /**
     * The job is never recreated, so a fetch cancelled here is not retried by this instance.
     */
    override fun onInactive() {
        job.cancel()
        super.onInactive()
    }

    override fun removeObserver(observer: Observer<in Result<List<PropertyEntity>>>) {
        super.removeObserver(observer)
        job.cancel()
    }

}
