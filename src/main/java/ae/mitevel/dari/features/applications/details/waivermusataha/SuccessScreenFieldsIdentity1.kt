/*
 * Returns its input string unchanged and applies no formatting.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

private val mojaritAddressFormatter = { it: String -> it }
