package ae.mitevel.dari.core.repos.contract.list

/**
 * Where a Musataha contract comes from; key is the contractSource string the server sends.
 */
enum class MusatahaContractSource(val key: String) {
    EDARI("EDARI"),
    ASSETS("ASSETS"),
    INDIVIDUAL("INDIVIDUAL")
}
