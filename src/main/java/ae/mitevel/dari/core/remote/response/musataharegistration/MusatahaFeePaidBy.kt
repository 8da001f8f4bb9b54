package ae.mitevel.dari.core.remote.response.musataharegistration

/**
 * Who pays the Musataha registration fees; the key is the stored paidBy value.
 */
enum class MusatahaFeePaidBy(val key: String) {
    INITIATOR("INITIATOR"),
    MUSATEH("MUSATEH");

    companion object {
        /** Null when the value names no payer. */
        fun getValue(key: String?) = entries.find { it.key == key }
    }
}
