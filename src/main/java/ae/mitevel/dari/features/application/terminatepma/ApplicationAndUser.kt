/*
 * Joins an application result and a user result into one result with the Result `and` operator.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ApplicationAndUser : Function2<Result<*>, Result<*>, Result<*>> {
    override fun invoke(application: Result<*>, user: Result<*>) = (application as Result<Any>) and (user as Result<Any>)
}
