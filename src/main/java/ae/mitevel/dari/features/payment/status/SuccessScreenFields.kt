/*
 * Carries success-screen data as a Parcelable, with @Parcelize writing the parcel code; the title
 * and description are Ints, and the description defaults to -1.
 */
package ae.mitevel.dari.features.payment.status

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessScreenFields(
    val applicationNumber: String?,
    val applicationId: Long,
    val titleSuccessMessage: Int,
    val descSuccessMessage: Int = -1,
    val fields: List<ApplicationField> = emptyList(),
    val showTimeoutScreen: Boolean = false,
) : Parcelable
