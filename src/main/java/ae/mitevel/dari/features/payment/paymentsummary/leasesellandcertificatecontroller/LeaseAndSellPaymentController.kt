/*
 * Builds the data for one application's payment-summary screen, choosing a loading path from
 * applicationType. Sell-and-purchase zips the application review with the appointment details.
 * Certificate types go through initCertificate and report the outcome to analytics. Every other
 * type loads the application review and maps it to a lease review. Each path returns a LiveData
 * whose map step writes screenData, paymentDone and applicationNumber as a side effect, so callers
 * should read those fields only after the returned LiveData has emitted a Success.
 */
package ae.mitevel.dari.features.payment.paymentsummary.leasesellandcertificatecontroller

import ae.mitevel.dari.features.payment.R
import ae.mitevel.dari.core.local.entity.application.Selectable

import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.mapper.toUI
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.BookAppointmentDetails
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.payment.paymentsummary.PaymentApplicationDetailsController
import ae.mitevel.dari.features.payment.paymentsummary.mapper.toApplicationFields
import ae.mitevel.dari.features.payment.paymentsummary.mapper.toCertificateViewFields
import ae.mitevel.dari.features.payment.paymentsummary.mapper.toLeaseReview
import ae.mitevel.dari.features.payment.status.SuccessScreenFields

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Only the certificate path reads propertyId. The other two paths key their repository calls on
 * applicationId.
 */
