/*
 * Declares two constants, OPEN_DETAILS and CONTRACT_SELECTION, for opening contract lists.
 */
package ae.mitevel.dari.features.contracts

enum class ContractListOpenMode {
    OPEN_DETAILS,
    CONTRACT_SELECTION
}
