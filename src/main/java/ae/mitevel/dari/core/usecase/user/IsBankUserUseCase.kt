/*
 * Reports whether the locally stored user's selected company is a bank.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.repos.UserRepo
import javax.inject.Inject

class IsBankUserUseCase @Inject constructor(private val userRepo: UserRepo) {
    suspend operator fun invoke(): Boolean {
        // A null at any step, including an isBank of null, yields false.
        return userRepo.getUserFromLocal()
            ?.selectedCompany
            ?.let { it.isBank == true }
            ?: false
    }
}
