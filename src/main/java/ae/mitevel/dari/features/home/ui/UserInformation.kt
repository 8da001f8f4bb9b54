/*
 * Pairs a login flag with a user profile that may be null.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.commons.ui.model.User

data class UserInformation(val isLogin :Boolean, val userProfile: User?)
