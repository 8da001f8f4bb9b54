/*
 * Passes each fee result through unchanged, and on success stores its fee on the controller, which
 * may be null, as a side effect of the mapping.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class ApplicationFeeMap(private val controller: WaiverMusatahaController) :
    Function<Result<WaiverMusatahaRegistrationFee?>, Result<WaiverMusatahaRegistrationFee?>> {

    override fun apply(input: Result<WaiverMusatahaRegistrationFee?>) =
        input.also {
            if (it is Result.Success)
                controller.applicationFee = it.data
        }
}
