/*
 * Returns its input unchanged. The cast to Result<*>? is checked, but the cast to O is unchecked
 * under erasure.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class SubmitApplicationResultMapper<I, O> : Function<I, O> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O {
        return (input as Result<*>?) as O
    }
}
