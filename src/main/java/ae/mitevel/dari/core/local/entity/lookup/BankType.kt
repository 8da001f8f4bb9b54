/*
 * Two bank kinds, MORTGAGE and NHL, with an empty companion object.
 */
package ae.mitevel.dari.core.local.entity.lookup

enum class BankType {
    MORTGAGE, NHL;

    companion object {}
}
