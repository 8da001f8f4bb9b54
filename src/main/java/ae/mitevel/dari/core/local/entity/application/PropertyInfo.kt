/*
 * Holds a property's identifier with its unit registration and unit numbers as a parcelable value.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyInfo(
    val propertyId: Long,
    val unitRegistrationNumber: String,
    val unitNumber: String
) : Parcelable
