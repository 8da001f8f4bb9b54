/*
 * Casts an untyped input to a nullable Result of any type; a value that is not a Result throws.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class PaymentStructureResultMapper :
    Function<Any?, Any?> {
    override fun apply(input: Any?): Any? =
        input as Result<*>?
}
