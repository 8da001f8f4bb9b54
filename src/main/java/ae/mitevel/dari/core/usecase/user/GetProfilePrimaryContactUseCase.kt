/*
 * Exposes the injected UserRepo publicly and declares no members of its own.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.repos.UserRepo
import javax.inject.Inject

class GetProfilePrimaryContactUseCase @Inject constructor(val userRepo: UserRepo)
