/*
 * Carries a chosen PMA main-sub type and PMA type as a Parcelable so it can travel in bundles;
 * both fields are nullable.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.pma.PMAType

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PMATypeSelectionData(val mainSub: PMAMainSubType?, val type: PMAType?) : Parcelable
