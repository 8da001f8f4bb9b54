package ae.mitevel.dari.core.local.entity

/**
 * Declaration order sets each ordinal, so reordering changes any value stored or compared by
 * ordinal.
 */
enum class CardType {
	Passport,Eid,UnifiedNumber
}
