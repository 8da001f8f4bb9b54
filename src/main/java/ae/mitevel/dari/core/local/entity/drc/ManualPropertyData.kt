/*
 * Parcelable record of a property entered by hand, holding location lookups, address texts, plot
 * details and an owner.
 */
package ae.mitevel.dari.core.local.entity.drc

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualPropertyData(
    val propertyId: Long = -1,
    val municipality: Municipality? = null,
    val district: District? = null,
    val community: Community? = null,
    val streetName: String? = null,
    val entranceNumber: String? = null,
    val ownerInfo: Party? = null,
    val fullAddress: String? = null,
    val onwaniAddress: String? = null,
    val plotNumber: String? = null,
    val plotAddress: String? = null,
) : Parcelable
