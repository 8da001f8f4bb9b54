/*
 * Identity mapping that returns the given string unchanged.
 */
package ae.mitevel.dari.commons.views.filter

internal object SeparateScreenStringIdentity : (String) -> String {

    override fun invoke(value: String) = value
}
