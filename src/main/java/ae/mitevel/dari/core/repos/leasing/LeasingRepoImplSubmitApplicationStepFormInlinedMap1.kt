/*
 * Casts any value to a nullable Result; null passes, non-Result values throw ClassCastException.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

val submitApplicationStepFormMap = Function<Any?, Result<*>?> { it as Result<*>? }
