package ae.mitevel.dari.core.local.entity.poa

/**
 * The POA party types a search can filter on; id is the value the filter sends.
 */
enum class POAPartyTypeID(val id: String) {
    FIRST_PARTY_INDIVIDUAL("FIRST_PARTY_INDIVIDUAL"),
    FIRST_PARTY_COMPANY("FIRST_PARTY_COMPANY"),
    SECOND_PARTY_INDIVIDUAL("SECOND_PARTY_INDIVIDUAL"),
    SECOND_PARTY_COMPANY("SECOND_PARTY_COMPANY")
}
