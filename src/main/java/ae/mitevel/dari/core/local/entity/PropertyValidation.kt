/*
 * Pairs a property entity with its list of validation errors in one Parcelable value, so both can
 * travel together.
 */
package ae.mitevel.dari.core.local.entity

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyValidation(
    val property: PropertyEntity,
    val errors: List<ValidationError>
): Parcelable
