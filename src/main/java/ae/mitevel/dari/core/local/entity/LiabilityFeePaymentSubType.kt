package ae.mitevel.dari.core.local.entity

/**
 * The kinds of liability fee an off-plan application can carry, by the server's key.
 */
enum class LiabilityFeePaymentSubType(val key: String) {
    ADDC_AADC("ADDC_AADC");

    companion object {
        operator fun get(key: String?): LiabilityFeePaymentSubType? = entries.firstOrNull { it.key == key }
    }
}
