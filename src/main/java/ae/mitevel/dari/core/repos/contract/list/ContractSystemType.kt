/*
 * Maps contract system types to mixed-case keys; OFF_PLAN's key is hyphenated and SUB_PMA's is
 * SubPma.
 */
package ae.mitevel.dari.core.repos.contract.list

enum class ContractSystemType(val key: String) {

    PMA("Pma"),
    LEASE("Lease"),
    MUSATAHA("Musataha"),
    OFF_PLAN("Off-plan"),
    MORTGAGE("Mortgage"),
    SUB_PMA("SubPma"),
    POA("Poa");

    companion object {

    }
}
