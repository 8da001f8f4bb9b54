/*
 * Reports whether the locally stored user has a selected company.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.repos.UserRepo
import javax.inject.Inject

class IsCompanySelectedUseCase @Inject constructor(private val userRepo: UserRepo) {
    suspend operator fun invoke(): Boolean {
        // A missing local user also yields false.
        return userRepo.getUserFromLocal()?.selectedCompany != null
    }
}
