package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class PlotPremiseValidationReporter(private val controller: LeaseController,
                                        private val stepKey: String,
                                        private val premiseId: String
) : Function<Result<String>, Result<String>> {
    override fun apply(input: Result<String>): Result<String> {
        // Success and error both trigger premise validation; loading skips it, and the input is
        // always returned as is.
        if (input !is Result.Loading) { controller.leaseAnalytics.validatePremise(controller.getCommonApplicationData(stepKey), premiseId, input) }

        return input
    }

}
