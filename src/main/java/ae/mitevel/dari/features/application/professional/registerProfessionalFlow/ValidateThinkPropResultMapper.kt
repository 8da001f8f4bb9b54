/*
 * Returns its input unchanged. Only the cast to Result<*>? is checked, because O is erased.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class ValidateThinkPropResultMapper<I,O> : Function<I, O> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O {
        return (input as Result<*>?) as O
    }
}
