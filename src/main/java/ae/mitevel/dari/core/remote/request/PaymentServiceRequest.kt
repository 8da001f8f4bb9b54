/*
 * Carries an application ID, service type, optional payment method and payment task as a
 * Parcelable, so it can travel between Android components. paymentMethod defaults to null.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.payment.enums.PaymentTask
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentServiceRequest(
    val applicationID: Long,
    val serviceName: ApplicationType,
    val paymentMethod: PaymentMethod? = null,
    val paymentTask: PaymentTask
) : Parcelable
