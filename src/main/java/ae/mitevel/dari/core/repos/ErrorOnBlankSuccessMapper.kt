/*
 * Turns a successful result whose string is blank (empty or only whitespace) into an error
 * carrying the configured message; other results, including existing errors, pass through
 * unchanged.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import androidx.arch.core.util.Function
import kotlin.text.isBlank

class ErrorOnBlankSuccessMapper(private val errorMessage: String) : Function<Result<String>, Result<String>> {
    override fun apply(input: Result<String>): Result<String> {
        return if(input is Result.Success && input.data.isBlank()) {
            Result.error(message = errorMessage)
        } else input
    }
}
