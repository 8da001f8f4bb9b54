/*
 * Reports profile analytics. Opening the profile screen sends a screen event built from the user's
 * stored fields. A language switch sends an event and also writes the language into the CleverTap
 * profile. Events and screens go through AnalyticsParent's pushScreen and pushEvent, and this
 * class passes its injected dependencies to AnalyticsParent. It also keeps its own reference to
 * the CleverTap client for the direct profile update.
 */
package ae.mitevel.dari.commons.analytic.manager.profile

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.user.Gender
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isSuperAdmin

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import javax.inject.Inject

class ProfileAnalyticsImp @Inject constructor(
    private val cleverTapAPI: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
) : AnalyticsParent(cleverTapAPI,firebaseAnalytics,languageProvider,eventDateTimeProvider), ProfileAnalytics {

    override fun openProfileScreen(user: User) {
        with(user.userEntity) {
            // Resolves the stored login method text to a LoginMethod; a null string is passed as
            // empty, so the lookup always gets a value.
            val loginMethod = LoginMethod.getLoginMethod(loginMethod.orEmpty())

            // Nullable fields fall back to empty strings or fixed defaults, so every key is always
            // present. The MSG flags are always true, and non_residence is the negation of
            // isNational.
            val params = hashMapOf<String, Any>(
                "Name" to nameEn.orEmpty(),
                "Name_ar" to nameAr.orEmpty(),
                "Identity" to (userId ?: ""),
                "Email" to email.orEmpty(),
                "Phone" to phone.orEmpty(),
                "Gender" to Gender.getType(gender).value,
                "MSG-email" to true,
                "MSG-push" to true,
                "MSG-sms" to true,
                "MSG-whatsapp" to true,
                "Role" to (role ?: "Personal account"),
                "Login_method" to loginMethod.key,
                "Nationality" to nationalityEn.orEmpty(),
                "Is_super_admin" to user.isSuperAdmin,
                "DOB" to (birthDate?.let { Date(it) } ?: ""),
                "is_owner" to isOwner,
                "is_tenant" to isTenant,
                "is_pma_representative" to isPma,
                "is_poa_representative" to isPoa,
                "is_bank" to isBank,
                "non_residence" to !isNational
            )

            pushScreen("screen_my_profile_view", params)
        }
    }

    override fun switchLanguage(lang: String) {
        val oldLang = lang.uppercase()
        pushEvent("switch_language", hashMapOf("language" to lang))
        // Only the profile gets the uppercased value, so "en" is logged as "en" in the event but
        // as "EN" here. When the client is null, nothing is pushed.
        cleverTapAPI?.coreState?.analyticsManager?.pushProfile(hashMapOf<String, Any>("language" to oldLang))
    }
}
