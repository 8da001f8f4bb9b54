/*
 * Immutable screen state for adding a property by hand: municipality, district and community
 * lookup lists with the chosen entries, loading and submit flags, the fetched owner party and any
 * error.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result

/**
 * Every field has a default, so the no-argument constructor gives a starting state with nothing
 * loaded or selected, no error and canProceed false; as a data class, later states come from copy.
 */
data class AddPropertyManuallyUIState(
    val municipalitiesLookUp: List<Municipality>? = null,
    val districtLookUp: List<District>? = null,
    val communityLookUp: List<Community>? = null,
    val selectedMunicipality: Municipality? = null,
    val selectedDistrict: District? = null,
    val selectedCommunity: Community? = null,
    val isFetchingLookUps: Boolean = false,
    val isFetchingOwnerInfo: Boolean = false,
    val canProceed: Boolean = false,
    val isSubmitting: Boolean = false,
    val ownerInfo: Party?= null,
    val error: Result.Error? = null,
)
