/*
 * Gives true for a non-empty list and false for an empty one.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

object NonEmptyListPredicateTwo : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return (p1 as List<Any?>).isNotEmpty()
    }
}
