/*
 * Holds a title paired with a value that may be null.
 */
package ae.mitevel.dari.core.local.entity.profession

data class ProfessionalDetails(val title: String, val value: String?)
