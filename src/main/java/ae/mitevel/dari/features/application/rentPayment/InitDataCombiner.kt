/*
 * Joins a previous result and a property result with the and infix, widening both to Result<Any>.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object InitDataCombiner : Function2<Result<*>, Result<*>, Any?> {
    override fun invoke(prev: Result<*>, property: Result<*>): Any? = (prev as Result<Any>) and (property as Result<Any>)
}
