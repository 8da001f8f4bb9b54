/*
 * Holds constants and a parcelable result type shared by the application-creation screens.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.AppendixData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CreateApplicationConstants {
    val CUSTOM_ERROR_CODES_HANDLING = listOf(970136L, 970018L)

    @Parcelize
    data class AppendixResult(val index: Int, val appendixData: AppendixData): Parcelable

    object Keys
}
