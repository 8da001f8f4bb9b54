/*
 * A LiveData that loads the units added to the controller's current application, with one IO
 * request per building registration number run in parallel. It posts Loading, then one Success
 * holding all units flattened. The first observe, observeForever or onActive starts the fetch, and
 * fetchingData keeps it to a single run. onInactive cancels unfinished requests and clears the
 * flag, so the next activation fetches again. A building whose request fails or throws adds no
 * units, so the list can be partial but the final value is never an error.
 */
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
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class TerminatePossessoryPMAControllerSelectedUnitsPerBuildings(
    private val controller: TerminatePossessoryPMAController,
    private val buildingsRegNumbers: List<String>
) : MediatorLiveData<Result<List<PropertyEntity>>>() {

    private val job = SupervisorJob()

    private val scope = CoroutineScope(job)

    private var fetchingData = false

    fun getUnits() {

        // The flag is reset only when an unfinished fetch is stopped, so a finished fetch is not
        // repeated. Later observe calls do nothing.
        if (fetchingData) return
        fetchingData = true
        postValue(Result.Loading)

        val units: List<Deferred<List<PropertyEntity>?>> = buildingsRegNumbers.map { buildingRegNumber ->
            scope.async(Dispatchers.IO) {
                try {
                    controller.pmaRepo.getAddedUnitsPerBuilding(
                        newLeaseAgreementApplicationId = controller.pmaRepo.applicationId,
                        buildingId = buildingRegNumber,
                    ).let {
                        // A non-success result drops only that building's units instead of failing
                        // the whole list.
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

        // With no buildings no coroutine starts, so the empty success is posted at once.
        if (units.isEmpty())
            postValue(Result.success(emptyList()))
        else
            scope.launch {
                // awaitAll keeps the order of buildingsRegNumbers, so units stay grouped by
                // building in that order.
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

    override fun onActive() {
        super.onActive()
        getUnits()
    }

    /**
     * Only the children are cancelled, so a fetch cut off here starts again on the next onActive.
     */
    override fun onInactive() {
        if (job.children.any { it.isActive }) {
            job.cancelChildren()
            fetchingData = false
        }
        super.onInactive()
    }

}
