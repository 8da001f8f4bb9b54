/*
 * Holds nullable amounts, VAT and a start and end date for one payment period, with a generated
 * JSON adapter and Parcelable support.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentBreakDownItem(
    val amount: Double?,
    val endDate: Date?,
    val startDate: Date?,
    val totalAmount: Double?,
    val vatCharges: Double?
) : Parcelable
