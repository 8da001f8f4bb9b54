/*
 * Land use categories whose key strings differ from their constant names, plus UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity

enum class LandUseType(val key: String) {
    RESIDENTIAL("ResidentialLandType"),
    INVESTMENT("InvestmentLandType"),
    UNKNOWN("");

    companion object
}
