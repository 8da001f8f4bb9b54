/*
 * Certificate types keyed by non-sequential numeric ids.
 */
package ae.mitevel.dari.core.local.entity.property.filter

enum class CertificateType(val id: Long) {
    CERT_SITE_PLAN_PLOT(1039),
    CERT_TITLE_DEED_PLOT(1036),
    CERT_TITLE_DEED_UNIT(1257),
    CERT_VERIFICATION_PLOT(1035),
    CERT_VERIFICATION_UNIT(1265),
    ;
    companion object {
        /**
         * A null or unmatched id returns null, not a default.
         */
        fun getType(id: Long?) = entries.find { it.id == id }
    }
}
