/*
 * Appends a newline to its input, so "X" becomes "X\n".
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

private val ownerCountryFormatter = { it: String -> "$it\n" }
