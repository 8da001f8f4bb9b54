/*
 * Appends one newline character to the given string, so "abc" becomes "abc\n".
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

class ContractDetailsNewline : (String) -> String {
    override fun invoke(it: String) = "${it}\n"
}
