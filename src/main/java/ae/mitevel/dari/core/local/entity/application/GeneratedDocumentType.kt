/*
 * Kinds of generated document; their value strings mix casing, and some, such as PAYMENT_RECEIPT,
 * differ from the constant name, so value and name are not interchangeable.
 */
package ae.mitevel.dari.core.local.entity.application

enum class GeneratedDocumentType(val value: String) {
    CONTRACT("Contract"),
    CONTRACT_PREVIEW("CONTRACT_PREVIEW"),
    CERTIFICATE("CERTIFICATE"),
    TITLE_DEED("title_deed"),
    SPA("SPA"),
    PAYMENT_RECEIPT("PAYMENT_NEW_RECEIPT"),
    DISPUTE_LETTER("DISPUTE_LETTER"),
    LICENCE("LICENCE"),
    PERMITS("PERMITS"),
    QR_CODE("QR_CODE"),
    VALUATION_CERTIFICATE("VALUATION_CERTIFICATE"),
    UNKNOWN("");

    companion object
}
