/*
 * Returns the given string exactly as passed, doing no formatting.
 */
package ae.mitevel.dari.features.application.waiverMusataha

internal val SummeryFieldIdentity5 = { it: String -> it }
