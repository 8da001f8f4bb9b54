/*
 * Turns each PMA flow step into an analytics record. Every method builds a fresh string-keyed map,
 * fills it, and hands it to pushEvent or pushScreen inherited from AnalyticsParent, which receives
 * the injected CleverTap, Firebase, language and date providers. Calls on the WorkflowAnalytics
 * interface are forwarded by Kotlin delegation to the injected workflowAnalytics instance, so this
 * class adds only the PMA events. No state is kept between calls.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.pma

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.ext.addCommonApplicationData
import ae.mitevel.dari.commons.analytic.utils.fillFromResult
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.getRemoteKey

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class PMAAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
    workflowAnalytics: WorkflowAnalytics
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    PMAAnalytics,
    WorkflowAnalytics by workflowAnalytics{

    override fun fetchSecondParty(
        data: CommonApplicationData?,
        partyId:String,
        result: Result<*>
    ) {
        // The common application data goes in first, so event-specific keys written after it
        // replace any same-named entry, and any key fillFromResult writes replaces an earlier one.
        val map = hashMapOf<String, Any>()
        map.addCommonApplicationData(data)
        map["fetchID"] = partyId
        map.fillFromResult(result)
        pushEvent("click_fetch_second_party", map)
    }

    override fun pmaTypeSelected(
        applicationType: ApplicationType,
        pmaType: PMAType
    ) {
        // If the application type's remote key were "x", the screen name would be
        // "screen_x_agreement_type_view"; unlike the other methods, no common application data is
        // attached.
        val screenName = "screen_%s_agreement_type_view".format(applicationType.getRemoteKey().key)
        val map = hashMapOf<String, Any>()
        map["pmaType"] = pmaType.key
        pushScreen(screenName, map)
    }

    override fun propertiesAdded(
        data: CommonApplicationData?,
        propertiesIds:List<Long>,
        result: Boolean
    ) {
        val map = hashMapOf<String,Any>()
        map.addCommonApplicationData(data)
        map["isSuccess"] = result
        // The IDs are flattened to one comma-separated string, e.g. [12, 34] becomes "12,34", so
        // the map holds a single string value.
        map["propertyIds"] = propertiesIds.joinToString(",")
        pushEvent("click_select_property", map)
    }

    override fun propertyRemoved(
        data: CommonApplicationData?,
        propertiesIds:List<Long>
    ) {
        val map = hashMapOf<String,Any>()
        map.addCommonApplicationData(data)
        map["propertyIds"] = propertiesIds.joinToString(",")
        pushEvent("click_remove_property", map)
    }
}
