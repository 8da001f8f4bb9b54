/*
 * Lists valuation certificate form fields; each key equals its constant name, and the companion
 * object holds nothing.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

enum class Field(val key: String) {
    SELECTED_PROPERTY("SELECTED_PROPERTY"),
    EVALUATION_REASON("EVALUATION_REASON"),
    MAINTENANCE_COST("MAINTENANCE_COST"),
    SELL_PRICE("SELL_PRICE"),
    SERVICE_CHARGE("SERVICE_CHARGE"),
    EVALUATION_REMARK("EVALUATION_REMARK"),
    EVALUATION_DESCRIPTION("EVALUATION_DESCRIPTION");

    companion object {

    }
}
