/*
 * Sends application-workflow analytics through AnalyticsParent. Most methods build a fresh map,
 * fill it with the shared application fields via addCommonApplicationData, add their own fields,
 * and push one named event. submitApplicationSuccessScreenView instead pushes a screen whose name
 * is built from the application type. Failure methods add the error through fillFromResult, and
 * submitStep flattens an arbitrary extras object into the map. selectProperty and
 * submitCertificate carry no application data, and selectContract sends nothing.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.workflow.ext.addCommonApplicationData
import ae.mitevel.dari.commons.analytic.utils.fillFromResult
import ae.mitevel.dari.commons.analytic.utils.toMap
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.getMoshiObject
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class WorkflowAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    WorkflowAnalytics {

    /**
     * @see screen_view
     */
    override fun workflowScreenView(data: CommonApplicationData) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        pushEvent("screen_view", map)
    }

    /**
     * @see click_select_property
     */
    override fun selectProperty(
        applicationType: ApplicationType,
        list: ArrayList<*>,
        multipleProperties: Boolean
    ) {
        val map = HashMap<String, Any>()
        val propertyId =
            if (!multipleProperties)
                // In single mode only the first element is reported, and it must be a Long; for
                // example, [7L, 9L] gives propertyId 7. Keys here are camelCase, unlike the
                // snake_case keys of the pre-validation event.
                list.firstOrNull() as Long?
            else null
        propertyId?.let {
            map["propertyId"] = it
        }
        val propertyIds =
            if (multipleProperties)
                // In multiple mode every element is read as a Number; for example, [7, 9L] gives
                // "7,9". An empty list still stores an empty string.
                list.joinToString(",") { (it as Number).toLong().toString() }
            else null

        propertyIds?.let {
            map["propertyIds"] = it
        }
        map["applicationType"] = applicationType.getRemoteKey().key
        pushEvent("click_select_property", map)
    }

    /**
     * No event is sent for contract selection; the call returns without effect.
     */
    override fun selectContract(propertyId: Long, applicationType: ApplicationType) {
    }

    /**
     * @see application_addOccupant
     */
    override fun addOccupant(
        data: CommonApplicationData,
        occupantData: List<OccupantData>,
        propertyId: Long
    ) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        propertyId?.let {
            map["propertyId"] = it
        }
        // Each occupant adds up to three keys suffixed with its eid; for example, eid 784 with a
        // name gives occupantName_784. Missing values are skipped, and two occupants with the same
        // eid overwrite each other's keys.
        occupantData.forEach {
            it.name?.let { name -> map["occupantName_%s".format(it.eid)] = name }
            it.nameAr?.let { nameAr -> map["occupantNameAr_%s".format(it.eid)] = nameAr }
            // Only the English relation name is reported.
            it.relationship?.nameEn?.let { nameEn -> map["occupantRelation_%s".format(it.eid)] = nameEn }
        }
        pushEvent("application_addOccupant", map)
    }

    /**
     * @see application_uploadDocument
     */
    override fun uploadDocument(
        data: CommonApplicationData,
        documentType: String,
        documentIndex: Int
    ) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)

        map["documentType"] = documentType
        map["documentIndex"] = documentIndex
        pushEvent("application_uploadDocument", map)
    }

    /**
     * @see application_addAppendix
     */
    override fun addAppendix(
        data: CommonApplicationData,
        appendixIndex: Int
    ) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        map["appendixIndex"] = appendixIndex
        pushEvent("application_addAppendix", map)
    }

    /**
     * @see click_start_application
     */
    override fun submitCertificate(propertyId: Long, applicationType: ApplicationType) {
        // Unlike most events here, no common application fields are added, only the property id
        // and the type's remote key.
        val map = HashMap<String, Any>()
        map["propertyId"] = propertyId
        map["applicationType"] = applicationType.getRemoteKey().key
        pushEvent("click_start_application", map)
    }

    /**
     * @see application_step_click_next
     */
    override fun submitStep(
        data: CommonApplicationData,
        extras: Any?
    ) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        extras?.let {
            // The extras go through Moshi's Any adapter and back into a JSONObject. On any
            // failure, or if the payload is not a JSON object (such as a list or a number), json
            // stays null. The event then carries only the common fields.
            var json: JSONObject? = null
            try {
                json = JSONObject(getMoshiObject().adapter(Any::class.java).toJson(it))
            } catch (e: Exception) {

            }
            json?.let { jsonObject ->
                map.putAll(jsonObject.toMap(""))
            }
        }
        pushEvent("application_step_click_next", map)
    }

    /**
     * @see application_step_next_failure
     */
    override fun submitStepFailure(data: CommonApplicationData, error: Result.Error) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        // Error details are written after the common application fields, the same order used by
        // submitApplicationFailure.
        map.fillFromResult(error)
        pushEvent("application_step_next_failure", map)

    }

    /**
     * @see application_step_next_success
     */
    override fun submitStepSuccess(data: CommonApplicationData) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        pushEvent("application_step_next_success", map)
    }

    /**
     * @see application_click_submit
     *
     */
    override fun submitApplication(data: CommonApplicationData) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        pushEvent("application_click_submit", map)
    }

    /**
     * @see application_submit_failure
     */
    override fun submitApplicationFailure(data: CommonApplicationData, error: Result.Error) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        map.fillFromResult(error)
        pushEvent("application_submit_failure", map)
    }

    /**
     * @see application_submit_success
     */
    override fun submitApplicationSuccess(data: CommonApplicationData) {
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        pushEvent("application_submit_success", map)
    }

    /**
     * @see screen_%s_success_submit_view
     */
    override fun submitApplicationSuccessScreenView(data: CommonApplicationData) {
        // The screen name embeds the type's remote key; for example, a key "x" gives
        // screen_x_success_submit_view.
        val key = "screen_%s_success_submit_view".format(data.applicationType.getRemoteKey().key)
        val map = HashMap<String, Any>()
        map.addCommonApplicationData(data)
        // Unlike the other methods here, this goes through pushScreen, with the common fields as
        // the screen's parameters.
        pushScreen(key, map)
    }

}
