/*
 * Carries a top-up confirmation's transaction id, amount and currency as a Parcelable value.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpConfirmation(
    val transactionId: String,
    val amount: Double,
    val currency: String
): Parcelable
