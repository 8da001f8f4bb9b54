/*
 * Bundles cross-property errors, per-property errors and the ids of valid properties into one
 * Parcelable result; isPreValidation defaults to false.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesValidation(
    val crossErrors: List<ValidationError>,
    val propertiesErrors: List<PropertyValidation>,
    val validPropertiesIds: List<Long>,
    val isPreValidation: Boolean = false
) : Parcelable
