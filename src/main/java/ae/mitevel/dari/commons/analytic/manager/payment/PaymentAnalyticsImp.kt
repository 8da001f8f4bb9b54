/*
 * Turns payment and application flow events into analytics records. Each record is built as a
 * string-keyed map and handed to the inherited pushEvent or pushScreen. The exception is purchase,
 * which sends a charged event to CleverTap and a "Charged" event to Firebase itself. The
 * payment-request methods share a common set of fields: the application id twice ("application_id"
 * and "Charged ID"), the amount, the payment method label twice, the payment service name, the
 * application type's remote key, and the property id when one is given. The companion helpers turn
 * PaymentMethod and PaymentTask values into the labels that are sent.
 */
package ae.mitevel.dari.commons.analytic.manager.payment

import ae.mitevel.dari.commons.analytic.manager.AnalyticsParent
import ae.mitevel.dari.commons.analytic.manager.dateprovider.EventDateTimeProvider
import ae.mitevel.dari.commons.analytic.manager.language.LanguageProvider
import ae.mitevel.dari.commons.analytic.manager.toBundle
import ae.mitevel.dari.commons.analytic.utils.putIfNotNull
import ae.mitevel.dari.commons.analytic.utils.fillFromResult
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.payment.enums.PaymentTask

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

import javax.inject.Inject

