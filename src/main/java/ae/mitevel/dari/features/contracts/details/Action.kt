package ae.mitevel.dari.features.contracts.details

/**
 * Contract-details buttons. FragmentContractDetails reads a button's key back with valueOf, so the
 * key of each button is its constant name.
 */
enum class Action {
    RENEW,
    MODIFY,
    CLOSE,
    TERMINATE,
    DOWNLOAD,
    DOWNLOAD_SPA,
    CANCEL,
    REGISTER_SUB_PMA
}
