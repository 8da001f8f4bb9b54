/*
 * A fixed set of license number prefixes, each holding its own name as its value.
 */
package ae.mitevel.dari.core.local.entity.company

enum class LicenseNumberPrefix(val value : String) {

    CN("CN"),
    IN("IN"),
}
