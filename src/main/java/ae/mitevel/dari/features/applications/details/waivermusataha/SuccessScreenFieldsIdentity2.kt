/*
 * Identity formatter that hands back the same string it receives.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

private val waiverAddressFormatter = { it: String -> it }
