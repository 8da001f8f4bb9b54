/*
 * Uploaded mortgage document kinds, each carrying a string key; TITLE_DEED's key differs from its
 * name.
 */
package ae.mitevel.dari.core.local.entity.application

enum class UploadedMortgageDocumentType(val key: String) {
    MORTGAGE_CERTIFICATE("MORTGAGE_CERTIFICATE"),
    MORTGAGE_CONTRACT("MORTGAGE_CONTRACT"),
    /**
     * Key is OWNERSHIP_DEED, so code matching on key must not expect TITLE_DEED.
     */
    TITLE_DEED("OWNERSHIP_DEED"),
    TAX_INVOICE("TAX_INVOICE"),
    UNKNOWN(""),
    ;

    companion object
}
