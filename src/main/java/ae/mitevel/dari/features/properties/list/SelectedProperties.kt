/*
 * Pairs a list of property entities with their system type; @Parcelize generates the Parcelable
 * code so the pair can be written to a Parcel.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedProperties(
    val properties: List<PropertyEntity>,
    val propertySystemType: PropertySystemType,
) : Parcelable
