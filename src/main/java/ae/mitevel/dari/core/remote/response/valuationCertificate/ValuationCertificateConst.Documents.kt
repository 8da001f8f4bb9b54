/*
 * Pairs valuation certificate document constants with key strings that differ from their names, so
 * compare by key.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

enum class Documents(val key:String) {
    DOC_SITE_PLAN("SITE_PLAN_COPY"),
    DOC_BUILDING_PICTURES("BUILDING_PHOTO"),
    DOC_BUILDING_INCOME_STATEMENT("BUILDING_INCOME_STATEMENT"),
    DOC_OTHERS("OTHERS")
}
