/*
 * Returns the second element of a pair as nullable text and ignores the first.
 */
package ae.mitevel.dari.features.application.addpma

internal object GetAllowedPermissionsSelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as Pair<*, *>).second as CharSequence?
}
