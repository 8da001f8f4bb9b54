/*
 * Lists dispute case statuses by key. UNKNOWN is the only constant whose key differs from its
 * name.
 */
package ae.mitevel.dari.core.remote.response.drc

enum class DisputeCaseStatus(val key: String) {
    TRANSFER_TO_COURT("TRANSFER_TO_COURT"),
    SETTLED("SETTLED"),
    IN_MEDIATION("IN_MEDIATION"),
    DROPPED("DROPPED"),
    CONCEDED("CONCEDED"),
    STRIKED("STRIKED"),
    UNKNOWN("");

    companion object
}
