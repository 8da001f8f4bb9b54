/*
 * Passes a result through unchanged and, only when it is a success, marks the controller's data as
 * initiated; other results leave the flag as it was.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class InitDataInitiatedMapper(private val controller: AddEmployeeController) : Function<Result<String>, Result<String>> {
    override fun apply(result: Result<String>): Result<String> {
        if (result is Result.Success) {
            controller.isDataInitiatedBefore = true
        }
        return result
    }
}
