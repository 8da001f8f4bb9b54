/*
 * Groups a list of ProfessionalDetails under a key and title.
 */
package ae.mitevel.dari.core.local.entity.profession

data class ProfessionalGroupDetails(
    val key: String,
    val title: String,
    val details: List<ProfessionalDetails>
)
