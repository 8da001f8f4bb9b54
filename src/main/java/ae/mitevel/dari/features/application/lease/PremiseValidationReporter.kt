/*
 * A pass-through mapping step that sends settled premise validation results to lease analytics,
 * together with the step's common application data and the premise id.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class PremiseValidationReporter(private val controller: LeaseController,
                                        private val stepKey: String,
                                        private val premiseId: String
) : Function<Result<String>, Result<String>> {
    override fun apply(input: Result<String>): Result<String> {
        // Loading is skipped, so each validation is reported only once it resolves, and the input
        // is returned unchanged.
        if (input !is Result.Loading) { controller.leaseAnalytics.validatePremise(controller.getCommonApplicationData(stepKey), premiseId, input) }

        return input
    }

}
