/*
 * Parcelable pair of Arabic and English text, each possibly null.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppendixData(
    var textAr: String?, var textEn: String?
) : Parcelable
