/*
 * Models a payment outcome as a parcelable success or error case.
 */
package ae.mitevel.dari.core.local.entity.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PaymentStatus {

    @Parcelize
    data class Success(
        val transID: String,
        val amount: Double?,
        val currency: String
    ) : PaymentStatus(), Parcelable

    @Parcelize
    data class Error(
        val errorCode: Long,
        val errorMessage: String?
    ) : PaymentStatus(), Parcelable
}
