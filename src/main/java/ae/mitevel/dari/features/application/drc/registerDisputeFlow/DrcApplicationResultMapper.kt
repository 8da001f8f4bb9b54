package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

import androidx.arch.core.util.Function

/**
 * Identity mapping for details results: apply returns its input unchanged, fitting wherever an
 * androidx Function of this type is expected.
 */
class DrcApplicationResultMapper : Function<Result<DRCApplicationDetails>, Result<DRCApplicationDetails>> {
    override fun apply(input: Result<DRCApplicationDetails>) = input
}
