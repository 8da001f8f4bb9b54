/*
 * Joins the earlier chained result with the uploaded-documents result using the Result `and`
 * operator.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object PrevAndDocsCombiner : Function2<Result<*>, Result<*>, Result<*>> {
    override fun invoke(prev: Result<*>, docs: Result<*>) = (prev as Result<Any>) and (docs as Result<Any>)
}
