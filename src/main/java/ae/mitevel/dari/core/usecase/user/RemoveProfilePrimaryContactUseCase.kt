/*
 * Wraps the repository call that removes the profile primary contact with this id in
 * networkOnlyFlow, using an identity mapper that passes the result through unchanged.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.utils.networkOnlyFlow
import javax.inject.Inject

class RemoveProfilePrimaryContactUseCase @Inject constructor(private val userRepo: UserRepo) {
    operator fun invoke(id: Long) = networkOnlyFlow(
        { userRepo.removeProfilePrimaryContact(id) },
        { it }
    )
}
