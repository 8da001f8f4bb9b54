package ae.mitevel.dari.features.application.waiverMusataha

import androidx.lifecycle.map
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData

internal class ApplicationFeesLiveDataProvider(
    private val controller: WaiverMusatahaController,
) : (Any) -> LiveData<Result<*>> {
    /**
     * The fee lookup uses the repository's current application id, and each emitted result goes
     * through ApplicationFeeMap.
     */
    override fun invoke(p1: Any): LiveData<Result<*>> {
        return with(controller) {
            (repo.getApplicationRegistrationFee(repo.applicationId)).map { ApplicationFeeMap(controller).apply(it) }
        }
    }
}
