/*
 * Holds one immutable snapshot of the selection screen, replaced through copy rather than mutated.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.remote.Result

/**
 * Null lookups and a null error mean neither has arrived yet.
 */
data class SelectProfessionalUiState(
    val professionalsLookUp: List<ProfessionType>? = null,
    val selectedType: ProfessionType? = null,
    val isFetchingLookUps: Boolean = false,
    val enableSubmit: Boolean = false,
    val error: Result.Error? = null
)