class LeaseAndSellPaymentController(
    private val applicationType: ApplicationType,
    private val applicationId: Long,
    private val propertyId: Long?,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val appointmentRepo: AppointmentRepo,
    private val certificateAnalytics: CertificateAnalytics,
    private val resourcesLoader: ResourcesLoader
) : PaymentApplicationDetailsController {

    override var applicationNumber: String? = null
    /**
     * Stays null until a Success has been mapped on whichever path ran. Each later Success
     * replaces it.
     */
    override var screenData: Pair<*, *>? = null
    /**
     * Resolved once at construction, with an empty string as the fallback.
     */
    override val checkoutButtonTxt: String = resourcesLoader.getStringOrDefault(R.string.txtCheckout, "")
    override val totalAmount: Double? = null

    /**
     * Written only by the appointment source of the sell-and-purchase path, and read whenever that
     * path rebuilds its screen data.
     */
    private var appointmentDetails: BookAppointmentDetails? = null

    override val successApplicationFields: SuccessScreenFields? = null
    /**
     * Starts as true, and each successful response overwrites it. A response whose paymentDone is
     * null also leaves it true.
     */
    override var paymentDone: Boolean = true

    /**
     * CERTIFICATE_LIST.contains compares by equality over these five entries to pick the
     * certificate path.
     */
    companion object {
        // Application types that are loaded through the certificate flow
        val CERTIFICATE_LIST = arrayOf<ApplicationType>(
            CertificateOwnership,
            CertificateSitePlanUnit,
            CertificateSitePlanLand,
            CertificateVerificationLand,
            CertificateVerificationUnit
        )
    }

    /**
     * applicationFields is passed through as the pay-with options on every path. user is used only
     * by the certificate mapper.
     */
    override fun loadApplicationDetails(
        applicationFields: ArrayList<Selectable>,
        paymentDetailsResponse: PaymentBreakdown?,
        user: User?
    ): LiveData<*> {

        return if (applicationType == SellAndPurchase) {
            // The !! throws a NullPointerException when the breakdown is null, before any
            // repository call is made. The same precondition holds on the other two paths.
            paymentDetailsResponse!!.let { payment ->
                var rebuildScreenData: (() -> Unit)? = null
                // Combines the application details with the appointment details
                zip(
                    applicationReviewRepo.getApplicationDetails(
                            applicationId = applicationId,
                            applicationType = applicationType
                        ).map { response ->
                        if (response is Result.Success) {

                            // The language is checked once per response for the community,
                            // district and municipality text. Parties and isArabic query
                            // resourcesLoader again.
                            val isEnglish = !resourcesLoader.isAr()

                            // appointmentDetails is read as it stands when this response arrives.
                            // Only the appointment source below fills it, so it can still be null
                            // here; that source rebuilds the summary once it succeeds.
                            rebuildScreenData = { screenData = response.data.let { leasePropertyDetails ->
                                val propertyDetails = leasePropertyDetails.propertyDetailsResponse

                                // The community entry becomes null when getTextByLocal yields
                                // null, and filterNotNull drops it. The rest join with the default
                                // ", " separator. For a LAND plot 12 this gives "<plot label>: 12,
                                // <community label>: X, <district label>: Y, <municipality label>:
                                // Z". Any type other than LAND, including the result of the -1
                                // fallback, shows the unit number instead.
                                payment.toApplicationFields(
                                    propertyNameValue = arrayOf(
                                        if (PropertyType.getType(propertyDetails?.propertyType ?: -1) == PropertyType.LAND)
                                            "${resourcesLoader.getString(R.string.txtPlotNumber)}: ${propertyDetails?.plotNumber}"
                                        else
                                            "${resourcesLoader.getString(R.string.txtUnitNo)}: ${propertyDetails?.unitNumber}",
                                        getTextByLocal(
                                            en = propertyDetails?.communityEn,
                                            ar = propertyDetails?.communityAr,
                                            isEnLocale = isEnglish
                                        )?.let { communityEn ->
                                            "${resourcesLoader.getString(R.string.txtCommunity)}: $communityEn"
                                        },
                                        "${resourcesLoader.getString(R.string.title_district)}: ${getTextByLocal(propertyDetails?.districtEn, propertyDetails?.districtAr, isEnLocale = isEnglish)}",
                                        "${resourcesLoader.getString(R.string.txtMunicipality)}: ${getTextByLocal(propertyDetails?.muncipalityEn, propertyDetails?.muncipalityAr, isEnLocale = isEnglish)}",
                                    ).filterNotNull().joinToString { code -> code },
                                    propertyNameHint = propertyDetails?.let { getPropertyTypeName(resourcesLoader, it) } ?: "",
                                    parties = (leasePropertyDetails.applicationReviewResponse as? SellApplicationReviewContainer)
                                        ?.applicationResponse
                                        ?.toUI(!resourcesLoader.isAr())
                                        ?.parties,
                                    payWithOptions = applicationFields,
                                    details = appointmentDetails,
                                    resourcesLoader = resourcesLoader,
                                    isArabic = resourcesLoader.isAr(),
                                    applicationType = applicationType
                                )
                            } }
                            // Builds the summary at once so it does not wait for the appointment.
                            // If the appointment arrived first, its rebuild call found the lambda
                            // still null and did nothing. Its stored appointmentDetails is picked
                            // up here instead.
                            rebuildScreenData?.invoke()

                            // Updated after screenData, on every successful review emission.
                            paymentDone = response.data.applicationReviewResponse?.paymentDone ?: true
                            applicationNumber = response.data.applicationReviewResponse?.applicationNumber
                        }

                        // The Result is returned unchanged so that the zip combiner can merge it
                        // with the appointment Result.
                        response
                    },
                    appointmentRepo.fetchAppointmentDetails(applicationId).map {
                        if (it is Result.Success) {
                            // Stored before rebuilding, so the rebuilt fields carry these details.
                            appointmentDetails = it.data
                            // Does nothing until the review response has assigned the lambda.
                            // After that, each appointment success replaces screenData with a
                            // version that includes the appointment.
                            rebuildScreenData?.invoke()
                        }
                        // An error passes through unchanged and leaves any earlier
                        // appointmentDetails in place.
                        it
                    }) { applicationReviewResponse, appointment ->
                    applicationReviewResponse.and(appointment)
                }

            }
        } else if (CERTIFICATE_LIST.contains(applicationType)) {
            paymentDetailsResponse!!.let { payment ->
                applicationReviewRepo.initCertificate(
                        applicationType = applicationType, propertyId = propertyId
                    ).map {
                    if (it is Result.Success) {
                        // This local shadows the constructor's applicationId and becomes -1 when
                        // the certificate has no id. Only the success analytics call uses it. The
                        // error branch reads the constructor value.
                        val applicationId = it.data.certificateResponse?.id ?: -1L
                        paymentDone = it.data.certificateResponse?.paymentDone ?: true
                        applicationNumber = it.data.certificateResponse?.applicationNumber
                        // Confirmed when no admin approval is needed or the admin step is already completed
                        val bookingConfirmed =
                            it.data.certificateResponse?.adminApprovalRequired == false || it.data.certificateResponse?.applicationAdminStatus.contentEquals(
                                ApplicationStep.COMPLETED.value
                            )
                        // bookingConfirmed is false when adminApprovalRequired is null or true and
                        // the admin status is null or not COMPLETED. For example, required = true
                        // with status COMPLETED gives true. A missing propertyId is reported as
                        // -1.
                        certificateAnalytics.successCertificateSubmit(
                            propertyId ?: -1,
                            applicationId,
                            it.data.certificateResponse?.applicationNumber,
                            applicationType,
                            bookingConfirmed
                        )
                        // The whole certificate payload is mapped, along with the English flag and
                        // the user.
                        screenData = payment.toCertificateViewFields(
                            it.data,
                            applicationFields,
                            resourcesLoader,
                            !resourcesLoader.isAr(),
                            user
                        )
                    } else if (it is Result.Error) {
                        // applicationNumber here is whatever the field already holds: null, or the
                        // value from an earlier success.
                        certificateAnalytics.failureCertificateSubmit(
                            applicationType,
                            propertyId ?: -1,
                            applicationId,
                            applicationNumber,
                            it
                        )
                    }
                    // Both Success and Error results are returned unchanged to the caller.
                    it
                }
            }
        } else {
            // Fallback path for every type that is neither sell-and-purchase nor a certificate.
            paymentDetailsResponse!!.let { payment ->
                applicationReviewRepo.getApplicationDetails(
                        applicationId = applicationId, applicationType = applicationType
                    ).map {
                    if (it is Result.Success) {
                        paymentDone = it.data.applicationReviewResponse?.paymentDone ?: true
                        applicationNumber = it.data.applicationReviewResponse?.applicationNumber


                        // Unlike the sell-and-purchase path, this mapping gets no appointment
                        // details.
                        screenData = payment.toLeaseReview(
                            it.data,
                            applicationFields,
                            applicationType,
                            resourcesLoader,
                            !resourcesLoader.isAr(),
                        )
                    }
                    // A non-success result passes through and leaves the shared fields as they
                    // were.
                    it
                }
            }
        }
    }
}
