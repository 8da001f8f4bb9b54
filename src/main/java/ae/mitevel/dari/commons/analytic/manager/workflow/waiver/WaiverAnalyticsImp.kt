/*
 * Builds and sends analytics events when a musateh is added or removed. Each event starts as an
 * empty map and gets the common application fields from addCommonApplicationData, then the Buyer's
 * fields from fillFromMusateh. The map is then passed to pushEvent, inherited from
 * AnalyticsParent. The WorkflowAnalytics members are forwarded to the injected workflowAnalytics
 * instance through Kotlin class delegation.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.waiver

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.ext.addCommonApplicationData
import ae.mitevel.dari.core.local.entity.Buyer
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class WaiverAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
    workflowAnalytics: WorkflowAnalytics
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    WaiverAnalytics, WorkflowAnalytics by workflowAnalytics {

    companion object {
        /**
         * isCompany is always written, but null Buyer fields are skipped rather than stored as
         * null, so absent data never appears as a key.
         */
        fun HashMap<String, Any?>.fillFromMusateh(buyer: Buyer) {
            this["isCompany"] = buyer.isCompany
            // Companies are identified by trade licence, individuals by Emirates ID
            buyer.let {
                if (it.isCompany) it.tradeLicenceNumber else it.eid
            }?.let { this["musatehID"] = it }
            buyer.nameAr?.let { this["nameAr"] = it }
            buyer.nameEn?.let { this["nameEn"] = it }
            buyer.phoneNumber?.let { this["phoneNumber"] = it }
            buyer.email?.let { this["email"] = it }
        }
    }

    override fun addNewMusateh(data: CommonApplicationData?, musateh: Buyer) {
        hashMapOf<String, Any?>().apply {
            addCommonApplicationData(data)
            // This runs after addCommonApplicationData, so any key that both write keeps the
            // Buyer's value.
            fillFromMusateh(musateh)
        }.also {
            pushEvent("add_new_musateh", it)
        }
    }

    /**
     * This sends the same payload as addNewMusateh; only the event name differs.
     */
    override fun removeNewMusateh(data: CommonApplicationData?, musateh: Buyer) {
        hashMapOf<String, Any?>().apply {
            addCommonApplicationData(data)
            fillFromMusateh(musateh)
        }.also {
            pushEvent("remove_new_musateh", it)
        }
    }
}
