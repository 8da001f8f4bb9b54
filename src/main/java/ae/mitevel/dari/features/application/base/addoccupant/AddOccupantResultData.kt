/*
 * Parcelable result that pairs an optional unit registration number with its occupants list.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.local.entity.application.OccupantData

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOccupantResultData(val unitRegNumber: String?, val occupants: List<OccupantData>) :
    Parcelable
