/*
 * Reports the product page. Opening it is logged as a screen view, while confirming the product
 * and closing the banner are logged as events. Every call builds a map with the application id and
 * both tenant names. The two events also carry a screenName entry equal to the name openScreen
 * passes to pushScreen.
 */
package ae.mitevel.dari.commons.analytic.manager.etisalat

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class EtisalatAnalyticsImp @Inject constructor(
    cleverTap: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(cleverTap, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    EtisalatAnalytic {

    override fun openScreen(applicationId: Long, tenantNameEn: String, tenantNameAr: String) {
        pushScreen(
            "etisalat_product_page",
            hashMapOf<String, Any?>().apply {
                // These keys are spelled exactly as written, spaces and capitals included, and the
                // same three are used by all three calls, so a rename here must be repeated in the
                // other two methods.
                put("Application ID", applicationId)
                put("Tenant name EN", tenantNameEn)
                put("Tenant name AR", tenantNameAr)
            }
        )
    }

    override fun confirmEtisalatProduct(
        applicationId: Long,
        tenantNameEn: String,
        tenantNameAr: String
    ) {
        pushEvent(
            "confirm_etisalat_product",
            hashMapOf<String, Any?>().apply {
                // This value must stay equal to the screen name used in openScreen for the events
                // and the screen view to carry the same page name.
                put("screenName", "etisalat_product_page")
                put("Application ID", applicationId)
                put("Tenant name EN", tenantNameEn)
                put("Tenant name AR", tenantNameAr)
            }
        )
    }


    /**
     * Builds the same payload as confirmEtisalatProduct; only the event name differs.
     */
    override fun closeEtisalatBanner(applicationId: Long, tenantNameEn: String, tenantNameAr: String) {
        pushEvent(
            "close_etisalat_banner",
            hashMapOf<String, Any?>().apply {
                put("screenName", "etisalat_product_page")
                put("Application ID", applicationId)
                put("Tenant name EN", tenantNameEn)
                put("Tenant name AR", tenantNameAr)
            }
        )
    }
}
