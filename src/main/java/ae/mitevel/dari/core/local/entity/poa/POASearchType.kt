package ae.mitevel.dari.core.local.entity.poa

/**
 * What a POA search looks up; type is the value the filter sends.
 */
enum class POASearchType(val type: String) {
    PROPERTY("PROPERTY"),
    CONTRACT("CONTRACT"),
    PARTY("PARTY")
}
