/*
 * Merges two untyped Result values by casting both to Result<Any> and applying the shared and
 * combinator.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

object CombineStepsAndUser : (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(steps: Result<*>, user: Result<*>) = @Suppress("UNCHECKED_CAST") (steps as Result<Any>).and(user as Result<Any>)
}
