/*
 * Identity lambda that gives back its string input without any change.
 */
package ae.mitevel.dari.features.application.waiverMusataha

internal val SummeryFieldIdentity7 = { it: String -> it }
