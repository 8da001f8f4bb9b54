package ae.mitevel.dari.core.remote.response

/**
 * The sale's party types are the seller and buyer of PartyType.
 */
typealias SalePartyType = PartyType
