package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

/**
 * Combines the profile and task results with Result's `and`, profile first.
 */
internal object ProfileAndTasksMerger : (Result<*>, Result<*>) -> Result<*> {
    override fun invoke(profileResult: Result<*>, tasksResult: Result<*>): Result<*> = profileResult and tasksResult
}
