/*
 * Maps the seven emirates to string keys, with UNKNOWN as the fallback entry.
 */
package ae.mitevel.dari.core.local.entity

enum class Emirate(val key: String) {
    ABU_DHABI("ABU_DHABI"),
    DUBAI("DUBAI"),
    SHARJAH("SHARJAH"),
    FUJAIRAH("FUJAIRAH"),
    UMM_AL_QUWAIN("UMM_AL_QUWAIN"),
    RAS_AL_KHAIMAH("RAS_AL_KHAIMAH"),
    AJMAN("AJMAN"),
    UNKNOWN("");

    companion object {
        /**
         * Scans entries in order for an exact key match; a null or unmatched key yields UNKNOWN,
         * never null.
         */
        fun getEmirate(key: String?): Emirate {
            return values().firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
