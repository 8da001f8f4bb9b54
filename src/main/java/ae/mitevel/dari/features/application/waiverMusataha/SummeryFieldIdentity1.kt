/*
 * Identity function that returns its string argument unchanged, with no conversion.
 */
package ae.mitevel.dari.features.application.waiverMusataha

internal val SummeryFieldIdentity1 = { it: String -> it }
