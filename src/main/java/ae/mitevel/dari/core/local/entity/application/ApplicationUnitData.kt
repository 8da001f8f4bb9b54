/*
 * Parcelable display data for one unit row. Only title and value are required, all other fields
 * default to null, and countViewBG and countViewArrow stay mutable after creation.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplicationUnitData(
    val title: String,
    val value: String,
    val plotNumber: String? = null,
    val buildingRegNumber: String? = null,
    val unitCount: Int? = null,
    val viewIcon: Int? = null,
    var countViewBG: Int? = null,
    var countViewArrow: Int? = null,
    val cellBG: Int? = null,
    val location: String? = null
) : Parcelable
