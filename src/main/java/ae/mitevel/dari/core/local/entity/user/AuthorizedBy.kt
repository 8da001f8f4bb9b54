/*
 * Lists the documents that can authorize a user, each with its string key; getByKey returns
 * BOD_DECISION when the key is null or matches none.
 */
package ae.mitevel.dari.core.local.entity.user

enum class AuthorizedBy(val key: String) {
    BOD_DECISION("BOD_DECISION"),
    COMPANY_ACKNOWLEDGEMENT_LETTER("COMPANY_ACKNOWLEDGEMENT_LETTER"),
    TRADE_LICENSE("TRADE_LICENSE"),
    MOA("MOA"),
    PARTNERSHIP_AGREEMENT("PARTNERSHIP_AGREEMENT"),
    /**
     * POA is matched by "POA_DOCUMENT", unlike the other entries, whose key equals their name.
     */
    POA("POA_DOCUMENT");

    companion object {
        fun getByKey(key: String?): AuthorizedBy {
            return values().firstOrNull { it.key == key } ?: BOD_DECISION
        }
    }
}
