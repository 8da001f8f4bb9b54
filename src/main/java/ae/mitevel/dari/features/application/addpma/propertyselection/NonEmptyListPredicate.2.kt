package ae.mitevel.dari.features.application.addpma.propertyselection

/**
 * Function object returning true for any list with at least one element.
 */
private object NonEmptyListPredicate : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }
}
