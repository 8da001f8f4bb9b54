/*
 * Adds a primary contact to the user profile via UserRepo; networkOnlyFlow gets the repo call and
 * an identity lambda, so the result is not mapped.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.utils.networkOnlyFlow
import javax.inject.Inject

class AddProfilePrimaryContactUseCase @Inject constructor(private val userRepo: UserRepo) {
    operator fun invoke(primaryContact: PrimaryContact) = networkOnlyFlow(
        { userRepo.addProfilePrimaryContact(primaryContact) },
        { it }
    )
}
