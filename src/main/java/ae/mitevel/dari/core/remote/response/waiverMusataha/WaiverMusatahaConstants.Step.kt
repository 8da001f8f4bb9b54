/*
 * Groups the waiver musataha steps under WM_ONLINE-prefixed keys; getStep scans values in
 * declaration order and returns REVIEW whenever no key matches exactly.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

object WaiverMusatahaConstants {
    enum class Step(val key: String) {
        ADD_BUYER("WM_ONLINE_BUYER_DETAILS"),
        CONTRACT_DETAILS("WM_ONLINE_CONTRACT_DETAILS"),
        SELLING_DETAILS("WM_ONLINE_SELLING_DETAILS"),
        DOCUMENTS("WM_ONLINE_DOCUMENTS"),
        REVIEW("WM_ONLINE_REVIEW");

        companion object {
            // Unknown keys fall back to REVIEW
            fun getStep(key: String) = values().find { it.key == key } ?: REVIEW
        }
    }
}
