/*
 * Maps a step form submission result to itself, returning the given Result unchanged.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class SubmitStepFormResultMap<I, O> : Function<@JvmSuppressWildcards Result<Any?>, Result<Any?>> {
    override fun apply(input: Result<Any?>) = input
}
