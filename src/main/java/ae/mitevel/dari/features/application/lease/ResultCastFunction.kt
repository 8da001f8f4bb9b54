/*
 * Casts each LiveData value to Result without a check, so null or non-Result values make the cast
 * throw.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class ResultCastFunction : Function<Any?, Result<Any?>> {
    override fun apply(input: Any?): Result<Any?> {
        return input as Result<Any?>
    }

}
