package ae.mitevel.dari.core.remote.response

/**
 * The side of a contract a party is added to.
 */
enum class PartySide {
    FIRST_PARTY,
    SECOND_PARTY
}
