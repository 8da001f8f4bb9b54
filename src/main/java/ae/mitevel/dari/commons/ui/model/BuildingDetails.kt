/*
 * Parcelable building summary in which all strings are required, while isVilla is nullable and may
 * be unset.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuildingDetails(
    val buildingRegistrationNumber: String,
    val buildingName: String,
    val propertyUsage: String,
    val isVilla: Boolean?
) : Parcelable
