/*
 * Casts any input straight to Result as an androidx Function; input of another type makes the cast
 * throw.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class TerminatePossessoryPMAControllerResultMapper : Function<Any?, Result<*>> {
    override fun apply(input: Any?): Result<*> {
        return input as Result<*>
    }
}
