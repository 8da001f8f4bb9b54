/*
 * Joins an application result and a payment result with the and infix after widening both to
 * Result<Any>.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ApplicationResultPaymentCombiner :
    Function2<Result<*>, Result<*>, Any?> {
    override fun invoke(application: Result<*>, payment: Result<*>): Any? = (application as Result<Any>) and (payment as Result<Any>)
}
