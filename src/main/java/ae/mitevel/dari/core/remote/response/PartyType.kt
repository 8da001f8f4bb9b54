/*
 * Lists party roles and kinds, each with a type string.
 */
package ae.mitevel.dari.core.remote.response

enum class PartyType(val type: String) {
    SELLER("SELLER"),
    BUYER("BUYER"),
    UAE("UAE"),
    NonUAE("NonUAE"),
    COMPANY("COMPANY"),
    GOVERNMENT("GOVERNMENT");

    companion object {
        fun getValue(type: String): PartyType {
            // The match is exact, and any unmatched string falls back to SELLER.
            return values().find { it.type.contentEquals(type) } ?: SELLER
        }
    }
}
