/*
 * Immutable record of one required document: its type, two name strings and whether it is
 * mandatory.
 */
package ae.mitevel.dari.core.local.entity.application

data class RequiredDocuments(
    val documentType: String,
    val docNameAr: String,
    val docNameEn: String,
    val isMandatory: Boolean
)
