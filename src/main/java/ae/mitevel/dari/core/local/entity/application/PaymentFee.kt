/*
 * One named fee with its amount and VAT, parcelable between screens.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentFee(
    val feeName: String,
    val amount: Double,
    val vat: Double
) : Parcelable
