/*
 * Holds one transaction record as read from JSON. The identifier, the status fields and the
 * payment type and mode are required and non-null, while every amount, date, error and payer field
 * may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Because generateAdapter is set, Moshi looks up the class named TransactionResponseJsonAdapter in
 * this package and uses it instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class TransactionResponse(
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
    val dariAmount: Double?,
    val dmtAmount: Double?,
    val totalAmount: Double?,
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
    val paidForNameAr: String?,
)
