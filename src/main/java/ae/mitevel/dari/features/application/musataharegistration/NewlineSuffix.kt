/*
 * Appends one newline to its input, so an empty string becomes "\n".
 */
package ae.mitevel.dari.features.application.musataharegistration

object NewlineSuffix : (String) -> String {
    override fun invoke(p1: String): String = "$p1\n"
}
