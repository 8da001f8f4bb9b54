/*
 * Defines the analytics hooks for login, forced logout and user profile updates.
 */
package ae.mitevel.dari.commons.analytic.manager.login

import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.local.entity.user.User

interface LoginAnalytic {
    fun doLogin(user: User)
    fun onForceLogout(error: ErrorCode)
    fun updateUserProfile(user: User)
}
