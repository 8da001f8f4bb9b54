/*
 * Holds the selection screen's state: profession lookups, the chosen type, a fetch flag, submit
 * enablement and an error, all starting null or false.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.remote.Result

data class SelectElmsProjectViewState(
    val professionalsLookUp: List<ProfessionType>? = null,
    val selectedType: ProfessionType? = null,
    val isFetchingLookUps: Boolean = false,
    val enableSubmit: Boolean = false,
    val error: Result.Error? = null,
)
