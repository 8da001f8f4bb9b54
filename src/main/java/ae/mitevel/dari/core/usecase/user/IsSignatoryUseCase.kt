/*
 * Reads the locally stored user and reports its isSignatory value, answering false when no user is
 * stored.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.repos.UserRepo
import javax.inject.Inject

class IsSignatoryUseCase @Inject constructor(private val userRepo: UserRepo) {
    suspend operator fun invoke(): Boolean {
        return userRepo.getUserFromLocal()?.isSignatory ?: false
    }
}
