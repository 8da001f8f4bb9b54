/*
 * A pass-through mapping step that reports each settled tenant analytics result to the controller,
 * tagged with the eid and the step key.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class LeaseControllerFetchFieldDataMap1(private val controller: LeaseController,
                                        private val eid: String,
                                        private val stepKey: String
) : Function<Result<TenantAnalytics>, Result<TenantAnalytics>> {
    override fun apply(input: Result<TenantAnalytics>): Result<TenantAnalytics> {
        // Loading states are skipped, so only a success or error is reported, and the input goes
        // on unchanged.
        if (input !is Result.Loading) { controller.fetchTenantAnalytics(eid, stepKey, input) }

        return input
    }

}
