/*
 * Lists ownership right kinds; NONE carries a null key, and the companion is empty.
 */
package ae.mitevel.dari.core.local.entity.profession

enum class OwnerShipRightHoldType(val key: String?) {
    Ownership("Ownership"),
    Usufruct("Usufruct"),
    Musataha("Musataha"),
    NONE(null);

    companion object {}
}
