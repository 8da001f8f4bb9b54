/*
 * Declares the profile analytics calls: opening the profile screen and switching language.
 */
package ae.mitevel.dari.commons.analytic.manager.profile

import ae.mitevel.dari.core.local.entity.user.User

interface ProfileAnalytics {

    fun openProfileScreen(user: User)
    fun switchLanguage(lang: String)
}
