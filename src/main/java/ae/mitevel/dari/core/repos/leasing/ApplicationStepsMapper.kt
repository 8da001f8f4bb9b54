/*
 * Wraps a list of application steps in a LiveData holding a successful Result. When the
 * repository's lease unit type is SINGLE_UNIT, the step keyed by STEPS is dropped first.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.MutableLiveData

internal class ApplicationStepsMapper(
    private val repo: LeasingRepoImpl
) {
    operator fun invoke(list: List<ApplicationStep>): MutableLiveData<Result<List<ApplicationStep>>> {
        var temp = list
        if (repo.leaseUnitType == LeaseUnitType.SINGLE_UNIT) {
            // The list is copied to a mutable one so that removeIf never changes the caller's
            // list. For other unit types the input list is passed through unchanged.
            temp = temp.toMutableList()
            temp.removeIf { it.key == STEPS }
        }

        return MutableLiveData(Result.Success(temp))
    }

    private companion object {
        const val STEPS = "PREMISE_DETAIL"
    }
}
