/*
 * Returns each input unchanged, cast to the output type; the input must be a Result, or the first
 * cast throws ClassCastException.
 */
package ae.mitevel.dari.features.contracts.details.pmacontroller

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class DownloadContractResultMapper<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        return when (input as Result<*>) {
            else -> {
                input as O
            }
        }
    }
}
