/*
 * Holds one fee breakdown (transaction, admin, mortgage, liability and registration charges) read
 * from JSON through a Moshi-generated adapter. Most fields are nullable, and one derived property
 * adds a chosen subset of the amounts into a single payment figure.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, an absent or null key leaves a nullable field null, but paidBys is
 * non-null with no default, so JSON lacking it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class FeeCharges(
    val transactionFeeAmount: Double?,

    val transactionFeePaidBy: String?,
    val transactionFeePaymentType: String?,

    val transactionFeePaymentSubType: String?,
    val adminFeeAmount: Double?,
    val adminFeeVatPercentage: Double?,
    val adminFeeVatAmount: Double?,
    val adminFeePaymentType: String?,

    val adminFeePaymentSubType: String?,
    val adminFeeTotalAmount: Double?,

    val transactionTotalAmount: Double?,
    val mortgageTransactionFeeAmount: Double?,

    val mortgageTransactionFeeMaxAmount: Double?,
    val mortgageTransactionFeePaidBy: String?,

    val mortgageTransactionFeePercent: Double?,
    val mortgageTransactionFeePaymentType: String?,
    val mortgageTransactionFeePaymentSubType: String?,
    val mortgageAdminFeeAmount: Double?,

    val mortgageAdminFeeVatPercentage: Double?,
    val mortgageAdminFeeVatAmount: Double?,
    val mortgageAdminFeePaymentType: String?,

    val mortgageAdminFeePaymentSubType: String?,
    val mortgageAdminFeeTotalAmount: Double?,

    val mortgageTransactionTotalAmount: Double?,
    val liabilityAmount: Double?,

    val liabilityAmountPaidBy: String?,
    val liabilityFeePaymentType: String?,

    val liabilityFeePaymentSubType: String?,
    val isVilla: Boolean?,

    val showTawteeqSection: Boolean?,
    val propertyRegFeeAmount: Double?,

    val propertyRegFeePaidBy: String?,
    val propertyRegFeePaymentType: String?,

    val propertyRegFeePaymentSubType: String?,
    val unitRegFeeAmount: Double?,

    val unitRegFeePaidBy: String?,
    val unitRegFeePaymentType: String?,

    val unitRegFeePaymentSubType: String?,
    val propertyRegTotalAmount: Double?,

    val totalAmount: Double?,
    val paidBys: List<String>
) {
    // Recomputed on every read from the current fields, with nothing cached.
    val totalPayment: Double
        get(){
            // Null parts count as 0.0. The stored total fields are not summed, except
            // propertyRegTotalAmount. For example, transaction 100, admin 10 and VAT 0.5 with all
            // else null gives 110.5.
            return (transactionFeeAmount ?: 0.0) +
                    ((adminFeeAmount ?: 0.0) + (adminFeeVatAmount ?: 0.0)) +
                    (mortgageTransactionFeeAmount ?: 0.0) +
                    ((mortgageAdminFeeAmount ?: 0.0) + (mortgageAdminFeeVatAmount ?: 0.0)) +
                    (propertyRegTotalAmount ?: 0.0)
        }
}
