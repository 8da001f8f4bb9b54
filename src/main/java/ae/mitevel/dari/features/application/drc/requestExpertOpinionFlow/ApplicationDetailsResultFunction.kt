/*
 * Passes a details result through unchanged, null included, as an androidx Function identity
 * mapping.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import androidx.arch.core.util.Function

internal class ApplicationDetailsResultFunction : Function<Result<DRCApplicationDetails>?, Result<DRCApplicationDetails>?> {

    override fun apply(result: Result<DRCApplicationDetails>?) = result
}