class PaymentAnalyticsImp @Inject constructor(
    api: CleverTapAPI?,
    firebaseAnalytics: FirebaseAnalytics,
    languageProvider: LanguageProvider,
    eventDateTimeProvider: EventDateTimeProvider
) : AnalyticsParent(api, firebaseAnalytics, languageProvider, eventDateTimeProvider),
    PaymentAnalytics {

    companion object {
        /**
         * Only CARD is reported as "Card"; every other payment method is reported as "Wallet".
         */
        private fun getMethod(method: PaymentMethod): String {
            return when (method) {
                PaymentMethod.CARD -> "Card"
                else -> "Wallet"
            }
        }

        /**
         * This when has no else branch, so it compiles only while it covers every PaymentTask
         * value. Any new task must be given a label here.
         */
        private fun getPaymentService(paymentTask: PaymentTask): String {
            return when (paymentTask) {
                PaymentTask.REGISTRATION -> "REGISTRATION"
                PaymentTask.DARI_SERVICE_FEE -> "DARI_SERVICE_FEE"
                PaymentTask.AMENDMENT -> "AMENDMENT"
                PaymentTask.RENEWAL -> "RENEWAL"
                PaymentTask.CANCELLATION -> "CANCELLATION"
                PaymentTask.MUNICIPALITY_CHARGES -> "MUNICIPALITY_CHARGES"
                PaymentTask.DMT_REG_FEE -> "DMT_REG_FEE"
                PaymentTask.DMT_SERVICE_FEE -> "DMT_SERVICE_FEE"
                PaymentTask.DMT_RENT_FARM_FEE -> "DMT_RENT_FARM_FEE"
                PaymentTask.DMT_APPLICATION_FEE -> "DMT_APPLICATION_FEE"
            }
        }
    }

    override fun cancelApplication(
        applicationType: ApplicationType,
        applicationID: Long?,
        propertyId: Long?
    ) {
        pushEvent(
            "cancel_application",
            mutableMapOf<String, Any>().apply {
                // Null ids are left out of the map rather than sent empty, since the map does not
                // accept null values.
                applicationID?.let { put("application_id", applicationID) }
                propertyId?.let { put("propertyId", propertyId) }
                put("application_type", applicationType.getRemoteKey().key)
            }
        )
    }

    override fun initPayment(
        applicationType: ApplicationType,
        amount: Double,
        propertyId: Long?,
        paymentRequest: PaymentServiceRequest
    ) {
        pushEvent(
            "click_pay",
            mutableMapOf<String, Any>().apply {
                put("application_id", paymentRequest.applicationID)
                put("Charged ID", paymentRequest.applicationID)
                put("amount", amount)
                // When the request has no payment method, both "paymentMode" and "payment_method"
                // are sent as an empty string. Otherwise both get the same label from getMethod.
                paymentRequest.paymentMethod.let {
                    put(
                        "paymentMode",
                        if (it != null) getMethod(it) else ""
                    )
                    put("payment_method", if (it != null) getMethod(it) else "")
                }
                put("payment_service", getPaymentService(paymentRequest.paymentTask))
                put("application_type", applicationType.getRemoteKey().key)
                propertyId?.let { put("propertyId", propertyId) }
            }
        )
    }

    /**
     * Sends the same fields as initPayment, but as the "screen_adpay_view" screen through
     * pushScreen instead of as an event.
     */
    override fun openAdPayScreen(
        applicationType: ApplicationType,
        amount: Double,
        propertyId: Long?,
        paymentRequest: PaymentServiceRequest
    ) {
        pushScreen(
            screenName = "screen_adpay_view",
            mutableMapOf<String, Any>().apply {
                put("application_id", paymentRequest.applicationID)
                put("Charged ID", paymentRequest.applicationID)
                put("amount", amount)
                paymentRequest.paymentMethod.let {
                    put(
                        "paymentMode",
                        if (it != null) getMethod(it) else ""
                    )
                    put("payment_method", if (it != null) getMethod(it) else "")
                }

                put("payment_service", getPaymentService(paymentRequest.paymentTask))
                propertyId?.let { put("propertyId", propertyId) }
                put("application_type", applicationType.getRemoteKey().key)
            }
        )
    }

    /**
     * Reports the payment details screen with only the optional ids and the application type; no
     * amount or payment fields are included.
     */
    override fun openPaymentScreen(
        applicationType: ApplicationType,
        applicationID: Long?,
        propertyId: Long?
    ) {
        pushScreen(
            screenName = "screen_payment_details_view",
            mutableMapOf<String, Any>().apply {
                putIfNotNull("application_id", applicationID)
                putIfNotNull("propertyId", propertyId)
                put("application_type", applicationType.getRemoteKey().key)
            }
        )
    }

    override fun paymentFailure(
        applicationType: ApplicationType,
        amount: Double,
        paymentRequest: PaymentServiceRequest,
        propertyId: Long?,
        error: Result.Error
    ) {
        pushEvent(
            "payment_failure",
            mutableMapOf<String, Any>().apply {
                put("application_id", paymentRequest.applicationID)
                put("Charged ID", paymentRequest.applicationID)
                put("amount", amount)
                paymentRequest.paymentMethod.let {
                    put(
                        "paymentMode",
                        if (it != null) getMethod(it) else ""
                    )
                    put("payment_method", if (it != null) getMethod(it) else "")
                }
                put("payment_service", getPaymentService(paymentRequest.paymentTask))
                put("application_type", applicationType.getRemoteKey().key)
                propertyId?.let { put("propertyId", propertyId) }
                // Runs after all the payment fields are in place, so whatever it adds from the
                // error sits alongside them in the same map.
                fillFromResult(error)
            }
        )
    }

    /**
     * Builds the shared payment fields, adds app language and event time to a copy, and sends that
     * copy with a one-element item list to CleverTap's pushChargedEvent. The same data then goes
     * to Firebase as "Charged".
     */
    override fun purchase(
        applicationType: ApplicationType,
        amount: Double,
        propertyId: Long?,
        paymentRequest: PaymentServiceRequest
    ) {
        val map = mutableMapOf<String, Any>().apply {
            put("application_id", paymentRequest.applicationID)
            put("Charged ID", paymentRequest.applicationID)
            put("amount", amount)
            paymentRequest.paymentMethod.let {
                put(
                    "paymentMode",
                    if (it != null) getMethod(it) else ""
                )
                put("payment_method", if (it != null) getMethod(it) else "")
            }
            put("payment_service", getPaymentService(paymentRequest.paymentTask))
            propertyId?.let { put("propertyId", propertyId) }
            put("application_type", applicationType.getRemoteKey().key)
        }
        // Holds exactly one item with a fixed Quantity of 1, so the non-empty check below always
        // passes and the Firebase event is always logged.
        val items = arrayListOf(
            hashMapOf<String, Any>().apply {
                put("application_id", paymentRequest.applicationID)
                put("application_type", applicationType.getRemoteKey().key)
                put("Quantity", 1)
            }
        )
        // A local value named it. Inside the takeIf lambda below, it refers to the item list
        // instead, while inside also it refers back to this map because that lambda names its own
        // parameter bundle.
        val it = HashMap<String, Any>(map)
        it["App Language"] = languageProvider.provideAppLanguage()
        val eventTime = eventDateTimeProvider.provideEventTime()
        it["Hour of Day"] = eventTime.hourOfDay
        it["Day of Week"] = eventTime.dayOfWeek
        // With a null CleverTap client this line is skipped, but the Firebase event below is still
        // logged.
        api?.pushChargedEvent(it, items)
        items.takeIf { it.isNotEmpty() }
            ?.first()
            ?.toBundle()
            ?.also { bundle ->
                it.toBundle(bundle)
                firebaseAnalytics.logEvent("Charged", bundle)
            }
    }

    /**
     * Each filter is read by key with a safe cast, so a missing or differently typed value becomes
     * null. The string templates send such a null as the text "null", while the date range and
     * payment mode fall back to an empty string. For example, with no application type filter set,
     * "application_type" is sent as "null".
     */
    override fun transactionFilters(filters: List<FilterItem>) {
        val applicationType =
            filters.getValue(FilterConstants.Key.APPLICATION_TYPE) as? String
        val applicationNumber =
            filters.getValue(FilterConstants.Key.APPLICATION_NUMBER) as? String
        val transactionId =
            filters.getValue(FilterConstants.Key.TRANSACTION_ID) as? String
        val dateRange =
            filters.getValue(FilterConstants.Key.DATE_RANGE) as? DateRangeFilterValue

        pushEvent(
            "transaction_filters",
            mapOf(
                "fromDate" to (dateRange?.fromDate ?: ""),
                "toDate" to (dateRange?.toDate ?: ""),
                "application_type" to "$applicationType",
                "application_id" to "$applicationNumber",
                "transaction_id" to "$transactionId",
                "paymentMode" to ((filters.getValue(PaymentMethod::class.java) as? PaymentMethod)
                    ?.method ?: ""),
                "eid" to "${
                    filters.getValue(
                        FilterConstants.Key.NAME
                    ) as? Long
                }"
            )
        )
    }

    /**
     * Sends only the top-up total, under "amount".
     */
    override fun walletTopUp(total: Double) {
        pushEvent(
            "wallet_topup",
            mutableMapOf<String, Any>().apply {
                put("amount", total)
            }
        )
    }
}
