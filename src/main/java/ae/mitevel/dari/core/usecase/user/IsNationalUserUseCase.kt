package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.repos.UserRepo
import javax.inject.Inject

class IsNationalUserUseCase @Inject constructor(private val userRepo: UserRepo) {
    suspend operator fun invoke(): Boolean {
        // Reads only the locally stored user; with no stored user the result is false.
        val user = userRepo.getUserFromLocal()
        val userEntity = user?.userEntity
        // Individual users carry the flag themselves; otherwise any selected company counts
        return if (userEntity != null) userEntity.isNational else user?.companies?.any { it.selected } ?: false
    }
}
