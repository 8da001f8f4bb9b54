/*
 * Reports a signed-in user to three analytics back ends: Firebase, CleverTap and, when
 * SmartlookManager.isEnabled is set, Smartlook. getUserProfile does the shared work. It builds a
 * flat key/value profile from the User and, as a side effect, sets the Firebase user id, the
 * Firebase user properties and the Smartlook user, so every caller of it also refreshes that
 * state. doLogin adds app language and event time to the profile and logs it as a login event.
 * updateUserProfile pushes the profile to CleverTap, and onForceLogout reports only to CleverTap.
 */
package ae.mitevel.dari.commons.analytic.manager.login

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.SmartlookManager
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.toBundle
import ae.mitevel.dari.commons.analytic.manager.toProperties
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.local.entity.user.Gender
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isSuperAdmin

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.smartlook.android.core.api.Smartlook

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

class LoginAnalyticImpl @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider), LoginAnalytic {

    /**
     * Holds the nullable CleverTap client. Every CleverTap call in this class goes through it with
     * ?., so a null client skips those calls without failing.
     */
    private val cleverTapAPI = api

    /**
     * getUserProfile runs first, so the Firebase and Smartlook user state is set before the
     * "Login" event goes out. The same eventData map is then sent unchanged to Firebase, CleverTap
     * and, if enabled, Smartlook.
     */
    override fun doLogin(user: User) {
        val userProfileData = getUserProfile(user)

        val eventData = mutableMapOf<String, Any?>().apply {
            putAll(userProfileData)

            // Add the app language
            val appLang = languageProvider.provideAppLanguage()
            this["App Language"] = appLang
            // Replaces the "language" entry copied from the profile with a fresh read from the
            // same provider.
            this["language"] = appLang

            // Add date/time
            val eventTime = eventDateTimeProvider.provideEventTime()
            this["Hour of Day"] = eventTime.hourOfDay
            this["Day of Week"] = eventTime.dayOfWeek
        }

        // Notify Firebase
        firebaseAnalytics.logEvent("Login", eventData.toBundle())

        // Notify CleverTap of login
        cleverTapAPI?.onUserLogin(eventData)

        // Notify Smartlook about the user login event
        if (SmartlookManager.isEnabled) {
            Smartlook.instance.trackEvent("Login", eventData.toProperties())
        }
    }

    /**
     * Called by both doLogin and updateUserProfile. Besides returning the map, it sets the
     * Firebase user id, the Firebase user properties and the Smartlook user each time it is
     * called.
     */
    fun getUserProfile(user: User): HashMap<String, Any?> {
        val userEntity = user.userEntity

        val loginMethod = LoginMethod.getLoginMethod(
            userEntity.loginMethod ?: ""
        ).key
        // The raw userId is kept for the Firebase user id and the Smartlook identifier. The
        // profile map itself stores it with an empty-string fallback.
        val identity = userEntity.userId

        return hashMapOf<String, Any?>().apply {
            put("Name", userEntity.nameEn ?: "")
            put("Name_ar", userEntity.nameAr ?: "")
            put("Identity", userEntity.userId ?: "")
            put("Email", userEntity.email.orEmpty())
            put("Phone", userEntity.phone.orEmpty())

            put("Gender", Gender.getType(userEntity.gender).value)
            // The four MSG- channel flags are always sent as true; nothing on the user changes
            // them.
            put("MSG-email", true)
            put("MSG-push", true)
            put("MSG-sms", true)
            put("MSG-whatsapp", true)
            // A user without a role is reported as "Personal account".
            put("Role", userEntity.role ?: "Personal account")
            put("Login_method", loginMethod)
            put("Nationality", userEntity.nationalityEn ?: "")
            put("Is_super_admin", user.isSuperAdmin)


            // Convert birthDate to Date if it's not null
            userEntity.birthDate?.let {
                // Date(long) reads the number as milliseconds since the epoch, so a birthDate of 0
                // gives 1 January 1970 UTC. When birthDate is null, "DOB" is left out of the map
                // entirely.
                put("DOB", Date(it.toLong()))
            }

            put("is_owner", userEntity.isOwner)
            put("is_tenant", userEntity.isTenant)
            put("is_pma_representative", userEntity.isPma)
            put("is_poa_representative", userEntity.isPoa)
            put("is_bank", userEntity.isBank)

            // Push the user plateform
            put("MSG-push", true)
            put("user_plateform", "ANDROID")
            // Reported as the inverse of isNational, so a national user gets false.
            put("non_residence", !userEntity.isNational)

            //Add user app language
            put("language", languageProvider.provideAppLanguage())
        }.also { profile ->
            // Notify Firebase
            firebaseAnalytics.setUserId("$identity")

            // Pass the user details to Smartlook
            if (SmartlookManager.isEnabled) {
                SmartlookManager.smartlook.run {
                    // this.user: the Smartlook user, not the user parameter
                    this.user.run {
                        identifier = "$identity"
                        email = userEntity.email.orEmpty()
                        // Uses the English name, falls back to the Arabic name, and uses an empty
                        // string if both are null.
                        name = userEntity.nameEn ?: userEntity.nameAr.orEmpty()
                    }
                    // Add each custom property
                    profile.forEach { (key, value) ->
                        this.user.properties.putString(key, "$value")
                    }
                }
            }

            // Notify Firebase about the user profile
            profile.forEach { (key, value) ->
                firebaseAnalytics.setUserProperty(key, "$value")
            }
        }
    }

    /**
     * Only two error codes get their own cause. Every other code, for example any authorization
     * failure, is reported as "Unauthorized". The event goes to CleverTap alone, so with a null
     * client nothing is recorded.
     */
    override fun onForceLogout(error: ErrorCode) {

        val causeString: String =
            when (error) {
                ErrorCode.TOO_MANY_REQUESTS -> "Too_Many_Requests"
                ErrorCode.MIGRATION_ERROR -> "DB_Migration_Error"
                else -> "Unauthorized"
            }

        cleverTapAPI?.pushEvent(
            "force_logout",
            hashMapOf<String, Any>(
                "cause" to causeString
            )
        )
    }

    /**
     * Because the call uses ?., the getUserProfile argument is not evaluated when the CleverTap
     * client is null. In that case the Firebase and Smartlook profile updates are skipped as well.
     */
    override fun updateUserProfile(user: User) {
        // setup the profile
        cleverTapAPI?.pushProfile(
            getUserProfile(
                user
            )
        )
    }
}
