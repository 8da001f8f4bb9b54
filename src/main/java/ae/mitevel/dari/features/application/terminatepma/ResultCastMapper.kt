/*
 * Casts each input to a nullable Result, and a non-Result input throws ClassCastException.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class ResultCastMapper<T> : Function<T, Result<*>?> {

    override fun apply(input: T): Result<*>? {
        return input as Result<*>?
    }
}
