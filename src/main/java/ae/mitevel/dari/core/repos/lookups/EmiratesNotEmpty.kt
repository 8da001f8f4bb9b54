/*
 * Predicate that is true for any non-empty list, whatever its element type.
 */
package ae.mitevel.dari.core.repos.lookups

object EmiratesNotEmpty : (List<Any>) -> Boolean {
    override fun invoke(t: List<Any>): Boolean {
        return t.isNotEmpty()
    }
}
