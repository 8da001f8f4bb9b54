/*
 * Joins a property documents result and a property details result with the and infix after
 * widening both.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object PropertyDocsAndDetailsCombiner :
    Function2<Result<*>, Result<*>, Any?> {
    override fun invoke(docs: Result<*>, property: Result<*>): Any? = (docs as Result<Any>) and (property as Result<Any>)
}
