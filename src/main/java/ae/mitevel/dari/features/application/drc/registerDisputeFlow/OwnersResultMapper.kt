package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

/**
 * Identity mapping for user list results: apply returns the same result it receives.
 */
class OwnersResultMapper : Function<Result<List<User>>, Result<List<User>>> {
    override fun apply(input: Result<List<User>>) = input
}
