/*
 * Passes each application details result through unchanged and, on success, stores the details on
 * the controller, where ApplicationAndPropertyDetailsFunction later reads them for its lookups.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaApplicationDetails
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class FetchApplicationDetailsMap(private val controller: WaiverMusatahaController) :
    Function<Result<WaiverMusatahaApplicationDetails>, Result<WaiverMusatahaApplicationDetails>> {
    override fun apply(input: Result<WaiverMusatahaApplicationDetails>) =
        input.also {
            if (it is Result.Success)
                controller.applicationDetails = it.data
        }
}
