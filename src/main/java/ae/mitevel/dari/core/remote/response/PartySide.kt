package ae.mitevel.dari.core.remote.response

/**
 * The side of a contract a party is added to.
 */
enum class PartySide(val key: String) {
    FIRST_PARTY("FIRST_PARTY"),
    SECOND_PARTY("SECOND_PARTY")
}
