/*
 * Three banner kinds as plain constants, UNKNOWN among them, carrying no data.
 */
package ae.mitevel.dari.core.local.entity.application

enum class BannerType {
    ETISALAT,
    SHORY,
    UNKNOWN
}
