/*
 * Describes one payment transaction as an immutable record that Room can store and Android can
 * pass between components as a Parcelable.
 */
package ae.mitevel.dari.core.local.entity.transaction

import android.os.Parcelable
import androidx.room.Entity
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Room maps each constructor property to a column, and Parcelize builds the parcel from the same
 * constructor, so adding a property changes both the table and the parcel.
 */
@Entity
@Parcelize
data class Transaction(
    val id: Long,
    val userId: Long?,
    val applicationId: String,
    val applicationNumber: String?,
    val paymentType: String,
    val applicationType: String,
    val correlationId: String?,
    val status: String,
    val adPayStatus: String?,
    val paymentMode: String,
    val dariAmount: Double,
    val dmtAmount: Double,
    val totalAmount: Double,
    val trxCompletionDate: Date?,
    val noOfAttempts: String?,
    val errorText: String?,
    val errorCode: String?,
    val adPaymentId: String?,
    val adTrxId: String?,
    val transactionId: String?,
    val companyId: String?,
    val transactionType: String?,
    val eid: String?,
    val unified: String?,
    val surchargeFixedFee: String?,
    val vatOnSurchargeFixedFee: String?,
    val paidForNameEn: String?,
    val paidForNameAr: String?
): Parcelable
