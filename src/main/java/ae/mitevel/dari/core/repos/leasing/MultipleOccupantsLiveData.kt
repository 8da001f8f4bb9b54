/*
 * Uploads occupants for several plots in parallel and reports progress through a LiveData of
 * Result. Adding an observer starts an upload: it posts Loading, starts one IO request per plot
 * entry, and passes the pending results to MultipleOccupantsUpload, which is launched in the same
 * scope. All requests run under one SupervisorJob, so a failing request does not cancel the
 * others. Going inactive or removing an observer cancels every running request.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.OccupantDataRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class MultipleOccupantsLiveData(
    private val occupants: Map<Long, List<OccupantData>>,
    private val leasingRepo: LeasingRepoImpl,
) : MediatorLiveData<Result<Any>>() {
    private var uploading: Boolean = false
    /**
     * cancelChildren is used instead of cancel, so this job and its scope stay usable for a later
     * upload.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Result<Any>>) {
        super.observe(owner, observer)
        upload()
    }

    override fun observeForever(observer: Observer<in Result<Any>>) {
        super.observeForever(observer)
        upload()
    }

    override fun onInactive() {
        job.cancelChildren()
        super.onInactive()
    }

    override fun removeObserver(observer: Observer<in Result<Any>>) {
        super.removeObserver(observer)
        job.cancelChildren()
    }

    private fun upload() {
        // The flag is cleared once the requests are launched, not when they finish, so it only
        // blocks re-entry while this method runs.
        if (uploading) return
        uploading = true
        postValue(Result.Loading)
        val results = mutableListOf<Deferred<*>>()

        // Map keys are plot ids, values are the occupants to add to that plot
        occupants.map {
            val plotId = it.key.toLong()
            val occupantData = it.value
            // The id is read before each request starts, so every request uses the id that is
            // current at launch.
            val applicationId = leasingRepo.applicationRepo.applicationId
            results += scope.async(Dispatchers.IO) {
                try {
                    leasingRepo.remote.addOccupantToPlot(
                        plotId,
                        applicationId,
                        occupantData.map {
                            OccupantDataRequest(
                                it.eid,
                                it.name,
                                it.nameAr,
                                it.relationship?.id ?: -1L,
                                it.dateOfBirth,
                                plotId
                            )
                        }
                    ).let { result ->
                        if (result is Result.Success)
                            // On success, the submitted occupants are returned, not the server
                            // payload. Any other result is cast to Error, and a failed cast or a
                            // thrown exception becomes a plain error.
                            Result.success(occupantData)
                        else
                            (result as Result.Error)
                    }
                } catch (t: Throwable) {
                    Result.error()
                }
            }
        }
        try {
            scope.launch(block = MultipleOccupantsUpload(results, this@MultipleOccupantsLiveData))
        } catch (t: Throwable) {
            postValue(Result.error(t))
        }
        uploading = false
    }
}
