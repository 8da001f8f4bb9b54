/*
 * Reports a service pre-validation as a single initiate_service_prevalidation event. The parameter
 * map always holds the application type's remote key. It may also hold a contract id and either
 * one property id or a comma-joined list of ids, chosen by multipleProperties. When a response is
 * given, it is added as JSON text produced by Moshi.
 */
package ae.mitevel.dari.commons.analytic.manager.servicesprevalidation

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.getMoshiObject
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class ServicePreValidationAnalyticAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    ServicePreValidationAnalytic {
    override fun sendPreValidationError(
        applicationType: ApplicationType,
        list: List<*>?,
        contractId: Long?,
        response: ApplicationValidationResponse?,
        multipleProperties: Boolean
    ) {
        // Serializes the response with Moshi and parses the text back into a JSONObject. Any
        // exception during either step yields null.
        fun encodeObjectToJson(): JSONObject? {
            return try {
                JSONObject(
                    getMoshiObject().adapter(ApplicationValidationResponse::class.java)
                        .toJson(response)
                )
            } catch (e: Exception) {
                null
            }
        }

        val map = HashMap<String, Any>()
        map["application_type"] = applicationType.getRemoteKey().key
        contractId?.let {
            map["contract_id"] = it
        }
        val propertyId =
            if (!multipleProperties)
                // In single mode only the first element is read, and it must be a Long for the
                // cast to succeed. A null or empty list leaves property_id out.
                list?.firstOrNull() as Long?
            else null


        propertyId?.let {
            map["property_id"] = it
        }

        val propertyIds =
            if (multipleProperties)
                // Any Number is accepted here; for example, [12, 34L] becomes "12,34". An empty
                // list gives an empty string, which is still stored under property_ids.
                list?.joinToString(",") { (it as Number).toLong().toString() }
            else null


        propertyIds?.let {
            map["property_ids"] = it
        }


        response?.let {
            if (map.isNotEmpty()) {
                // If encoding returns null, toString() on it stores the text "null" rather than
                // dropping the key.
                map["validation_errors"] = encodeObjectToJson().toString()
            }
        }
        pushEvent("initiate_service_prevalidation", map)
    }
}
