/*
 * Marks a slot as either available or booked.
 */
package ae.mitevel.dari.core.remote.response

enum class SlotStatus {
    AVAILABLE,
    BOOKED;

    companion object
}
