/*
 * Appends a newline to its input, so "UAE" becomes "UAE\n".
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

private val countryFormatter = { it: String -> "$it\n" }
