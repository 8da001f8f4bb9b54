package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails

/**
 * Even an error or null in other leaves the details result as it is.
 */
internal class ApplicationDetailsResultIdentity {
    // Passes the first argument through unchanged; the second one is ignored.
    suspend operator fun invoke(
        result: Result<MortgageReleaseApplicationDetails>,
        other: Any?
    ): Result<MortgageReleaseApplicationDetails> = result
}
