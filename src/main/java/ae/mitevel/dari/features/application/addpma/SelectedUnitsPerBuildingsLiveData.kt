package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

// Loads the added units of every building in parallel and posts them as one merged list
internal class SelectedUnitsPerBuildingsLiveData(
    private val controller: AddPMAController,
    private val buildingsRegNumbers: List<String>,
): MediatorLiveData<Result<List<PropertyEntity>>>(){

    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)
    private var fetchingData = false
    fun getUnits(){
        // Every observe call and every activation triggers this. The flag is reset only when a
        // load is cut off, so a finished fetch is not repeated.
        if (fetchingData) return
        fetchingData = true
        postValue(Result.Loading)
        val buildingUnits = buildingsRegNumbers.map { buildingRegNum ->
            scope.async(Dispatchers.IO) {
                // A failed or unsuccessful building becomes null and is dropped, so one failure
                // does not fail the whole list.
                kotlin.runCatching {
                    val result = controller.pmaRepo.getAddedUnitsPerBuilding(controller.pmaRepo.applicationId, buildingRegNum)
                    if (result is Result.Success) result.data else null
                }.getOrNull()
            }
        }
        // With no buildings there is nothing to await, so an empty success is posted directly.
        if (buildingUnits.isEmpty())
            postValue(Result.success(emptyList()))
        else {
            scope.launch {
                // The merged units keep the order of buildingsRegNumbers.
                val units = buildingUnits.awaitAll().filterNotNull()
                    .flatten()
                postValue(Result.success(units))
            }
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
     * Cancelling stops loads still running. Only the children are cancelled, so a load cut off
     * here starts again on the next activation.
     */
    override fun onInactive() {
        if (job.children.any()) fetchingData = false
        job.cancelChildren()
        super.onInactive()
    }

    override fun removeObserver(observer: Observer<in Result<List<PropertyEntity>>>) {
        super.removeObserver(observer)
        // Only the last observer's leaving stops the load, through onInactive; the others still wait for it.
        if (!hasObservers()) onInactive()
    }
}
