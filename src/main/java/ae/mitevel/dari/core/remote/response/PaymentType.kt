/*
 * Lists fee and charge types, each keyed by its string; getType resolves a key back to its entry.
 */
package ae.mitevel.dari.core.remote.response

enum class PaymentType(val key: String) {
    DariFees("service_charges"),
    VAT_CHARGES("vat_charges"),
    SALES_AGREEMENT_FEES("Sales_agreement_fees"),
    DARI_FEES("dari_fee"),
    DMT_FEES("Dmt_Service_Fee"),
    DARI_SERVICE_FEE("DARI_SERVICE_FEE"),
    DARI_SERVICE_FEE_WITH_VAT("DARI_SERVICE_FEE_WITH_VAT"),
    DMT_REGISTRATION("DMT_REGISTRATION"),
    DMT_RENEWAL("DMT_RENEWAL"),
    DMT_AMENDMENT("DMT_AMENDMENT"),
    GOVERNMENT_FEE("GOVERNMENT_FEE"),
    MUNICIPALITY_CHARGES("MUNICIPALITY_CHARGES"),
    DMT_FEE_VAT("DMT_FEE_VAT"),
    DMT_FEE_WITH_VAT("DMT_FEE_WITH_VAT")
    ;


    companion object {
        fun getType(key: String): PaymentType {
            // The match is case-sensitive: "dari_fee" gives DARI_FEES, but "DARI_FEE" falls back
            // to DariFees, as does any unknown key.
            return PaymentType.values().find { it.key == key } ?: DariFees
        }
    }
}
