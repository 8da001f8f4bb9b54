package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function

// Turns a successful result holding a blank premise address into an error result.
class PremiseInfoBlankToError<I, O>(private val errorMessage: String?) :
    Function<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O = (input as Result<*>).let {
        // Non-success results pass through unchanged; success data must be a non-null CharSequence
        // or the cast throws.
        if (it is Result.Success<*> && (it.data as CharSequence).isBlank()) Result.error(message = errorMessage)
        else it
    } as O
}
