/*
 * Merges a profile result and a tasks result into a single result holding both as a pair, by
 * delegating to the imported `and` operator on Result.
 */
package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal object ProfileAndTasksMerger : (Result<User>, Result<Any>) -> Result<Pair<User, Any>> {
    override fun invoke(profileResult: Result<User>, tasksResult: Result<Any>): Result<Pair<User, Any>> = profileResult and tasksResult
}
