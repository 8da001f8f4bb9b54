/*
 * Parcelable owner record holding identity, licence, contact and ownership-share values as
 * strings, with selection state supplied through the Selectable overrides.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * selectedId falls back to id when no value is passed, and isSelected starts false, so a freshly
 * built record is unselected.
 */
@Parcelize
data class OwnerShipData(
    val id: String,
    val title: String,
    val name: String,
    val eid: String,
    val licenceNumber: String,
    val nationality: String,
    val email: String,
    val phone: String,
    val ownerShare: String,
    override val selectedId: String = id,
    val isEnabled: Boolean = true,
    override val isSelected: Boolean =false,
) : Parcelable,Selectable
