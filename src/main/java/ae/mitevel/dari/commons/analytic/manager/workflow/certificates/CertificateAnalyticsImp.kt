/*
 * Turns each certificate-flow call into a named screen view or event with a flat key-value payload
 * and hands it to pushScreen or pushEvent. Both are inherited from AnalyticsParent, which also
 * receives the Firebase, CleverTap, language and date providers passed to the constructor. Screen
 * names embed the remote key of the application type, while events use fixed names and put that
 * key under applicationType. Every method builds a fresh HashMap per call, so the calls share no
 * state and can come in any order.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.certificates

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.utils.fillFromResult
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.getRemoteKey

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

/**
 * Internal, so code outside the module reaches it only through the CertificateAnalytics interface,
 * for example via the injected constructor.
 */
internal class CertificateAnalyticsImp @Inject constructor(
    cleverTapDefaultInstance: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider,
) : AnalyticsParent(
    firebaseAnalytics = firebaseAnalytics,
    api = cleverTapDefaultInstance,
    languageProvider = languageProvider,
    eventDateTimeProvider = eventDateTimeProvider
), CertificateAnalytics {

    override fun initCertificateConfirmation(
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        applicationType: ApplicationType,
        pending: Boolean
    ) {
        // The screen name is built from the type's remote key: for key k it is screen_init_k_view.
        // A null application number becomes an empty string because the map holds non-null values,
        // and pending maps certificate_status to pending, otherwise ready.
        pushScreen(
            "screen_init_${applicationType.getRemoteKey().key}_view",
            hashMapOf<String, Any>().apply {
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
                set("certificate_status", if (pending) "pending" else "ready")
            }
        )
    }

    override fun initCertificatePaymentScreen(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long
    ) {
        // Same pattern with payment inserted, giving screen_init_payment_k_view for key k, and
        // only the two ids are sent.
        pushScreen(
            "screen_init_payment_${applicationType.getRemoteKey().key}_view",
            hashMapOf<String, Any>().apply {
                set("property_id", propertyId)
                set("application_id", applicationId)
            }
        )
    }


    override fun successCertificateSubmit(
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        applicationType: ApplicationType,
        pending: Boolean
    ) {
        // Unlike the screen views, the event name is fixed and the type's remote key goes in the
        // payload under camelCase applicationType next to the snake_case ids, so reports tell the
        // types apart by that field rather than by name.
        pushEvent(
            "certificate_success",
            hashMapOf<String, Any>().apply {
                set("applicationType", applicationType.getRemoteKey().key)
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
                set("certificate_status", if (pending) "pending" else "ready")
            }
        )
    }

    override fun failureCertificateSubmit(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        error: Result.Error
    ) {
        pushEvent(
            "certificate_failure",
            hashMapOf<String, Any>().apply {
                set("applicationType", applicationType.getRemoteKey().key)
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
                // fillFromResult runs on this same map after the ids are set, so any key it writes
                // under a name already used above replaces that value.
                fillFromResult(error)
            }
        )
    }

    override fun requestDownloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?
    ) {
        // Request, success and failure of a download are three separate events carrying the same
        // four keys, so they can be lined up by application_id.
        pushEvent(
            "certificate_request_download",
            hashMapOf<String, Any>().apply {
                set("applicationType", applicationType.getRemoteKey().key)
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
            }
        )
    }

    override fun downloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?
    ) {
        pushEvent(
            "certificate_success_download",
            hashMapOf<String, Any>().apply {
                set("applicationType", applicationType.getRemoteKey().key)
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
            }
        )
    }

    override fun failureDownloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        error: Result.Error
    ) {
        pushEvent(
            "certificate_failure_download",
            hashMapOf<String, Any>().apply {
                set("applicationType", applicationType.getRemoteKey().key)
                set("property_id", propertyId)
                set("application_id", applicationId)
                set("application_number", applicationNumber.orEmpty())
                // As in failureCertificateSubmit, the error details come from fillFromResult,
                // while the request and success download events carry no result fields.
                fillFromResult(error)
            }
        )
    }
}
