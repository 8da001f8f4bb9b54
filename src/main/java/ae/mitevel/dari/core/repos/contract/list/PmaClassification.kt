/*
 * Classifies a PMA as main or sub, keyed by capitalised names.
 */
package ae.mitevel.dari.core.repos.contract.list

enum class PmaClassification(val key: String) {
    MAIN("Main"),
    SUB("Sub");

    companion object {

    }
}
