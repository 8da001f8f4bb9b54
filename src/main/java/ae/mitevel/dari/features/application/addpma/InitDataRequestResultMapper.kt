/*
 * Passes each result through unchanged, null included, wherever a mapping function is required.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

internal class InitDataRequestResultMapper : Function<Result<out Any?>?, Result<out Any?>?> {

    override fun apply(input: Result<out Any?>?): Result<out Any?>? = input
}
