/*
 * Gets the user DAO once at construction, then asks it for login state on each call.
 */
package ae.mitevel.dari.core.usecase.user

import ae.mitevel.dari.core.local.database.DariDatabase
import javax.inject.Inject

class IsUserLoggedInUseCase @Inject constructor(db: DariDatabase) {
    val userDao = db.userDao()

    suspend operator fun invoke(): Boolean = userDao.isLogin()
}
