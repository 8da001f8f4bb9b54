/*
 * Passes the input through unchanged, first cast to Result and then cast without a check to the
 * output type.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

class SubmitApplicationStepFormResultMapper<I, O> : Function<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O = input as Result<*> as O
}
